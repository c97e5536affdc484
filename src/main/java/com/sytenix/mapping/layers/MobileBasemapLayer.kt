package com.sytenix.mapping.layers

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreMobileBasemapLayer
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A specialized layer that acts similar to a basemap, but is designed for use with mobile maps.
 */

public class MobileBasemapLayer internal constructor (
    internal val coreMobileBasemapLayer: CoreMobileBasemapLayer,
    addToCache: Boolean
) : Layer(coreMobileBasemapLayer) {

    /**
     * When addToCache is true, this wrapper is registered in Factory's cache against its core
     * layer as soon as it is built. Callers that pass false leave it out of the cache.
     */
    init {
        if (addToCache)
            Factory.cache(coreMobileBasemapLayer, this)
    }

    /**
     * The list of the sublayer IDs.
     */
    public val sublayerIds: List<Long>
        get() = coreMobileBasemapLayer.sublayerIds.convertToPublic()

    /**
     * The path to the .vtpk file representing the basemap.
     */
    public val path: String
        get() = coreMobileBasemapLayer.path

    /**
     * Creates a deep copy of this [MobileBasemapLayer].
     */
    override fun clone(): MobileBasemapLayer {
        // The cast assumes the core clone is a CoreMobileBasemapLayer; any other type throws
        // ClassCastException.
        return Factory.convertToPublic(coreMobileBasemapLayer.clone() as CoreMobileBasemapLayer)!!
    }

    /**
     * Factory object
     */
    internal object Factory: WrapperCachingFactory<CoreMobileBasemapLayer, MobileBasemapLayer>(::MobileBasemapLayer)

}
