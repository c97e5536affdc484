package com.sytenix.geometry

import com.sytenix.internal.jni.CorePolyline
import com.sytenix.internal.jni.CorePolylineBuilder
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A PolylineBuilder is used to construct a [Polyline] geometry.
 */
public class PolylineBuilder public constructor(
    internal val corePolylineBuilder: CorePolylineBuilder
) : MultipartBuilder<Polyline>(corePolylineBuilder) {

    override fun replaceGeometry(geometry: Polyline?) {
        corePolylineBuilder.replaceGeometry(geometry?.corePolyline)
    }

    override fun toGeometry(): Polyline {
        // The core builder returns a general geometry. This cast throws ClassCastException if the
        // result is not a CorePolyline.
        val geometry: CorePolyline = (corePolylineBuilder.toGeometry() as CorePolyline)
        // The !! throws NullPointerException if conversion yields null, so callers never receive a
        // null Polyline.
        return Polyline.Factory.convertToPublic(geometry)!!
    }

    /**
     * Construct a PolylineBuilder from a [Polyline].
     *
     * @param polyline from which to construct the builder.
     * @param block applied to the builder after construction.
     */
    public constructor(
        polyline: Polyline?,
        block: PolylineBuilder.() -> Unit = {}
    ) : this(
        CorePolylineBuilder(polyline?.corePolyline)
    ) {
        block()
    }

    /**
     * Construct a PolylineBuilder.
     *
     * @param spatialReference from which to construct the builder.
     * @param block applied to the builder after construction.
     */
    public constructor(
        spatialReference: SpatialReference? = null,
        block: PolylineBuilder.() -> Unit = {}
    ) : this(
        CorePolylineBuilder(spatialReference?.coreSpatialReference)
    ) {
        block()
    }

    /**
     * Construct a PolylineBuilder from a [List] of [MutablePart]s in the same [SpatialReference].
     *
     * @param mutableParts from which to construct the builder.
     * @param block applied to the builder after construction.
     */
    public constructor(
        mutableParts: Iterable<MutablePart>,
        block: PolylineBuilder.() -> Unit = {}
    ) : this(
        CorePolylineBuilder(
            mutableParts.firstOrNull()?.spatialReference?.coreSpatialReference
        )
    ) {
        // The spatial reference comes only from the first part, read before any part is added. An
        // empty iterable gives a builder with no spatial reference.
        parts.addAll(mutableParts)
        block()
    }

    /**
     * Construct a PolylineBuilder from a [List] of [Point]s.
     *
     * @param points from which to construct the builder.
     * @param block applied to the builder after construction.
     */
    public constructor(
        points: Iterable<Point>,
        spatialReference: SpatialReference? = null,
        block: PolylineBuilder.() -> Unit = {}
    ) : this(
        CorePolylineBuilder(spatialReference?.coreSpatialReference
            ?: points.firstOrNull()?.spatialReference?.coreSpatialReference)
    ) {
        // An explicit spatialReference takes precedence over the first point's. With neither, the
        // builder starts without one. Points are added in iteration order.
        for (point: Point in points) {
            addPoint(point)
        }
        // The block runs last in every constructor, so it sees the fully populated builder and can
        // modify or extend it.
        block()
    }

    internal object Factory : WrappingFactory<CorePolylineBuilder, PolylineBuilder>(::PolylineBuilder)
}
