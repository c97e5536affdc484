package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreOpenStreetMapLayer
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * An OpenStreetMapLayer represents a tiled layer based on Open Street Map web
 * services.
 */
public class OpenStreetMapLayer internal constructor(
    internal val coreOpenStreetMapLayer: CoreOpenStreetMapLayer,
    addToCache: Boolean
) : WebTiledLayer(coreOpenStreetMapLayer) {

    /**
     * The public constructor passes addToCache = true, so layers created with it are registered
     * with Factory. Other construction paths depend on the flag they pass.
     */
    init {
        if (addToCache) {
            Factory.cache(coreOpenStreetMapLayer, this)
        }
    }

    /**
     * Create an OpenStreetMapLayer.
     */
    public constructor() : this(CoreOpenStreetMapLayer(), addToCache = true)

    /**
     * Creates a copy of this layer.
     */
    override fun clone(): OpenStreetMapLayer =
        Factory.convertToPublic(coreOpenStreetMapLayer.clone() as CoreOpenStreetMapLayer)!!

    /**
     * clone converts the cloned core layer through this factory and asserts that the result is
     * non-null.
     */
    internal object Factory : WrapperCachingFactory<
        CoreOpenStreetMapLayer, OpenStreetMapLayer
        >(::OpenStreetMapLayer)
}
