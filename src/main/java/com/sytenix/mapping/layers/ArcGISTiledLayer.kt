package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreArcGISTiledLayer
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A layer that displays the cached map tiles of a map or image service.
 */
public class ArcGISTiledLayer internal constructor(
    internal val coreArcGISTiledLayer: CoreArcGISTiledLayer,
    addToCache: Boolean
) : ImageTiledLayer(coreArcGISTiledLayer) {

    init {
        if (addToCache) Factory.cache(coreArcGISTiledLayer, this)
    }

    override fun clone(): ArcGISTiledLayer = Factory.convertToPublic(coreArcGISTiledLayer.clone() as CoreArcGISTiledLayer)!!

    internal object Factory : WrapperCachingFactory<CoreArcGISTiledLayer, ArcGISTiledLayer>(::ArcGISTiledLayer)
}
