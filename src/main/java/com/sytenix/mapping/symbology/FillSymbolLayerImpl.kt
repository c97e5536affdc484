/*
 * Concrete, otherwise empty FillSymbolLayer that the layer factory's base conversion is built
 * with.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreFillSymbolLayer

internal class FillSymbolLayerImpl(
  coreFillSymbolLayer: CoreFillSymbolLayer
) : FillSymbolLayer(coreFillSymbolLayer)
