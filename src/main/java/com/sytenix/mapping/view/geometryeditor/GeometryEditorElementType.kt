/*
 * Maps the core element type enum onto four singleton objects, each holding the core value it
 * stands for, so public code can compare element types by identity. Factory.convertToPublic goes
 * from a core value to its object, and the stored coreGeometryEditorElementType goes back the
 * other way. GeometryEditorElement.objectType reads its value through this conversion.
 */
package com.sytenix.mapping.view.geometryeditor

import com.sytenix.internal.jni.CoreGeometryEditorElementType

public sealed class GeometryEditorElementType(
    internal val coreGeometryEditorElementType: CoreGeometryEditorElementType
) {

    /**
     * Represents a geometry element type.
     */
    public object GeometryEditorGeometry : GeometryEditorElementType(
        CoreGeometryEditorElementType.GEOMETRYEDITORGEOMETRY
    )

    /**
     * Represents a part element type.
     */
    public object GeometryEditorPart : GeometryEditorElementType(
        CoreGeometryEditorElementType.GEOMETRYEDITORPART
    )

    /**
     * Represents a vertex element type.
     */
    public object GeometryEditorVertex : GeometryEditorElementType(
        CoreGeometryEditorElementType.GEOMETRYEDITORVERTEX
    )

    /**
     * Represents a mid-vertex element type.
     */
    public object GeometryEditorMidVertex : GeometryEditorElementType(
        CoreGeometryEditorElementType.GEOMETRYEDITORMIDVERTEX
    )

    internal companion object Factory {
        /**
         * A core value outside the four handled cases throws IllegalArgumentException instead of
         * returning null, so each new core value needs its own object and branch here.
         */
        fun convertToPublic(coreGeometryEditorElementType: CoreGeometryEditorElementType): GeometryEditorElementType {
            return when (coreGeometryEditorElementType) {
                CoreGeometryEditorElementType.GEOMETRYEDITORGEOMETRY -> GeometryEditorGeometry
                CoreGeometryEditorElementType.GEOMETRYEDITORPART -> GeometryEditorPart
                CoreGeometryEditorElementType.GEOMETRYEDITORVERTEX -> GeometryEditorVertex
                CoreGeometryEditorElementType.GEOMETRYEDITORMIDVERTEX -> GeometryEditorMidVertex
                else -> throw IllegalArgumentException("Could not convert internal CoreGeometryEditorElementType enum value to public type.")
            }
        }
    }
}
