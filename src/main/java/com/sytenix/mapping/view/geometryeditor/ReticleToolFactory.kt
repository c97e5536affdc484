/*
 * Maps a core reticle tool to the public subclass that matches its reported object type,
 * delegating to that subclass's own factory.
 */
package com.sytenix.mapping.view.geometryeditor

import com.sytenix.internal.jni.CoreGeometryEditorToolType
import com.sytenix.internal.jni.CoreProgrammaticReticleTool
import com.sytenix.internal.jni.CoreReticleTool
import com.sytenix.internal.jni.CoreReticleVertexTool
import com.sytenix.internal.wrapping.ArcGISFactory

internal open class ReticleToolFactory : ArcGISFactory<CoreReticleTool, ReticleTool>() {
  /**
   * Returns null for null input or for any type other than the two reticle tools; for those two,
   * the subclass factory's result is asserted non-null.
   */
  override fun convertToPublic(coreObject: CoreReticleTool?): ReticleTool? = when (coreObject) {
    null -> null
    else -> when (coreObject.objectType) {
      CoreGeometryEditorToolType.PROGRAMMATICRETICLETOOL -> ProgrammaticReticleTool.Factory.convertToPublic(
        coreObject as CoreProgrammaticReticleTool
      )!!
      CoreGeometryEditorToolType.RETICLEVERTEXTOOL -> ReticleVertexTool.Factory.convertToPublic(
        coreObject as CoreReticleVertexTool
      )!!
      else -> null
    }
  }
}
