package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreDashGeometricEffect
import com.sytenix.internal.jni.CoreGeometricEffect
import com.sytenix.internal.jni.CoreGeometricEffectType
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Converter for public geometric effect types.
 */
internal open class GeometricEffectFactory :
  ArcGISFactory<CoreGeometricEffect, GeometricEffect>() {

  /**
   * Converts a core geometric effect to a public GeometricEffect. Hands off to the DashGeometricEffect factory
   * convertToPublic if the object type is a dash geometric effect.
   **/
  override fun convertToPublic(coreObject: CoreGeometricEffect?): GeometricEffect? {
    var geometricEffect: GeometricEffect? = null
    if (coreObject != null) {
      val objectType = coreObject.objectType
      // Only dash effects are converted. Any other effect type, or a null input, returns null.
      if (objectType == CoreGeometricEffectType.DASHGEOMETRICEFFECT) {
        geometricEffect = DashGeometricEffect.Factory.convertToPublic(coreObject as CoreDashGeometricEffect)!!
      }
    }
    return geometricEffect
  }
}
