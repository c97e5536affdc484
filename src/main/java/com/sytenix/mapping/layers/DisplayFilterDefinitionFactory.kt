/*
 * Turns a core display filter definition into its public wrapper by switching on the core object's
 * type and handing the cast object to the matching subtype's factory.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreDisplayFilterDefinition
import com.sytenix.internal.jni.CoreDisplayFilterDefinitionType
import com.sytenix.internal.jni.CoreManualDisplayFilterDefinition
import com.sytenix.internal.jni.CoreScaleDisplayFilterDefinition
import com.sytenix.internal.wrapping.ArcGISFactory

internal open class DisplayFilterDefinitionFactory: ArcGISFactory<CoreDisplayFilterDefinition, DisplayFilterDefinition>() {

  /**
   * A null input gives null, and any type other than the manual or scale kinds also gives null
   * rather than failing.
   */
  override fun convertToPublic(coreObject: CoreDisplayFilterDefinition?): DisplayFilterDefinition? {
    return coreObject?.let {
      when (it.objectType) {
        CoreDisplayFilterDefinitionType.MANUALDISPLAYFILTERDEFINITION ->
          ManualDisplayFilterDefinition.Factory.convertToPublic(it as CoreManualDisplayFilterDefinition)!!
        CoreDisplayFilterDefinitionType.SCALEDISPLAYFILTERDEFINITION ->
          ScaleDisplayFilterDefinition.Factory.convertToPublic(it as CoreScaleDisplayFilterDefinition)!!
        else -> null
      }
    }
  }
}
