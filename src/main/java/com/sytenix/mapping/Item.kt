package com.sytenix.mapping

import com.sytenix.geometry.Envelope
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.coreextensions.instant
import com.sytenix.internal.jni.CoreItem
import com.sytenix.internal.jni.CorePortalItem
import com.sytenix.portal.LoadableImage
import java.time.Instant

/**
 * An item that a map, layer or table can be made from; [PortalItem] is the item of a portal.
 */
public sealed class Item(internal val coreItem: CoreItem) {

    private var _tags: MutableListImpl<String>? = null

    private var _typeKeywords: MutableListImpl<String>? = null

    /**
     * The ID of the item.
     */
    public var itemId: String
        get() = coreItem.itemId
        internal set(value) { coreItem.itemId = value }

    /**
     * The name of the item.
     */
    public val name: String
        get() = coreItem.name

    /**
     * The title of the item.
     */
    public var title: String
        get() = coreItem.title
        set(value) { coreItem.title = value }

    /**
     * The description of the item.
     */
    public var description: String
        get() = coreItem.description
        set(value) { coreItem.description = value }

    /**
     * A short summary of the item.
     */
    public var snippet: String
        get() = coreItem.snippet
        set(value) { coreItem.snippet = value }

    /**
     * The terms of use of the item.
     */
    public var termsOfUse: String
        get() = coreItem.termsOfUse
        set(value) { coreItem.termsOfUse = value }

    /**
     * Information on the source of the item.
     */
    public var accessInformation: String
        get() = coreItem.accessInformation
        set(value) { coreItem.accessInformation = value }

    /**
     * The tags of the item; changes to the list write through to the item.
     */
    public val tags: MutableList<String>
        get() = _tags ?: coreItem.tags.convertToPublic<String>().also { _tags = it }

    /**
     * The type keywords of the item; changes to the list write through to the item.
     */
    public val typeKeywords: MutableList<String>
        get() = _typeKeywords ?: coreItem.typeKeywords.convertToPublic<String>().also { _typeKeywords = it }

    /**
     * When the item was last modified, or null if the core reports no date.
     */
    public val modified: Instant?
        get() = coreItem.modified?.instant

    /**
     * The thumbnail of the item, or null if it has none.
     */
    public var thumbnail: LoadableImage?
        get() = LoadableImage.Factory.convertToPublic(coreItem.thumbnail)
        set(value) { coreItem.thumbnail = value?.coreLoadableImage }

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
