package com.sytenix.mapping

import com.sytenix.geometry.Envelope
import com.sytenix.internal.jni.CoreItem
import com.sytenix.internal.jni.CorePortalItem

/**
 * An item that a map, layer or table can be made from; [PortalItem] is the item of a portal.
 */
public sealed class Item(internal val coreItem: CoreItem) {

    /**
     * The extent of the item's content.
     */
    public var extent: Envelope?
        get() = Envelope.Factory.convertToPublic(coreItem.extent)
        set(value) { coreItem.extent = value?.coreEnvelope }

    /**
     * Writes the item's changed properties back to where the item is stored.
     */
    public abstract suspend fun updateItemProperties(): Result<Unit>

    internal object Factory {
        fun convertToPublic(coreItem: CoreItem?): Item? = when (coreItem) {
            null -> null
            is CorePortalItem -> PortalItem.Factory.convertToPublic(coreItem)
            else -> throw IllegalArgumentException("Could not convert internal CoreItem to public type.")
        }
    }
}
