/*
 * Wraps a core fill symbol layer; clone copies the core object and rebuilds the matching public
 * subtype through Factory.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreFillSymbolLayer

public sealed class FillSymbolLayer(
  internal val coreFillSymbolLayer: CoreFillSymbolLayer
) : SymbolLayer(coreFillSymbolLayer) {

  /**
   * Creates a clone of this FillSymbolLayer.
   */
  public override fun clone(): FillSymbolLayer =
    Factory.convertToPublic(coreFillSymbolLayer.clone() as CoreFillSymbolLayer)!!

  /**
   * Shared converter used by clone and by callers that hold core fill layers.
   */
  internal object Factory : FillSymbolLayerFactory()

}
