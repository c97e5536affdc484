package com.sytenix.data

import android.graphics.drawable.BitmapDrawable

import com.sytenix.ArcGISEnvironment
import com.sytenix.LoadStatus
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.collections.JsonNullElementConverter
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreFeatureCollection
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.runIfEditingAllowed
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl
import com.sytenix.mapping.Item
import com.sytenix.mapping.PortalItem
import com.sytenix.portal.Portal
import com.sytenix.portal.PortalFolder
import com.sytenix.portal.LoadableImage
import com.sytenix.portal.PortalItemContentParameters
import com.sytenix.portal.PortalItemType

/**
 * A feature collection is a container of feature collection tables and related metadata.
 *
 * A feature collection can be loaded using the [load] method or [retryLoad] should the initial load fail.
 *
 * Feature collections derived from portal items can be saved back to the portal using the
 * [save] method, or into another item using [saveAs].
 */
public class FeatureCollection internal constructor(
    internal val coreFeatureCollection: CoreFeatureCollection
) : JsonSerializable by JsonSerializableImpl(coreFeatureCollection),
    Loadable by LoadableImplWithCore(coreFeatureCollection) {

    /**
     * The item accompanying the FeatureCollection.
     */
    public var item: Item?
        get() {
            // Only a non-null core item is cached. While the core has no item, each read queries
            // it again.
            return _item
                ?: Item.Factory.convertToPublic(coreFeatureCollection.item)?.also { _item = it }
        }
        set(value) {
            // The wrapper cache and the core item are updated together, so the getter never
            // returns a stale wrapper. Assigning null clears both.
            _item = value
            coreFeatureCollection.item = value?.coreItem
        }
    private var _item: Item? = null

    /**
     * The tables comprising this FeatureCollection.
     */
    public val tables: List<FeatureCollectionTable>
        get() {
            // wrap the core tables once and reuse the wrapper afterwards
            if (!::_tables.isInitialized) {
                // The list is wrapped once, so every read returns the same wrapper instance.
                _tables = coreFeatureCollection.tables.convertToPublic()
            }
            return _tables
        }
    private lateinit var _tables: MutableListImpl<FeatureCollectionTable>

    internal val unknownJson: Map<String, Any?>
        get() {
            if (!::_unknownJson.isInitialized) {
                _unknownJson = coreFeatureCollection.unknownJSON.convertToPublic(JsonNullElementConverter())
            }
            return _unknownJson
        }
    private lateinit var _unknownJson: MutableDictionaryImpl<String, Any?>

    internal val unsupportedJson: Map<String, Any?>
        get() {
            if (!::_unsupportedJson.isInitialized) {
                _unsupportedJson = coreFeatureCollection.unsupportedJSON.convertToPublic(JsonNullElementConverter())
            }
            return _unsupportedJson
        }
    private lateinit var _unsupportedJson: MutableDictionaryImpl<String, Any?>

    /**
     * Save the changes made to the feature collection to its associated portal item.
     * This updates the existing [item], which must be a [PortalItem].
     *
     * Constraints: An item must have been set via [saveAs] or the constructor.
     *
     * __Note that this method requires a license that allows editing__.
     */
    public suspend fun save(): Result<Unit> = ArcGISEnvironment.license.runIfEditingAllowed {
        // These checks run before any loading, so a missing or non-portal item fails without
        // starting a load.
        check(item != null) { "This FeatureCollection.item property must not be null." }
        check(item is PortalItem) { "This FeatureCollection.item property must be of type PortalItem." }
        // if the FeatureCollection is not loaded, load it first before saving.
        if (loadStatus.value != LoadStatus.Loaded) {
            // getOrThrow turns a failed load into an exception, which ends the save before
            // anything is written.
            load().getOrThrow()
        }
        // The nullable cast turns a null item into the error below rather than a cast exception.
        val portalItem = item as PortalItem?
            ?: error("This FeatureCollection.item property must not be null.")
        // The existing item's properties and JSON content are updated in place, and no new portal
        // item is created.
        portalItem.updateContent(PortalItemContentParameters.json(jsonText = this@FeatureCollection.toJson())).getOrThrow()
    }

    /**
     * Saves the feature collection to the `portal` under the given `folder`. The title of the
     * feature collection item will be `title`.
     *
     * Constraints: `title` must be a non-empty String. The `portal`
     * cannot be a portal loaded anonymously.
     *
     * Alter the state of the instance this is called from so that any further saves are
     * done to the same item with [save].
     *
     * __Note that this method requires a license that allows editing__.
     */
    public suspend fun saveAs(
        /**
         * the portal to save the feature collection to
         */
        portal: Portal,
        /**
         * the folder to save the feature collection under on the portal
         */
        folder: PortalFolder?,
        /**
         * the title of the feature collection item to be saved in the portal. Must not be empty.
         */
        title: String,
        /**
         * description of the item
         */
        description: String,
        /**
         * an iterable of tags to associate with the item
         */
        tags: Iterable<String>,
        /**
         * a thumbnail to associate with the item
         */
        thumbnail: BitmapDrawable?,
    ): Result<Unit> = ArcGISEnvironment.license.runIfEditingAllowed {
        // An empty title is rejected before any load or network request is made.
        require(title.isNotEmpty()) {
            "Title argument must not be empty."
        }

        // if the FeatureCollection is not loaded, load it first before saving.
        if (loadStatus.value != LoadStatus.Loaded) load().getOrThrow()

        // if the portal is not loaded, try to load it and continue with saving.
        if (portal.loadStatus.value != LoadStatus.Loaded) {
            // The portal must be loaded before portal.user can tell an anonymous session from a
            // signed-in one.
            portal.load().getOrThrow()
        }

        // check that the portal is not loaded anonymously
        checkNotNull(portal.user) { "FeatureCollection cannot be saved to a portal that is loaded anonymously" }

        // create a new PortalItem
        val portalItem = PortalItem(portal, PortalItemType.FeatureCollection).apply {
            // Inside apply, this.title is the new item's property and title is the parameter.
            this.title = title
            this.description = description
            // The tags are appended to the new item's tag list.
            this.tags.addAll(tags)
            this.thumbnail = thumbnail?.let { LoadableImage.createWithImage(it) }
        }

        // The JSON is taken after loading, so the uploaded content reflects the loaded collection
        // and its tables.
        val parameters = PortalItemContentParameters.json(jsonText = this@FeatureCollection.toJson())

        // portal.user is read again to get a non-null user reference for the add call.
        val user = checkNotNull(portal.user) {
            "FeatureCollection cannot be saved to a portal that is loaded anonymously"
        }
        // The item is assigned only after getOrThrow succeeds, so that later calls to save target
        // this new portal item.
        user.addPortalItem(portalItem, parameters, folder).getOrThrow().also {
            // update this FeatureCollection's item
            item = portalItem
        }
    }

    /**
     * Creates a feature collection from JSON.
     */
    public companion object {
        /**
         * Creates a feature collection from the given JSON string, or returns null if that fails.
         */
        public fun fromJsonOrNull(
            /**
             * the JSON string
             */
            json: String
        ): FeatureCollection? = runCatching {
            // Any exception from parsing or wrapping becomes null, and the cause is not kept.
            Factory.convertToPublic(CoreFeatureCollection.fromJSON(json))
        }.getOrNull()
    }

    /**
     * Creates an empty `FeatureCollection`.
     */
    public constructor() : this(CoreFeatureCollection())

    /**
     * Creates a `FeatureCollection` from an existing item.
     */
    public constructor(
        /**
         * an existing item
         */
        item: Item
    ) : this(CoreFeatureCollection(item.coreItem)) {
        // Seeding the cache with the caller's instance makes item return that same object instead
        // of a fresh wrapper around its core item.
        _item = item
    }

    /**
     * Creates a `FeatureCollection` from a collection of `FeatureCollectionTable`s.
     */
    public constructor(
        /**
         * the feature collection tables to use
         */
        featureCollectionTables: Iterable<FeatureCollectionTable>
    ) : this(
        CoreFeatureCollection(
            featureCollectionTables.createCoreVector(
                CoreElementType.FEATURECOLLECTIONTABLE
            )
        )
    )


    /**
     * Wraps a [CoreFeatureCollection] in a [FeatureCollection].
     */
    internal object Factory : WrappingFactory<CoreFeatureCollection, FeatureCollection>(
        ::FeatureCollection
    )

}
