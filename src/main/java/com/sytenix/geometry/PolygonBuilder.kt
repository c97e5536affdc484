package com.sytenix.geometry

import com.sytenix.internal.jni.CorePolygon
import com.sytenix.internal.jni.CorePolygonBuilder
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Used to modify or build Polygon geometries.
 *
 * A PolygonBuilder can be created using the geometry or using a SpatialReference, the spatial
 * reference can be retrieved using the spatialReference property.
 */
public class PolygonBuilder internal constructor(
    internal val corePolygonBuilder: CorePolygonBuilder
) : MultipartBuilder<Polygon>(corePolygonBuilder) {

    /**
     * Creates a PolygonBuilder using the supplied spatial reference.
     *
     * @param spatialReference the spatial reference to use. May be null.
     */
    public constructor(
        spatialReference: SpatialReference? = null,
        block: PolygonBuilder.() -> Unit = {}
    ) : this(
        CorePolygonBuilder(spatialReference?.coreSpatialReference)
    ) {
        // Runs after the core builder is created, so the block edits this builder.
        block.invoke(this)
    }

    /**
     * Creates a PolygonBuilder from a Polygon, the spatial reference of the PolygonBuilder will be
     * the same as the original geometry.
     *
     * @param polygon the original geometry to copy. May be null.
     */
    public constructor(
        polygon: Polygon?,
        block: PolygonBuilder.() -> Unit = {}
    ) : this(
        CorePolygonBuilder(polygon?.corePolygon)
    ) {
        // A null polygon still yields a builder. The block runs after the copy has been made.
        block.invoke(this)
    }

    /**
     * Creates a PolygonBuilder from a list of MutableParts. The optional block allows parts to
     * be edited directly.
     *
     * @param mutableParts the list of parts to use.
     * @param block an optional configuration block.
     */
    public constructor(
        mutableParts: Iterable<MutablePart>,
        block: PolygonBuilder.() -> Unit = {}
    ) : this(
        CorePolygonBuilder(mutableParts.firstOrNull()?.spatialReference?.coreSpatialReference)
    ) {
        // The spatial reference comes only from the first part, and no parts means a null
        // reference. Parts are added before the block runs, so the block sees them.
        parts.addAll(mutableParts)
        block.invoke(this)
    }

    /**
     * Creates a PolygonBuilder from an iterable of Points. The optional block allows points to
     * be edited directly.
     *
     * @param points the points to use.
     * @param block an optional configuration block.
     */
    public constructor(
        points: Iterable<Point>,
        spatialReference: SpatialReference? = null,
        block: PolygonBuilder.() -> Unit = {}
    ) : this(
        CorePolygonBuilder(
            spatialReference?.coreSpatialReference ?:
                points.firstOrNull()?.spatialReference?.coreSpatialReference
        )
    ) {
        // An explicit spatialReference overrides the first point's. Points are added in iteration
        // order before the block runs.
        for (point in points) {
            addPoint(point)
        }
        block.invoke(this)
    }

    /**
     * Converts this polygon to a polyline. A polyline is made of a single whole part. Points and
     * parts are appended in an alternating order.
     *
     * @return A polyline geometry representation of the polygon.
     */
    public fun toPolyline(): Polyline {
        // !! throws if the conversion yields null.
        return Polyline.Factory.convertToPublic(corePolygonBuilder.toPolyline())!!
    }

    /**
     * See [GeometryBuilder.replaceGeometry]
     */
    override fun replaceGeometry(geometry: Polygon?) {
        corePolygonBuilder.replaceGeometry(geometry?.corePolygon)
    }

    /**
     * See [GeometryBuilder.toGeometry]
     */
    override fun toGeometry(): Polygon {
        // The cast throws if the core result is not a CorePolygon, and !! throws on a null
        // conversion.
        return Polygon.Factory.convertToPublic(corePolygonBuilder.toGeometry() as CorePolygon)!!
    }

    internal object Factory : WrappingFactory<CorePolygonBuilder, PolygonBuilder>(::PolygonBuilder)

}
