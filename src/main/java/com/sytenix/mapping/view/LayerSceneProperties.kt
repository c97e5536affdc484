package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreLayerSceneProperties
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Properties of how a layer is drawn in a scene view.
 */
public class LayerSceneProperties internal constructor(internal val coreLayerSceneProperties: CoreLayerSceneProperties) {
    internal object Factory : WrappingFactory<CoreLayerSceneProperties, LayerSceneProperties>(::LayerSceneProperties)
}
