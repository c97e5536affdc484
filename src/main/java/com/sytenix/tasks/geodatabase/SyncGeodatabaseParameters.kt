package com.sytenix.tasks.geodatabase

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreSyncGeodatabaseParameters
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The parameters for synchronizing a local geodatabase against the geodatabase of the feature
 * service. Create this object by calling [GeodatabaseSyncTask.createSyncGeodatabaseParameters].
 */
public class SyncGeodatabaseParameters(@JvmSynthetic internal val coreSyncGeodatabaseParameters: CoreSyncGeodatabaseParameters) {

  /**
   * Creates a new instance of the [SyncGeodatabaseParameters] class.
   */
  public constructor() : this(CoreSyncGeodatabaseParameters())

  /**
   * Gets or sets the direction of data transfers made during synchronization.
   */
  public var geodatabaseSyncDirection: SyncDirection
    get() = SyncDirection.Factory.convertToPublic(coreSyncGeodatabaseParameters.geodatabaseSyncDirection)
    set(value) { coreSyncGeodatabaseParameters.geodatabaseSyncDirection = value.coreSyncDirection }

  /**
   * Gets or sets a value indicating whether or not to retain deltas upon completion
   * of the sync geodatabase call. If this is `true`, the values of
   * [GeodatabaseDeltaInfo.downloadDeltaPath] and
   * [GeodatabaseDeltaInfo.uploadDeltaPath] will be set upon completion of a
   * geodatabase sync with two-way synchronization. Set this property to `false`
   * to save resources if you are not interested in these deltas. This is accomplished by
   * deleting them from the local disk.
   */
  public var keepGeodatabaseDeltas: Boolean
    get() = coreSyncGeodatabaseParameters.keepGeodatabaseDeltas
    set(value) { coreSyncGeodatabaseParameters.keepGeodatabaseDeltas = value }

  /**
   * Built lazily from the core list on the first read of layerOptions. lateinit is used instead of
   * a nullable field, so the getter can return a non-null list without a null check.
   */
  private lateinit var _layerOptions: MutableListImpl<SyncLayerOption>
  /**
   * Gets the layer sync options of this geodatabase sync. To update the parameters, first
   * retrieve them with [GeodatabaseSyncTask.createSyncGeodatabaseParameters],
   * then edit them, and then pass them back as an input to [GeodatabaseSyncTask.syncGeodatabase].
   */
  public val layerOptions: MutableList<SyncLayerOption>
    get() {
      // Without this check, the first read of an uninitialized lateinit property would throw
      // UninitializedPropertyAccessException. The check is not synchronized, so concurrent first
      // reads may each convert the core list.
      if (!::_layerOptions.isInitialized) {
        _layerOptions = coreSyncGeodatabaseParameters.layerOptions.convertToPublic()
      }
      // Every read after the first returns this same list instance; the core list is not converted
      // again.
      return _layerOptions
    }

  /**
   * Gets or sets a value indicating whether or not to reconcile and post the local
   * version to the parent. If this is `true`, the local version edits
   * will be reconciled and posted to the parent version. If `false`, as
   * would occur in an old tightly coupled workflow, no reconcile operation will occur for
   * this version. If `true`, the sync result may contain the sync layer result
   * property [SyncLayerResult.editsWithConflictsCount].
   */
  public var reconcileBranchVersion: Boolean
    get() = coreSyncGeodatabaseParameters.reconcileBranchVersion
    set(value) { coreSyncGeodatabaseParameters.reconcileBranchVersion = value }

  /**
   * Gets or sets a value indicating whether or not to roll back any changes made to the
   * local geodatabase if a failure occurs during synchronization. When sync
   * is configured with [SyncDirection.Bidirectional] or [SyncDirection.Upload], the service
   * must support a rollback during the sync session to roll back. This property should not
   * be set to `true` if the data service is not configured with rollback support.
   * If not, the synchronization request will fail.
   */
  public var shouldRollbackOnFailure: Boolean
    get() = coreSyncGeodatabaseParameters.rollbackOnFailure
    set(value) { coreSyncGeodatabaseParameters.rollbackOnFailure = value }

  /**
   * Wraps an existing core parameters object, while the public no-argument constructor creates a
   * fresh one. All scalar properties read and write straight through to the core object, so a
   * change through either reference is visible to the other.
   */
  internal object Factory: WrappingFactory<CoreSyncGeodatabaseParameters, SyncGeodatabaseParameters>(::SyncGeodatabaseParameters)
}
