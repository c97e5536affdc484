package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreFillSymbol
import com.sytenix.internal.jni.CorePictureFillSymbol
import com.sytenix.internal.jni.CoreSimpleFillSymbol
import com.sytenix.internal.jni.CoreSymbolType
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Converter for public fill symbol types.
 */
internal open class FillSymbolFactory :
  ArcGISFactory<CoreFillSymbol, FillSymbol>() {

  /**
   * Converts a core fill symbol object to a public Symbol object. Hands off to the PictureFillSymbol or
   * SimpleFillSymbol factory convertToPublic conversions based on object type.
   **/
  override fun convertToPublic(coreObject: CoreFillSymbol?): FillSymbol? {
    var fillSymbol: FillSymbol? = null
    if (coreObject != null) {
      // Core types other than simple or picture fill give null instead of throwing. A null input
      // also gives null.
      when (coreObject.objectType) {
        CoreSymbolType.SIMPLEFILLSYMBOL -> fillSymbol =
          SimpleFillSymbol.Factory.convertToPublic(coreObject as CoreSimpleFillSymbol)!!
        CoreSymbolType.PICTUREFILLSYMBOL -> fillSymbol =
          PictureFillSymbol.Factory.convertToPublic(coreObject as CorePictureFillSymbol)!!
        else -> fillSymbol = null
      }
    }
    return fillSymbol
  }
}
