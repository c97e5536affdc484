/*
 * Wraps a core map image layer as an ImageAdjustmentLayer, with time filtering delegated to
 * TimeAwareImpl over the same core object.
 */
package com.sytenix.mapping.layers

import com.sytenix.arcgisservices.TimeAware
import com.sytenix.arcgisservices.TimeAwareImpl
import com.sytenix.internal.jni.CoreArcGISMapImageLayer
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A layer that displays map images drawn by a map service.
 */
public class ArcGISMapImageLayer internal constructor(
    internal val coreArcGISMapImageLayer: CoreArcGISMapImageLayer,
    addToCache: Boolean
) : ImageAdjustmentLayer(coreArcGISMapImageLayer),
    TimeAware by TimeAwareImpl(coreArcGISMapImageLayer) {

    init {
        // This wrapper is registered with Factory under its core layer only when addToCache is
        // true.
        if (addToCache) Factory.cache(coreArcGISMapImageLayer, this)
    }

    /**
     * Clones the core layer, casts the copy back to its own core type and has Factory wrap it; the
     * !! throws if Factory gives null.
     */
    override fun createClone(): ArcGISMapImageLayer = Factory.convertToPublic(coreArcGISMapImageLayer.clone() as CoreArcGISMapImageLayer)!!

    internal object Factory : WrapperCachingFactory<CoreArcGISMapImageLayer, ArcGISMapImageLayer>(::ArcGISMapImageLayer)
}
