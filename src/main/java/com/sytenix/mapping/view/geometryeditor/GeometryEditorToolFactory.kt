/*
 * Turns a core geometry editor tool into the matching public tool subclass by reading its object
 * type and delegating to that subclass's own factory. GeometryEditorTool.Factory inherits this
 * behaviour.
 */
package com.sytenix.mapping.view.geometryeditor

import com.sytenix.internal.jni.CoreFreehandTool
import com.sytenix.internal.jni.CoreGeometryEditorTool
import com.sytenix.internal.jni.CoreGeometryEditorToolType
import com.sytenix.internal.jni.CoreProgrammaticReticleTool
import com.sytenix.internal.jni.CoreReticleVertexTool
import com.sytenix.internal.jni.CoreShapeTool
import com.sytenix.internal.jni.CoreVertexTool
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * The [ArcGISFactory] for [GeometryEditorTool]s.
 */
public open class GeometryEditorToolFactory : ArcGISFactory<CoreGeometryEditorTool, GeometryEditorTool>() {
    /**
     * Returns null for a null core object and for any object type not listed below, because
     * instance is assigned only inside a matching branch.
     */
    override fun convertToPublic(coreObject: CoreGeometryEditorTool?): GeometryEditorTool? {
        var instance: GeometryEditorTool? = null
        if (coreObject != null) {
            when (coreObject.objectType) {
                CoreGeometryEditorToolType.FREEHANDTOOL -> {
                    // The cast relies on objectType agreeing with the runtime class, and throws
                    // ClassCastException if they differ. `!!` throws if the subclass factory
                    // yields null. For example, a core tool reporting FREEHANDTOOL must be a
                    // CoreFreehandTool, and it comes back as a FreehandTool.
                    instance = FreehandTool.Factory.convertToPublic(coreObject as CoreFreehandTool)!!
                }

                CoreGeometryEditorToolType.PROGRAMMATICRETICLETOOL -> {
                    instance = ProgrammaticReticleTool.Factory.convertToPublic(coreObject as CoreProgrammaticReticleTool)!!
                }

                CoreGeometryEditorToolType.RETICLEVERTEXTOOL -> {
                    instance = ReticleVertexTool.Factory.convertToPublic(coreObject as CoreReticleVertexTool)!!
                }

                CoreGeometryEditorToolType.SHAPETOOL -> {
                    instance = ShapeTool.Factory.convertToPublic(coreObject as CoreShapeTool)!!
                }

                CoreGeometryEditorToolType.VERTEXTOOL -> {
                    instance = VertexTool.Factory.convertToPublic(coreObject as CoreVertexTool)!!
                }

                else -> {}
            }
        }
        return instance
    }
}
