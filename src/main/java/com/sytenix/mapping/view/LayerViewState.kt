package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreLayerViewState
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * How a layer is drawn in a [GeoView], as the view reports it for each layer.
 */
public class LayerViewState private constructor(internal val coreLayerViewState: CoreLayerViewState) {

    internal object Factory : WrappingFactory<CoreLayerViewState, LayerViewState>(::LayerViewState)
}
