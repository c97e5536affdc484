package com.sytenix.mapping

import com.sytenix.internal.jni.CoreScene
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A scene: the 3D model of layers, basemap and elevation that a scene view displays.
 */
public class ArcGISScene internal constructor(
    internal val coreScene: CoreScene,
    addToCache: Boolean
) : GeoModel(coreScene) {

    init {
        if (addToCache) Factory.cache(coreScene, this)
    }

    override fun clone(): ArcGISScene = Factory.convertToPublic(coreScene.clone())!!

    internal object Factory : WrapperCachingFactory<CoreScene, ArcGISScene>(::ArcGISScene)
}
