package com.sytenix.data

import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreWFSFeatureTable
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.layers.OgcAxisOrder
import com.sytenix.mapping.layers.WfsLayerInfo
import java.util.concurrent.CancellationException

/**
 * A feature table that is used for features in a Web Feature Service (WFS) feature layer.
 */
public class WfsFeatureTable internal constructor(
    internal val coreWfsFeatureTable: CoreWFSFeatureTable,
    addToCache: Boolean
) : FeatureTable(coreWfsFeatureTable, false) {

    /**
     * Public constructors pass true, which registers this wrapper with Factory. A later conversion
     * of the same core table through Factory can then map back to it.
     */
    init {
        if (addToCache) {
            Factory.cache(coreWfsFeatureTable, this)
        }
    }

    /**
     * Creates a new WfsFeatureTable with a WFS URL and the name of the table you want to access.
     *
     * @param url The WFS URL
     * @param tableName name of feature table to access
     */
    public constructor(url: String, tableName: String) : this(CoreWFSFeatureTable(url, tableName), true)

    /**
     * Creates a new WfsFeatureTable based on a WFS layer description.
     *
     * @param layerInfo A populated [WfsLayerInfo] containing information about a WFS feature layer.
     */
    public constructor(layerInfo: WfsLayerInfo) : this(CoreWFSFeatureTable(layerInfo.coreWfsLayerInfo), true) {
        // Runs after all property initializers, so the null initializer of _layerInfo cannot
        // overwrite it. The getter then returns the caller's instance instead of converting the
        // core value.
        _layerInfo = layerInfo
    }

    /**
     * Null means not yet read. A null conversion result is not kept, so the next read asks the
     * core again.
     */
    private var _layerInfo: WfsLayerInfo? = null

    /**
     * The layer information of WFS feature layer.
     */
    public val layerInfo: WfsLayerInfo?
        get() = _layerInfo
            ?: WfsLayerInfo.Factory.convertToPublic(coreWfsFeatureTable.layerInfo)
                .also { _layerInfo = it }

    /**
     * Same lazy cache as _layerInfo. It is replaced whenever the setter runs.
     */
    private var _preferredSpatialReference: SpatialReference? = null

    /**
     * The preferred spatial reference for this table.
     */
    public var preferredSpatialReference: SpatialReference?
        get() = _preferredSpatialReference
            ?: SpatialReference.Factory.convertToPublic(coreWfsFeatureTable.preferredSpatialReference)
                .also { _preferredSpatialReference = it }
        set(value) {
            // The cache is updated before the core so both hold the same reference. Null clears
            // both, and the next read falls back to the core value.
            _preferredSpatialReference = value
            coreWfsFeatureTable.preferredSpatialReference = value?.coreSpatialReference
        }

    /**
     * The URL for the WFS service that the feature table is connected to.
     */
    public val url: String
        get() = coreWfsFeatureTable.url

    /**
     * The coordinate (axis) order applied to geographic coordinate systems when constructing
     * WFS service requests.
     */
    public var axisOrder: OgcAxisOrder
        get() = OgcAxisOrder.Factory.convertToPublic(coreWfsFeatureTable.axisOrder)
        set(value) {
            // There is no wrapper-side cache for this value, so each read converts the current
            // core value.
            coreWfsFeatureTable.axisOrder = value.coreOgcAxisOrder
        }

    /**
     * The mode being used to request features from the WFS service.
     */
    public var featureRequestMode: FeatureRequestMode
        get() = FeatureRequestMode.Factory.convertToPublic(coreWfsFeatureTable.featureRequestMode)
        set(value) {
            coreWfsFeatureTable.featureRequestMode = value.coreFeatureRequestMode
        }

    /**
     * The coordinate (axis) order applied to geographic coordinate systems in the filters of
     * WFS service requests.
     */
    public var filterAxisOrder: OgcAxisOrder
        get() = OgcAxisOrder.Factory.convertToPublic(coreWfsFeatureTable.filterAxisOrder)
        set(value) {
            coreWfsFeatureTable.filterAxisOrder = value.coreOgcAxisOrder
        }

    /**
     * Populates this WFS feature table from the WFS service using a WFS XML request.
     *
     * @param xmlRequest The WFS XML request to use, or null.
     * @param clearCache If true, the Feature Table will be cleared prior to populating with the
     * new features
     * @return the [FeatureQueryResult] object of the request
     */
    public suspend  fun populateFromService(xmlRequest: String?, clearCache: Boolean)
    : Result<FeatureQueryResult> = runCatching {

        // create a task and call [com.sytenix.internal.jni.CoreWFSFeatureTable.populateFromServiceWithXML]
        val task = coreWfsFeatureTable.populateFromServiceWithXML(xmlRequest, clearCache)
        // create the task wrapper
        val taskWrapper =
            CoreTaskWrapper.Factory.convertToPublic(task)!!
        // await task completion and retrieve the task result
        taskWrapper.await { coreElement ->
            FeatureQueryResult.Factory.convertToPublic(coreElement.valueAsFeatureQueryResult)!!
        }

    }.onFailure { e ->
        if (e is CancellationException) throw e
    }

    /**
     * Populates this WFS feature table from the WFS service using the given
     * queryParameters.
     *
     *  @param parameters The WFS service query filter parameters.
     *  @param clearCache If true, the Feature Table will be cleared prior to populating with the
     *  new features. Otherwise the current cache will be updated with any new features.
     *  @param outFields The fields to include in the query.
     *  @see QueryParameters
     *  @return the [FeatureQueryResult] object of the request
     */
    public suspend  fun populateFromService(
        parameters: QueryParameters?,
        clearCache: Boolean,
        outFields: Iterable<String>?): Result<FeatureQueryResult> =
        runCatching {
            // create a task and call [com.sytenix.internal.jni.CoreWFSFeatureTable.populateFromService]
            val task = coreWfsFeatureTable.populateFromService(
                parameters?.coreQueryParameters,
                clearCache,
                outFields?.createCoreVector(CoreElementType.STRING)
            )
            // create the task wrapper
            val taskWrapper =
                CoreTaskWrapper.Factory.convertToPublic(task)!!
            // await task completion and retrieve the task result
            taskWrapper.await { coreElement ->
                FeatureQueryResult.Factory.convertToPublic(coreElement.valueAsFeatureQueryResult)!!
            }
        }.onFailure { e ->
            if (e is CancellationException) throw e
        }

    /**
     * Caching factory: converting a core table already registered in init returns that wrapper
     * instead of creating a second one.
     */
    public object Factory : WrapperCachingFactory<CoreWFSFeatureTable, WfsFeatureTable>(
        ::WfsFeatureTable
    )
}
