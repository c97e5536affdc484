package com.sytenix.tasks.geodatabase

import com.sytenix.internal.jni.CoreSyncLayerOption
import com.sytenix.internal.wrapping.WrappingFactory

/** The synchronization options available for a layer in a sync-enabled geodatabase.
 *
 * The `syncDirection` specifies for the layer the direction in which data can be
 * moved during synchronization.
 *
 */
public class SyncLayerOption internal constructor(internal val coreSyncLayerOption: CoreSyncLayerOption) {

    /**
     * Wraps an existing CoreSyncLayerOption through the internal constructor, giving callers a
     * public view of that same core object.
     */
    public object Factory : WrappingFactory<CoreSyncLayerOption, SyncLayerOption>(
        ::SyncLayerOption
    )

    /** A `SyncLayerOption` for the given layer.
     *
     * @param layerId The layer ID
     */
    public constructor(layerId: Long = 0L) : this(CoreSyncLayerOption(layerId))

    /** A `SyncLayerOption` for the given layer with the specified synchronization direction.
     *
     * @param layerId The layer ID
     * @param syncDirection The synchronization direction
     */
    public constructor(layerId: Long, syncDirection: SyncDirection) : this(
        CoreSyncLayerOption(layerId, syncDirection.coreSyncDirection)
    )

    /** The layer ID. */
    public var layerId: Long
        get() = coreSyncLayerOption.layerId
        set(value) {
            // The wrapper keeps no state of its own. Both properties read and write the core
            // object directly.
            coreSyncLayerOption.layerId = value
        }

    /** Returns a clone of this `SyncLayerOption`. */
    public fun clone(): SyncLayerOption {
        // The !! turns a null conversion result into a NullPointerException, so this never returns
        // a nullable clone.
        return SyncLayerOption.Factory.convertToPublic(coreSyncLayerOption.clone())!!
    }

    /** The synchronization direction for the layer. */
    public var syncDirection: SyncDirection
        get() {
            val coreValue = coreSyncLayerOption.syncDirection
            return SyncDirection.Factory.convertToPublic(coreValue)
        }
        set(value) {
            coreSyncLayerOption.syncDirection = value.coreSyncDirection
        }

}
