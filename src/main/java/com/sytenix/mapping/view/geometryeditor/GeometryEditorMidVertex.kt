package com.sytenix.mapping.view.geometryeditor

import com.sytenix.geometry.Point
import com.sytenix.internal.jni.CoreGeometryEditorMidVertex
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * An element for a mid vertex in a geometry during editing.
 */
public class GeometryEditorMidVertex
internal constructor(internal val coreGeometryEditorMidVertex: CoreGeometryEditorMidVertex) :
    GeometryEditorElement(
        coreGeometryEditorMidVertex
    ) {

    /** The part index of this mid vertex.  */
    public val partIndex: Int
        get() = coreGeometryEditorMidVertex.partIndex.toInt()

    /** The [Point] for this mid vertex, created once and cached. */
    public val point: Point
        get() {
            // Every read after the first returns this same Point instance rather than converting
            // the core point again.
            if (::_point.isInitialized) return _point
            // The !! throws NullPointerException if the conversion yields null. Nothing is cached
            // then, so the next read retries.
            _point = Point.Factory.convertToPublic(coreGeometryEditorMidVertex.point)!!
            return _point
        }

    private lateinit var _point: Point

    /** The segment index of this mid vertex.  */
    public val segmentIndex: Int
        get() = coreGeometryEditorMidVertex.segmentIndex.toInt()

    // Builds public mid vertices from core ones through the internal constructor.
    internal object Factory :
        WrappingFactory<CoreGeometryEditorMidVertex, GeometryEditorMidVertex>(
            ::GeometryEditorMidVertex
        )
}
