/*
 * Turns a core geometry editor element into the matching public subclass by reading the element
 * type the core object reports and passing the object, cast to that type's core class, to the
 * subclass's own factory. GeometryEditorElement's companion object extends this class, so
 * GeometryEditorElement.Factory.convertToPublic is the way in.
 */
package com.sytenix.mapping.view.geometryeditor

import com.sytenix.internal.jni.CoreGeometryEditorElement
import com.sytenix.internal.jni.CoreGeometryEditorElementType
import com.sytenix.internal.jni.CoreGeometryEditorGeometry
import com.sytenix.internal.jni.CoreGeometryEditorMidVertex
import com.sytenix.internal.jni.CoreGeometryEditorPart
import com.sytenix.internal.jni.CoreGeometryEditorVertex
import com.sytenix.internal.wrapping.ArcGISFactory

internal open class GeometryEditorElementFactory : ArcGISFactory<CoreGeometryEditorElement?, GeometryEditorElement>() {

    /**
     * Null input, or a type not listed below, gives null; for a listed type the !! turns a null
     * result from the subclass factory into an exception.
     */
    override fun convertToPublic(coreObject: CoreGeometryEditorElement?): GeometryEditorElement? {
        var publicInstance: GeometryEditorElement? = null

        if (coreObject != null) {
            // For example, a core object reporting GEOMETRYEDITORVERTEX is cast to
            // CoreGeometryEditorVertex and wrapped by GeometryEditorVertex.Factory.
            when (coreObject.objectType) {
                CoreGeometryEditorElementType.GEOMETRYEDITORGEOMETRY -> {
                    publicInstance = GeometryEditorGeometry.convertToPublic(coreObject as CoreGeometryEditorGeometry)!!
                }
                CoreGeometryEditorElementType.GEOMETRYEDITORMIDVERTEX -> {
                    publicInstance = GeometryEditorMidVertex.Factory.convertToPublic(coreObject as CoreGeometryEditorMidVertex)!!
                }
                CoreGeometryEditorElementType.GEOMETRYEDITORPART -> {
                    publicInstance = GeometryEditorPart.Factory.convertToPublic(coreObject as CoreGeometryEditorPart)!!
                }
                CoreGeometryEditorElementType.GEOMETRYEDITORVERTEX -> {
                    publicInstance = GeometryEditorVertex.Factory.convertToPublic(coreObject as CoreGeometryEditorVertex)!!
                }
                else -> {}
            }
        }

        return publicInstance
    }
}
