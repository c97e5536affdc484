package com.sytenix.tasks.geodatabase

import com.sytenix.internal.jni.CoreSyncModel

/** The synchronization model for the geodatabase.
 *
 * The synchronization model indicates the kind of synchronization, whether
 * synchronization by layer or by geodatabase.
 *
 */
public sealed class SyncModel(internal val coreSyncModel: CoreSyncModel) {

    /**
     * Maps core values onto the fixed singleton objects, so this never creates a new SyncModel
     * instance.
     */
    public object Factory {

        public fun convertToPublic(coreSyncModel: CoreSyncModel): SyncModel {
            return when (coreSyncModel) {
                CoreSyncModel.NONE -> SyncModel.None
                CoreSyncModel.GEODATABASE -> SyncModel.Geodatabase
                // Any core value other than NONE, GEODATABASE and LAYER throws
                // IllegalArgumentException instead of falling back to None.
                CoreSyncModel.LAYER -> SyncModel.Layer
                else -> throw IllegalArgumentException("Could not convert internal CoreSyncModel enum value to public type.")
            }
        }
    }

    /** Geodatabase synchronization model.
     *
     * All tables within the geodatabase must be synchronized as a whole
     * (geodatabase synchronization).
     *
     */
    public object Geodatabase : SyncModel(CoreSyncModel.GEODATABASE)

    /** Layer synchronization model.
     *
     * Tables within the geodatabase can be synchronized independently
     * (layer synchronization).
     *
     */
    public object Layer : SyncModel(CoreSyncModel.LAYER)

    /** No synchronization model. */
    public object None : SyncModel(CoreSyncModel.NONE)
}
