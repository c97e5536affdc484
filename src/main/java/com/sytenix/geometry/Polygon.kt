package com.sytenix.geometry

import com.sytenix.internal.jni.CorePolygon
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A polygon is defined as one or more rings where the outer ring consists of points ordered in a
 * clockwise direction. Inner boundaries, called holes, are described by rings of points ordered in
 * a counter-clockwise direction. Each ring must be closed, i.e. its first and last points must be
 * identical.
 *
 * The area of a polygon is defined by the Polygon as well as all of its rings (outer and inner
 * rings included).
 */
public class Polygon internal constructor(
    internal val corePolygon: CorePolygon
) : Multipart(corePolygon) {

    /**
     * Creates a Polygon by combining the list of parts.
     */
    public constructor(mutableParts: Iterable<MutablePart>) :
            this(PolygonBuilder(mutableParts).toGeometry().corePolygon)

    /**
     * Creates a Polygon by combining the list of points. If the first and last points do not
     * match, the first point will be appended. Use PolygonBuilder if more control is needed over
     * the coordinates. If the optional spatialReference is not set, the geometry can be used with
     * any spatial reference.
     */
    public constructor(
        points: Iterable<Point>,
        spatialReference: SpatialReference? = null
    ) : this(PolygonBuilder(points, spatialReference).toGeometry().corePolygon)

    /**
     * Converts this Polygon to a Polyline.
     */
    public fun toPolyline(): Polyline =
        Polyline.Factory.convertToPublic(corePolygon.toPolyline())!!

    /**
     * Wraps a CorePolygon returned by the core. The public constructors build through a
     * PolygonBuilder and keep only the resulting core polygon.
     */
    internal object Factory : WrappingFactory<CorePolygon, Polygon>(::Polygon)
}
