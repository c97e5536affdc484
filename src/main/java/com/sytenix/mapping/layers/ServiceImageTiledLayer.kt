package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreServiceImageTiledLayer

/**
 * Image tiled layers pull their tiles from other services and can only be loaded if there is a network connection. Instances will be
 * [BingMapsLayer], [OpenStreetMapLayer] and [WebTiledLayer].
 */
public sealed class ServiceImageTiledLayer(
    internal val coreServiceImageTiledLayer: CoreServiceImageTiledLayer
) : ImageTiledLayer(coreServiceImageTiledLayer) {
    /**
     * clone() uses this Factory and asserts a non-null result. Cloning works only for the core
     * types that ServiceImageTiledLayerFactory maps.
     */
    public object Factory : ServiceImageTiledLayerFactory()

    /**
     * Clones an instance of [ServiceImageTiledLayer].
     */
    override public fun clone(): ServiceImageTiledLayer=
        Factory.convertToPublic(coreServiceImageTiledLayer.clone() as CoreServiceImageTiledLayer)!!
}
