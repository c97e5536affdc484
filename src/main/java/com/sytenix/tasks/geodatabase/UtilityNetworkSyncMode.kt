package com.sytenix.tasks.geodatabase

import com.sytenix.internal.jni.CoreUtilityNetworkSyncMode

/** The synchronization mode for a utility network layer.
 *
 * The synchronization mode governs which utility network tables are
 * synchronized between the service and geodatabase.
 *
 */
public sealed class UtilityNetworkSyncMode(internal val coreUtilityNetworkSyncMode: CoreUtilityNetworkSyncMode) {

    /**
     * Returns one of the three singleton objects, so results can be compared by identity.
     */
    public object Factory {

        public fun convertToPublic(coreUtilityNetworkSyncMode: CoreUtilityNetworkSyncMode): UtilityNetworkSyncMode {
            // A core value outside these three throws IllegalArgumentException, so a new core mode
            // needs its own object and branch here.
            return when (coreUtilityNetworkSyncMode) {
                CoreUtilityNetworkSyncMode.NONE -> UtilityNetworkSyncMode.None
                CoreUtilityNetworkSyncMode.SYNCSYSTEMTABLES -> UtilityNetworkSyncMode.SyncSystemTables
                CoreUtilityNetworkSyncMode.SYNCSYSTEMANDTOPOLOGYTABLES -> UtilityNetworkSyncMode.SyncSystemAndTopologyTables
                else -> throw IllegalArgumentException("Could not convert internal CoreUtilityNetworkSyncMode enum value to public type.")
            }
        }
    }

    /** No synchronization mode. */
    public object None : UtilityNetworkSyncMode(CoreUtilityNetworkSyncMode.NONE)

    /** Synchronization mode that includes the system and topology tables. */
    public object SyncSystemAndTopologyTables : UtilityNetworkSyncMode(CoreUtilityNetworkSyncMode.SYNCSYSTEMANDTOPOLOGYTABLES)

    /** Synchronization mode that includes only the system tables. */
    public object SyncSystemTables : UtilityNetworkSyncMode(CoreUtilityNetworkSyncMode.SYNCSYSTEMTABLES)
}
