package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CoreOfflineMapSyncParameters
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.tasks.geodatabase.SyncDirection

/**
 * The parameters used to describe how to synchronize an offline map.
 */
public class OfflineMapSyncParameters internal constructor(internal val coreOfflineMapSyncParameters: CoreOfflineMapSyncParameters) {

    /**
     * Creates a [OfflineMapSyncParameters] object.
     */
    public constructor() : this(CoreOfflineMapSyncParameters())

    /**
     * Specifies whether to keep geodatabase deltas on the device after synchronization.
     */
    public var keepGeodatabaseDeltas: Boolean
        get() = coreOfflineMapSyncParameters.keepGeodatabaseDeltas
        set(value) {
            // The wrapper keeps no copy of its own. Each setter writes straight to the core
            // object, so a later get always reads the value stored there.
            coreOfflineMapSyncParameters.keepGeodatabaseDeltas = value
        }

    /**
     * Specifies whether to apply scheduled updates to downloaded preplanned map areas.
     */
    public var preplannedScheduledUpdatesOption: PreplannedScheduledUpdatesOption
        get() = PreplannedScheduledUpdatesOption.Factory.convertToPublic(
            coreOfflineMapSyncParameters.preplannedScheduledUpdatesOption
        )
        set(value) {
            // Stores the core form of the option. The getter converts it back to the public type
            // on every read.
            coreOfflineMapSyncParameters.preplannedScheduledUpdatesOption = value.corePreplannedScheduledUpdatesOption
        }

    /**
     * Specifies whether the branch version should be reconciled during synchronization.
     */
    public var reconcileBranchVersion: Boolean
        get() = coreOfflineMapSyncParameters.reconcileBranchVersion
        set(value) {
            coreOfflineMapSyncParameters.reconcileBranchVersion = value
        }

    /**
     * Specifies if rollback should be performed when the map synchronization fails.
     */
    public var rollbackOnFailure: Boolean
        get() = coreOfflineMapSyncParameters.rollbackOnFailure
        set(value) {
            // Like the other flags, this only takes effect when the core object is passed to the
            // sync job.
            coreOfflineMapSyncParameters.rollbackOnFailure = value
        }

    /**
     * Specifies the direction of synchronization.
     */
    public var syncDirection: SyncDirection
        get() = SyncDirection.Factory.convertToPublic(coreOfflineMapSyncParameters.syncDirection)
        set(value) {
            // Stores the core direction. Reads go through SyncDirection.Factory on every access.
            coreOfflineMapSyncParameters.syncDirection = value.coreSyncDirection
        }

    /**
     * Creates [OfflineMapSyncParameters] from [CoreOfflineMapSyncParameters].
     */
    public object Factory : WrappingFactory<CoreOfflineMapSyncParameters,
        OfflineMapSyncParameters>(::OfflineMapSyncParameters)
}
