package com.sytenix.mapping

import android.graphics.drawable.BitmapDrawable
import com.sytenix.ArcGISEnvironment
import com.sytenix.Color
import com.sytenix.LoadStatus
import com.sytenix.geometry.Envelope
import com.sytenix.geometry.EnvelopeBuilder
import com.sytenix.geometry.GeometryEngine
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.JsonNullElementConverter
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreMap
import com.sytenix.internal.kotlinextensions.lte
import com.sytenix.internal.runIfEditingAllowed
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl
import com.sytenix.location.IndoorPositioningDefinition
import com.sytenix.portal.Portal
import com.sytenix.portal.PortalFolder
import com.sytenix.portal.LoadableImage
import com.sytenix.portal.PortalItemContentParameters
import com.sytenix.portal.PortalItemType
import com.sytenix.utilitynetworks.UtilityNamedTraceConfiguration
import com.sytenix.utilitynetworks.UtilityNetwork
import java.util.concurrent.CancellationException

/**
 * A map made of a basemap, operational layers and tables. ArcGISMap can be created from a [BasemapStyle],
 * a [Basemap], an [Item], a [SpatialReference] or a URI.
 *
 * ```kotlin
 *
 * val map = ArcGISMap(BasemapStyle.OSMStreets)
 * mapView.map = map
 *
 * ```
 */
class ArcGISMap internal constructor(
    internal val coreMap: CoreMap,
    addToCache: Boolean
) : GeoModel(coreMap), JsonSerializable by JsonSerializableImpl(coreMap) {

    /**
     * The public constructors pass true so that the wrapper is registered for its coreMap, and
     * later conversions of that core object can find it.
     */
    init {
        if (addToCache) {
            Factory.cache(coreMap, this)
        }
    }

    /**
     * A null spatial reference creates the core map with no spatial reference.
     */
    constructor(spatialReference: SpatialReference? = null) : this(CoreMap(spatialReference?.coreSpatialReference), true) {
        _spatialReference = spatialReference
    }

    /**
     * Constructs a new map with the provided [basemap].
     *
     * @param basemap A Basemap that has been defined or retrieved from the Portal.
     * */
    constructor(basemap: Basemap) : this(CoreMap(basemap.coreBasemap), true)

    /**
     * Constructs a map from the given [basemapStyle].
     *
     * Example:
     *
     * ```kotlin
     * val map = ArcGISMap(BasemapStyle.ArcGISStreets)
     * ```
     *
     * @param basemapStyle A BasemapStyle to use as the basis for the basemap.
     *
     */
    constructor(basemapStyle: BasemapStyle) : this(CoreMap(basemapStyle.coreBasemapStyle), true)

    /**
     * Creates an ArcGISMap from an [Item] and assigns the item to the map.
     *
     * @param item An Item.
     * */
    constructor(item: Item) : this(CoreMap(item.coreItem), true) {
        _item = item
    }

    /**
     * Creates an ArcGISMap from a URI.
     *
     * @param uri String containing the URI of the map.
     * */
    constructor(uri: String) : this(CoreMap(uri), true)

    /**
     * The utility networks in the map.
     *
     * @see [UtilityNetwork]
     */
    private lateinit var _utilityNetworks: MutableListImpl<UtilityNetwork>
    /**
     * The list is converted on first access, and the same wrapper is returned afterwards.
     */
    val utilityNetworks: List<UtilityNetwork>
        get() {
            if (::_utilityNetworks.isInitialized) return _utilityNetworks
            _utilityNetworks = coreMap.utilityNetworks.convertToPublic()
            return _utilityNetworks
        }

    /**
     * The unknown JSON properties for the instance.
     */
    private lateinit var _unknownJson: MutableDictionaryImpl<String, Any?>
    val unknownJson: Map<String, Any?>
        get() {
            if (::_unknownJson.isInitialized) return _unknownJson
            _unknownJson = coreMap.unknownJSON.convertToPublic(JsonNullElementConverter())
            return _unknownJson
        }

    /**
     * Gets the URI for the map.
     */
    val uri: String
        get() = coreMap.uri

    /**
     * The indoor positioning definition.
     */
    private var _indoorPositioningDefinition: IndoorPositioningDefinition? = null
    val indoorPositioningDefinition: IndoorPositioningDefinition?
        get() {
            // A null result is not cached, so while the core has no definition every read converts
            // again.
            if(_indoorPositioningDefinition != null) return _indoorPositioningDefinition
            else {
                _indoorPositioningDefinition = IndoorPositioningDefinition.Factory.convertToPublic(
                    coreMap.indoorPositioningDefinition
                )
                return _indoorPositioningDefinition
            }
        }

    /**
     * offline settings used when generating offline map data
     */
    private var _offlineSettings: OfflineSettings? = null
    val offlineSettings: OfflineSettings?
        get() {
            // As with the indoor definition, only a non-null value is cached. A null is looked up
            // again on each read.
            if (_offlineSettings != null) return _offlineSettings
            else {
            _offlineSettings =
                    OfflineSettings.Factory.convertToPublic(coreMap.offlineSettings)
                return _offlineSettings
            }
        }

    /**
     * The maximum extent of the map.
     */
    private var _maxExtent: Envelope? = null
    var maxExtent: Envelope?
        get() {
            // The first non-null envelope read from the core is kept and returned on later reads
            // until the setter replaces it.
            if(_maxExtent != null) return _maxExtent!!
            else {
                _maxExtent = Envelope.Factory.convertToPublic(coreMap.maxExtent)
                return _maxExtent
            }
        }
        set(value) {
            // The cache and the core are updated together. Setting null clears both, so the next
            // read goes back to the core.
            _maxExtent = value
            coreMap.maxExtent = value?.coreEnvelope
        }

    /**
     * The maximum scale at which features or graphics in map will be displayed, or null when not set.
     */
    var maxScale: Double?
        get() = if (!coreMap.maxScale.lte(0.0) && !coreMap.maxScale.isNaN()) {
            coreMap.maxScale
        } else {
            null
        }
        set(value) {
            // Null, NaN and negative inputs are stored as 0.0, the value the getter reports as
            // "not set". A positive value is stored unchanged.
            coreMap.maxScale = if (value != null && !value.isNaN() && !(value < 0)) {
                value
            } else {
                0.0
            }
        }

    /**
     * The minimum scale at which features or graphics in map will be displayed, or null when not set.
     */
    var minScale: Double?
        get() = if (!coreMap.minScale.lte(0.0) && !coreMap.minScale.isNaN()) {
            coreMap.minScale
        } else {
            null
        }
        set(value) {
            coreMap.minScale = if (value != null && !value.isNaN() && !(value < 0)) {
                value
            } else {
                0.0
            }
        }

    /**
     * The reference scale is the map scale at which symbols on the map were created.
     */
    var referenceScale: Double
        get() = coreMap.referenceScale
        set(value) {
            // The value is passed to the core without the range handling that minScale and
            // maxScale apply.
            coreMap.referenceScale = value
        }

    /**
     * The source type of the map.
     */
    internal val sourceType: MapSourceType
        get() = MapSourceType.Factory.convertToPublic(coreMap.sourceType)

    /**
     * The unsupported JSON properties for the instance.
     */
    private lateinit var _unsupportedJson: MutableDictionaryImpl<String, Any?>
    val unsupportedJson: Map<String, Any?>
        get() {
            if (::_unsupportedJson.isInitialized) return _unsupportedJson
            _unsupportedJson = coreMap.unsupportedJSON.convertToPublic(JsonNullElementConverter())
            return _unsupportedJson
        }

    /**
     * Only table extents are combined here. Tables with no extent, or whose extent cannot be
     * projected to WGS84, are skipped. With no usable tables the result is an empty envelope.
     */
    private fun getExtent(): Envelope {
        val builder = EnvelopeBuilder(SpatialReference.wgs84())
        tables.map { table ->
            table.extent?.let { extent ->
                GeometryEngine.projectOrNull(
                    extent,
                    SpatialReference.wgs84()
                )
            }
        }.forEach { projectedTableExtent ->
            projectedTableExtent?.let {
                builder.union(it)
            }
        }
        return (builder.toGeometry())
    }

    /**
     * Sets the item's extent to the union of the map's table extents, projected to WGS84 and
     * normalized across the central meridian.
     *
     * @param item to set item extent to
     * */
    private fun setItemExtentToMaxExtent(item : Item){
        // The cast relies on normalizing an envelope returning an envelope.
        val maxExtent = GeometryEngine.normalizeCentralMeridian(geometry = getExtent()) as Envelope
        // only set a non-empty extent
        if(!maxExtent.isEmpty){
            item.extent = (maxExtent)
        }
    }

    /**
     * Check if item type keywords contains proper keywords when utility networks are available before updating item properties
     *
     * @param portalItem to update keywords
     */
    private fun updateKeywordsForUtilityNetworks(portalItem: PortalItem){
        // The keyword is added at most once. It is removed again when the map has no utility
        // networks, so it tracks the map's current content.
        if (utilityNetworks.isNotEmpty() && !portalItem.typeKeywords.contains("UtilityNetwork")) {
            portalItem.typeKeywords.add("UtilityNetwork")
        }
        else if(utilityNetworks.isEmpty() && portalItem.typeKeywords.contains("UtilityNetwork")){
            portalItem.typeKeywords.remove("UtilityNetwork")
        }
    }

    /**
     * Gets the named trace configurations of the given utility network.
     *
     * @param utilityNetwork utility network to get traces from
     */
    suspend fun getNamedTraceConfigurationsFromUtilityNetwork(utilityNetwork: UtilityNetwork):
        Result<List<UtilityNamedTraceConfiguration>> = runCatching {
            CoreTaskWrapper.Factory
                .convertToPublic(coreMap.getNamedTraceConfigurationsFromUtilityNetworkAsync(utilityNetwork.coreUtilityNetwork))!!
                .await { coreElement -> coreElement.valueAsArray.convertToPublic<UtilityNamedTraceConfiguration>() }
    }.also { result ->
        // coroutine cancellation is rethrown instead of being returned as a failure
        val error = result.exceptionOrNull()
        // Cancellation must reach the calling coroutine. Returning it inside a Result would hide
        // it.
        if (error is CancellationException) throw error
    }

    /**
     * Updates the WebMap's ArcGIS Item properties.
     * Throws an error if called when an `ArcGISMap` does not have a non-null item.
     * Throws an error if called without [ArcGISEnvironment.License] in a status that allows use for editing operations.
     *
     * @param forceSaveToSupportedVersion in the case that the map cannot be saved to the current version, this
     * flag allows the map to be saved to a supported version, but data will be lost
     *
     */
    suspend fun save(forceSaveToSupportedVersion: Boolean): Result<Unit> = ArcGISEnvironment.license.runIfEditingAllowed {
        // The item checks come before loading, so a map without a portal item fails without
        // triggering a load.
        checkNotNull(item) {
            "This ArcGISMap.item property must not be null."
        }
        check(item is PortalItem) {
            "This ArcGISMap.item property must be of type PortalITem."
        }

        // Loading is needed before the save-compatibility check and the utility network and table
        // reads that follow.
        if (loadStatus.value != LoadStatus.Loaded) {
            load().getOrThrow()
        }

        // This check runs only after the map has loaded, and it is skipped entirely when
        // forceSaveToSupportedVersion is true.
        if (!forceSaveToSupportedVersion && !canSaveWithoutForce()){
            throw IllegalArgumentException("Map contains data that cannot be saved. To save this map, which will remove this data, pass true for forceSaveToSupportedVersion.")
        }

        // The item is read again and cast explicitly because the earlier check does not smart-cast
        // the property.
        val portalItem = checkNotNull(item as PortalItem?) {
            "This ArcGISMap.item property must not be null."
        }

        //update the item type keywords for utility networks
        updateKeywordsForUtilityNetworks(portalItem)

        //set item extent
        setItemExtentToMaxExtent(portalItem)

        //update the item properties
        portalItem.updateItemProperties().getOrThrow()
    }

    /**
     * Saves the map as a new web map portal item in the given portal and assigns that item to the map.
     *
     * Throws an error if called without [ArcGISEnvironment.License] in a status that allows use for editing operations.
     *
     * @param portal to save new item to
     * @param folder in portal to save item to
     * @param title of item being created
     * @param description of item being created
     * @param tags of item being created
     * @param thumbnail of item being created
     * @param forceSaveToSupportedVersion in the case that the map cannot be saved to the current version, this
     * flag allows the map to be saved to a supported version, but data will be lost
     */
    suspend fun saveAs(
        portal: Portal,
        folder: PortalFolder?,
        title: String,
        description: String,
        tags: Iterable<String>,
        thumbnail: BitmapDrawable?,
        forceSaveToSupportedVersion: Boolean
    ): Result<Unit> = ArcGISEnvironment.license.runIfEditingAllowed {
        // Here the map is loaded before the portal, so a map that fails to load never causes a
        // portal load.
        if (loadStatus.value != LoadStatus.Loaded) {
            load().getOrThrow()
        }

        if (!forceSaveToSupportedVersion && !canSaveWithoutForce()){
            throw IllegalArgumentException("Map contains data that cannot be saved. To save this map, which will remove this data, pass true for forceSaveToSupportedVersion.")
        }

        // The portal must be loaded before its user can be checked. An anonymous load leaves the
        // user null.
        if (portal.loadStatus.value != LoadStatus.Loaded) {
            portal.load().getOrThrow()
        }

        if (portal.user == null) {
            throw IllegalStateException("Map cannot be saved to a portal that is loaded anonymously")
        }

        // construct a portal item from the given properties
        val portalItem = PortalItem(portal, PortalItemType.WebMap).apply {
            this.title = title
            this.description = description
            // The tags are appended to those of the newly constructed item.
            this.tags.addAll(tags)
            this.thumbnail = thumbnail?.let { LoadableImage.createWithImage(it) }
            this.folderId = folder?.folderId
            this.thumbnail = thumbnail?.let { LoadableImage.createWithImage(it) }
        }

        //set item extent
        setItemExtentToMaxExtent(portalItem)
        //updating keywords before serialization
        updateKeywordsForUtilityNetworks(portalItem)

        // create new item parameters using json
        val portalItemContentParameters = PortalItemContentParameters.json(this@ArcGISMap.toJson())
        // add the new portal item to the portal
        val user = checkNotNull(portal.user) {
            "Map cannot be saved to a portal that is loaded anonymously"
        }
        // A failure is held in the returned Result rather than thrown here, so the next step still
        // runs.
        val addResult = user.addPortalItem(
            portalItem,
            portalItemContentParameters,
            folder
        )
        // the new item is assigned to the map before the add result is checked
        item = portalItem
        // A failed add is rethrown only after the map already points at the new, unsaved item.
        addResult.getOrThrow()
    }

    /**
     * Returns true if the map supports saving without an explicit force save parameter
     * @return true if map does not contain data that must be lost to save,
     * otherwise false
     */
    internal fun canSaveWithoutForce(): Boolean {
        return coreMap.canSaveWithoutForce()
    }

    companion object {
        /**
         * Any Throwable from parsing the JSON or wrapping the result is swallowed and reported as
         * null, so malformed input never throws.
         */
        fun fromJsonOrNull(json: String): ArcGISMap? {
            return try {
                val coreMap = CoreMap.fromJSON(json)
                Factory.convertToPublic(coreMap)
            } catch (t: Throwable){
                null
            }
        }
    }

    /**
     * The factory creates wrappers through the primary constructor and caches them by core object.
     */
    object Factory : WrapperCachingFactory<CoreMap, ArcGISMap>(
        ::ArcGISMap
    )

    /**
     * Creates a copy of the map.
     */
    override fun clone(): ArcGISMap = Factory.convertToPublic(coreMap.clone() as CoreMap)!!

    /**
     * The color to set for the background of the map.
     */
    var backgroundColor: Color?
        get() = Color.Factory.convertToPublic(coreMap.backgroundColor)
        set(value) {
            // Setting null passes null to the core.
            coreMap.backgroundColor = value?.coreColor
        }
}
