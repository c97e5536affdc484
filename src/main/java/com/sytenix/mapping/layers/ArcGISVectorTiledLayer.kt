/*
 * Wraps a core vector tiled layer as a Layer whose API key handling is delegated to
 * ApiKeyResourceImpl over the same core object.
 */
package com.sytenix.mapping.layers

import com.sytenix.ApiKeyResource
import com.sytenix.ApiKeyResourceImpl
import com.sytenix.internal.jni.CoreArcGISVectorTiledLayer
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A layer that displays vector tiles of a vector tile service.
 */
public class ArcGISVectorTiledLayer internal constructor(
    internal val coreArcGISVectorTiledLayer: CoreArcGISVectorTiledLayer,
    addToCache: Boolean
) : Layer(coreArcGISVectorTiledLayer), ApiKeyResource by ApiKeyResourceImpl(coreArcGISVectorTiledLayer) {

    init {
        // The cache entry is made only when addToCache is true, keyed by the core layer.
        if (addToCache) Factory.cache(coreArcGISVectorTiledLayer, this)
    }

    /**
     * Copies the core layer, then has Factory wrap the copy; the !! turns a null result into a
     * NullPointerException.
     */
    override fun clone(): ArcGISVectorTiledLayer =
        Factory.convertToPublic(coreArcGISVectorTiledLayer.clone() as CoreArcGISVectorTiledLayer)!!

    internal object Factory : WrapperCachingFactory<CoreArcGISVectorTiledLayer, ArcGISVectorTiledLayer>(::ArcGISVectorTiledLayer)
}
