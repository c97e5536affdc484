/*
 * Wraps a core scene layer as a Layer whose floor definition is read and written through
 * FloorAwareImpl over that same core object.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreArcGISSceneLayer
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.floor.FloorAware
import com.sytenix.mapping.floor.FloorAwareImpl

/**
 * A layer that displays 3D content from a scene service.
 */
public class ArcGISSceneLayer internal constructor(
    internal val coreArcGISSceneLayer: CoreArcGISSceneLayer,
    addToCache: Boolean
) : Layer(coreArcGISSceneLayer),
    FloorAware by FloorAwareImpl(coreArcGISSceneLayer) {

    init {
        // Registers this wrapper with Factory under its core layer only when addToCache is true.
        if (addToCache) Factory.cache(coreArcGISSceneLayer, this)
    }

    /**
     * A clone is a new core copy wrapped by Factory; the cast and !! throw if the copy is not a
     * CoreArcGISSceneLayer or gets no wrapper.
     */
    override fun clone(): ArcGISSceneLayer = Factory.convertToPublic(coreArcGISSceneLayer.clone() as CoreArcGISSceneLayer)!!

    internal object Factory : WrapperCachingFactory<CoreArcGISSceneLayer, ArcGISSceneLayer>(::ArcGISSceneLayer)
}
