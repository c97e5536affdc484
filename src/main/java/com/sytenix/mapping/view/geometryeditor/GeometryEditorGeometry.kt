/*
 * Wraps the core geometry-editor geometry as the element subclass for the whole edited geometry.
 * It exposes its Geometry through a property that is converted on first use and then cached, and
 * its companion factory builds instances from core objects through the internal constructor.
 */
package com.sytenix.mapping.view.geometryeditor

import com.sytenix.geometry.Geometry
import com.sytenix.internal.jni.CoreGeometryEditorGeometry
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The geometry composed of geometry editor elements.
 */
public class GeometryEditorGeometry internal constructor(internal val coreGeometryEditorGeometry: CoreGeometryEditorGeometry) : GeometryEditorElement(coreGeometryEditorGeometry) {
    /** The geometry of this element, converted once and cached. */
    private var _geometry: Geometry? = null
    public val geometry: Geometry
        get() {
            // Only the first read converts; later reads return the stored object.
            if (_geometry == null) {
                _geometry = Geometry.convertToPublic(coreGeometryEditorGeometry.geometry)!!
            }
            return _geometry!!
        }

    internal companion object Factory : WrappingFactory<CoreGeometryEditorGeometry, GeometryEditorGeometry>(
        ::GeometryEditorGeometry
    )
}
