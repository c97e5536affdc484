/*
 * Turns a core fill symbol layer into its public wrapper by switching on the core object's layer
 * type. Solid, hatch, material and picture fill layers go to their own subtype factories. The
 * plain fill layer type goes to the WrappingFactory base conversion, which was given the
 * FillSymbolLayerImpl constructor.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreFillSymbolLayer
import com.sytenix.internal.jni.CoreHatchFillSymbolLayer
import com.sytenix.internal.jni.CoreMaterialFillSymbolLayer
import com.sytenix.internal.jni.CorePictureFillSymbolLayer
import com.sytenix.internal.jni.CoreSolidFillSymbolLayer
import com.sytenix.internal.jni.CoreSymbolLayerType
import com.sytenix.internal.wrapping.WrappingFactory

internal open class FillSymbolLayerFactory : WrappingFactory<CoreFillSymbolLayer, FillSymbolLayer>(
  ::FillSymbolLayerImpl) {

  override fun convertToPublic(coreObject: CoreFillSymbolLayer?): FillSymbolLayer? {
    // Stays null for null input and for any layer type not matched below, so the method returns
    // null in those cases.
    var fillSymbolLayer: FillSymbolLayer? = null
    if (coreObject != null) {
      when (coreObject.objectType) {
        CoreSymbolLayerType.FILLSYMBOLLAYER -> fillSymbolLayer =
          super.convertToPublic(coreObject)
        // Each cast to a concrete core class relies on objectType matching it, and each !! throws
        // if a subtype factory returns null.
        CoreSymbolLayerType.SOLIDFILLSYMBOLLAYER -> fillSymbolLayer =
          SolidFillSymbolLayer.Factory.convertToPublic(
            coreObject as CoreSolidFillSymbolLayer
          )!!
        CoreSymbolLayerType.HATCHFILLSYMBOLLAYER -> fillSymbolLayer =
          HatchFillSymbolLayer.Factory.convertToPublic(
            coreObject as CoreHatchFillSymbolLayer
          )!!
        CoreSymbolLayerType.MATERIALFILLSYMBOLLAYER -> fillSymbolLayer =
          MaterialFillSymbolLayer.Factory.convertToPublic(
            coreObject as CoreMaterialFillSymbolLayer
          )!!
        CoreSymbolLayerType.PICTUREFILLSYMBOLLAYER -> fillSymbolLayer =
          PictureFillSymbolLayer.Factory.convertToPublic(
            coreObject as CorePictureFillSymbolLayer
          )!!
        else -> {}
      }
    }
    return fillSymbolLayer
  }
}
