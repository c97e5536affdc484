package com.sytenix.tasks.geodatabase

import com.sytenix.internal.jni.CoreSyncDirection

/**
 * The direction in which changes to edits are sent in calls to [GeodatabaseSyncTask.createSyncGeodatabaseParameters]
 * or [GeodatabaseSyncTask.generateGeodatabase].
 */
public sealed class SyncDirection(internal val coreSyncDirection: CoreSyncDirection) {
  /**
   * No changes are downloaded from or uploaded to the feature service.
   */
  public object None : SyncDirection(CoreSyncDirection.NONE)

  /**
   * Changes to features from the feature service are sent to your geodatabase.
   */
  public object Download : SyncDirection(CoreSyncDirection.DOWNLOAD)

  /**
   * Changes to features in your geodatabase are sent to the feature service.
   */
  public object Upload: SyncDirection(CoreSyncDirection.UPLOAD)

  /**
   * Changes to features in your geodatabase are sent to the feature service, and
   * changes to features from the feature service are sent to your geodatabase.
   *
   * To send the changes to the feature service, the client must have data editing and update
   * privileges. To send changes from the feature service to your geodatabase, the
   * client must have read privileges.
   */
  public object Bidirectional: SyncDirection(CoreSyncDirection.BIDIRECTIONAL)

  /**
   * Reverse of coreSyncDirection, mapping core values to the singleton objects.
   * SyncGeodatabaseParameters.geodatabaseSyncDirection reads through this, so an unmapped core
   * value makes that getter throw IllegalArgumentException instead of returning a default
   * direction.
   */
  internal object Factory {
    fun convertToPublic(coreSyncDirection: CoreSyncDirection): SyncDirection {
      return when (coreSyncDirection) {
        CoreSyncDirection.NONE -> None
        CoreSyncDirection.DOWNLOAD -> Download
        CoreSyncDirection.UPLOAD -> Upload
        CoreSyncDirection.BIDIRECTIONAL -> Bidirectional
        else -> throw IllegalArgumentException("Could not convert internal CoreSyncDirection enum value to public type.")
      }
    }
  }
}
