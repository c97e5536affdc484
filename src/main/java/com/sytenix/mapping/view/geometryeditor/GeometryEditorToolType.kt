/*
 * Mirrors the core tool type enum as a sealed set of singleton objects, each holding its core
 * value, and converts core values back to those singletons. GeometryEditorTool.objectType uses
 * this conversion.
 */
package com.sytenix.mapping.view.geometryeditor

import com.sytenix.internal.jni.CoreGeometryEditorToolType

/**
 * The private constructor limits instances to the five objects below.
 */
public sealed class GeometryEditorToolType private constructor(internal val coreGeometryEditorToolType: CoreGeometryEditorToolType) {

    /**
     * Represents the freehand tool type
     */
    public object FreehandTool : GeometryEditorToolType(CoreGeometryEditorToolType.FREEHANDTOOL)

    /**
     * Represents the programmatic reticle tool type
     */
    public object ProgrammaticReticleTool : GeometryEditorToolType(CoreGeometryEditorToolType.PROGRAMMATICRETICLETOOL)

    /**
     * Represents the reticle vertex tool type
     */
    public object ReticleVertexTool : GeometryEditorToolType(CoreGeometryEditorToolType.RETICLEVERTEXTOOL)

    /**
     * Represents the shape tool type
     */
    public object ShapeTool : GeometryEditorToolType(CoreGeometryEditorToolType.SHAPETOOL)

    /**
     * Represents the vertex tool type
     */
    public object VertexTool : GeometryEditorToolType(CoreGeometryEditorToolType.VERTEXTOOL)

    public object Factory {
        public fun convertToPublic(coreGeometryEditorToolType: CoreGeometryEditorToolType): GeometryEditorToolType {
            // Each case returns a singleton, so a core VERTEXTOOL always yields the same
            // VertexTool object and results can be compared with ==. Any other core value throws
            // IllegalArgumentException, unlike GeometryEditorToolFactory, which returns null for
            // types it does not list.
            return when(coreGeometryEditorToolType) {
                CoreGeometryEditorToolType.VERTEXTOOL -> VertexTool
                CoreGeometryEditorToolType.FREEHANDTOOL -> FreehandTool
                CoreGeometryEditorToolType.SHAPETOOL -> ShapeTool
                CoreGeometryEditorToolType.RETICLEVERTEXTOOL -> ReticleVertexTool
                CoreGeometryEditorToolType.PROGRAMMATICRETICLETOOL -> ProgrammaticReticleTool
                else -> throw IllegalArgumentException("Could not convert internal CoreGeometryEditorToolType enum value to public type.")
            }
        }
    }
}
