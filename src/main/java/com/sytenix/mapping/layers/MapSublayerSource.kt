package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreMapSublayerSource
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A map sublayer source provides a reference to a layer within a map contained in a map service.
 * To specify a map sublayer source that references a layer within the service, specify the value
 * of the `mapSublayerId` keyword to reference the layer in the service.
 *
 */
public class MapSublayerSource internal constructor(
    internal val coreMapSublayerSource: CoreMapSublayerSource
) : SublayerSource(coreMapSublayerSource) {

    /**
     * The identifier of the map sublayer, the same identifier as
     * the map service layer identifier. This is assigned when the layer is published to the
     * service.
     */
    public val mapSublayerId: Long
        get() = coreMapSublayerSource.mapSublayerId

    /**
     * The current version of a registered data source. Specify the version to create an
     * edit environment. If the version is not specified, the edit environment is the default
     * database version. This property may be empty if the `DataSourceInfo.sourceType`
     * is set to `DataSourceInfo.SourceType.DataFile`, `DataSourceInfo.SourceType.JoinTable`,
     * `DataSourceInfo.SourceType.QueryTable`,
     * `DataSourceInfo.SourceType.Shapefile` or
     * `DataSourceInfo.createRasterDataSourceInfo`
     */
    public var geodatabaseVersion: String
        get() = coreMapSublayerSource.geodatabaseVersion
        set(value) { coreMapSublayerSource.geodatabaseVersion = value }

    /**
     * Factory for creating a [MapSublayerSource] using internal Core MapSublayerSource.
     */
    internal object Factory : WrappingFactory<CoreMapSublayerSource, MapSublayerSource>(::MapSublayerSource)

    /**
     * Creates a [MapSublayerSource] object.
     */
    public constructor(id: Long) : this (CoreMapSublayerSource(id))
}
