package com.sytenix.mapping

import com.sytenix.LoadStatus
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.data.FeatureTable
import com.sytenix.data.TransportationNetworkDataset
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreGeoModel
import com.sytenix.mapping.floor.FloorManager
import com.sytenix.mapping.layers.Layer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The model that a map is: basemap, operational layers, tables, floors, networks and the viewpoint
 * shown first.
 */
public sealed class GeoModel(internal val coreGeoModel: CoreGeoModel) : Loadable {

    private val loadable = LoadableImplWithCore(coreGeoModel)

    override val loadStatus: StateFlow<LoadStatus>
        get() = loadable.loadStatus

    override fun cancelLoad() {
        loadable.cancelLoad()
    }

    /**
     * Loads the model; once it has loaded, [basemap] is read again from the core, which fills it
     * in the load.
     */
    override suspend fun load(): Result<Unit> = loadable.load().onSuccess { refreshBasemap() }

    override suspend fun retryLoad(): Result<Unit> = loadable.retryLoad().onSuccess { refreshBasemap() }

    internal var _spatialReference: SpatialReference? = null

    /**
     * The spatial reference of the model.
     */
    public val spatialReference: SpatialReference?
        get() = _spatialReference ?: SpatialReference.Factory.convertToPublic(coreGeoModel.spatialReference).also { _spatialReference = it }

    internal var _item: Item? = null

    /**
     * The item the model was made from, if any.
     */
    public var item: Item?
        get() = _item ?: Item.Factory.convertToPublic(coreGeoModel.item).also { _item = it }
        internal set(value) {
            _item = value
            coreGeoModel.item = value?.coreItem
        }

    private val _basemap = MutableStateFlow(Basemap.Factory.convertToPublic(coreGeoModel.basemap))

    /**
     * The basemap of the model.
     */
    public val basemap: StateFlow<Basemap?> = _basemap.asStateFlow()

    private fun refreshBasemap() {
        _basemap.value = Basemap.Factory.convertToPublic(coreGeoModel.basemap)
    }

    private var _operationalLayers: MutableListImpl<Layer>? = null

    /**
     * The layers drawn between the basemap's base and reference layers.
     */
    public val operationalLayers: MutableList<Layer>
        get() = _operationalLayers ?: coreGeoModel.operationalLayers.convertToPublic<Layer>().also { _operationalLayers = it }

    private var _tables: MutableListImpl<FeatureTable>? = null

    /**
     * The feature tables of the model that no layer shows.
     */
    public val tables: MutableList<FeatureTable>
        get() = _tables ?: coreGeoModel.tables.convertToPublic<FeatureTable>().also { _tables = it }

    /**
     * The floors of the model's floor-aware layers, if it has any.
     */
    public val floorManager: FloorManager?
        get() = FloorManager.Factory.convertToPublic(coreGeoModel.floorManager)

    /**
     * The transportation networks that routes of the model are solved on.
     */
    public val transportationNetworks: List<TransportationNetworkDataset>
        get() = coreGeoModel.transportationNetworks.convertToPublic()

    /**
     * The viewpoint shown when the model is first displayed.
     */
    public var initialViewpoint: Viewpoint?
        get() = Viewpoint.Factory.convertToPublic(coreGeoModel.initialViewpoint)
        set(value) { coreGeoModel.initialViewpoint = value?.coreViewpoint }

    /**
     * Creates a copy of the model.
     */
    public abstract fun clone(): GeoModel
}
