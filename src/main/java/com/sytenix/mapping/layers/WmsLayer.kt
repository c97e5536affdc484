/*
 * Wraps a core WMS layer as a Layer, with time filtering delegated to TimeAwareImpl over the same
 * core object.
 */
package com.sytenix.mapping.layers

import com.sytenix.arcgisservices.TimeAware
import com.sytenix.arcgisservices.TimeAwareImpl
import com.sytenix.internal.jni.CoreWMSLayer
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A layer that displays map images from a WMS service.
 */
public class WmsLayer internal constructor(
    internal val coreWmsLayer: CoreWMSLayer,
    addToCache: Boolean
) : Layer(coreWmsLayer),
    TimeAware by TimeAwareImpl(coreWmsLayer) {

    init {
        // This wrapper is cached by Factory against coreWmsLayer only when addToCache is set.
        if (addToCache) Factory.cache(coreWmsLayer, this)
    }

    /**
     * Wraps a fresh core clone; the cast and !! throw rather than return a layer of the wrong type
     * or null.
     */
    override fun clone(): WmsLayer = Factory.convertToPublic(coreWmsLayer.clone() as CoreWMSLayer)!!

    internal object Factory : WrapperCachingFactory<CoreWMSLayer, WmsLayer>(::WmsLayer)
}
