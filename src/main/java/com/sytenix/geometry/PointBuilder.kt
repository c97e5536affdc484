package com.sytenix.geometry

import com.sytenix.internal.jni.CorePoint
import com.sytenix.internal.jni.CorePointBuilder
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Used to modify or build Point geometries.
 *
 * A PointBuilder can be created using the geometry or using a SpatialReference, the spatial
 * reference can be retrieved using the `spatialReference`property.
 */
public class PointBuilder internal constructor(
    internal val corePointBuilder: CorePointBuilder
) : GeometryBuilder<Point>(corePointBuilder) {

    /**
     * Creates a PointBuilder using the supplied spatial reference.
     *
     * @param spatialReference the spatial reference to use. May be null.
     * @param block an optional configuration block.
     */
    public constructor(
        spatialReference: SpatialReference? = null,
        block: PointBuilder.() -> Unit = {}
    ) : this(
        corePointBuilder = CorePointBuilder(spatialReference?.coreSpatialReference)
    ) {
        // Runs after the core builder exists, so setters called inside the block change this new
        // builder.
        block.invoke(this)
    }

    /**
     * Creates a PointBuilder from a Point, the spatial reference of the PointBuilder will be
     * the same as the original geometry.
     *
     * @param point the original geometry to copy. May be null.
     * @param block an optional configuration block.
     */
    public constructor(
        point: Point?,
        block: PointBuilder.() -> Unit = {}
    ) : this(
        corePointBuilder = CorePointBuilder(point?.corePoint)
    ) {
        // A null point still yields a builder, created from CorePointBuilder(null). The block runs
        // after that copy has been made.
        block.invoke(this)
    }

    /**
     * The M (measure) value associated with this point.
     */
    public var m: Double
        get() = corePointBuilder.m
        set(value) {
            // Setters write straight to the core builder and nothing is cached here, so the
            // getters always read the current core value.
            corePointBuilder.m = value
        }

    /**
     * The x-coordinate of the point.
     */
    public var x: Double
        get() = corePointBuilder.x
        set(value) {
            corePointBuilder.x = value
        }

    /**
     * The y-coordinate of the point.
     */
    public var y: Double
        get() = corePointBuilder.y
        set(value) {
            corePointBuilder.y = value
        }

    /**
     * The z-coordinate of the point.
     */
    public var z: Double
        get() = corePointBuilder.z
        set(value) {
            corePointBuilder.z = value
        }

    /**
     * Normalizes a Point coordinate. Normalizes an x-coordinate of a Point to be within -180 and
     * 180 degrees. If the Point is outside the range, a multiple of 360 degrees is added or
     * subtracted, to bring the longitude value within this range. This only applies to Points in
     * a Geographic coordinate system.
     */
    internal fun normalize() {
        // Example in a geographic system: x = 190 becomes -170, because 360 is subtracted.
        corePointBuilder.normalize()
    }

    /**
     * Offsets the x- and y-coordinates of the point by the given amount. The offsetX and offsetY
     * parameters are added to the point's x and y coordinates.
     *
     * @param offsetX the x coordinate offset
     * @param offsetY the y coordinate offset
     */
    public fun offsetBy(offsetX: Double, offsetY: Double) {
        // Example: a point at (10, 20) offset by (1, -2) becomes (11, 18).
        corePointBuilder.offsetBy(offsetX, offsetY)
    }

    /**
     * Sets the x- and y-coordinates of the point.
     *
     * @param x the new x
     * @param y the new y
     */
    public fun setXy(x: Double, y: Double) {
        corePointBuilder.setXY(x, y)
    }

    /**
     * Normalizes a Point coordinate. Normalizes an x-coordinate of a Point to be within the
     * origin bounds of the supplied envelope. If the Point is outside the range, a multiple of
     * 360 degrees is added or subtracted, to bring the longitude value within this range. This
     * only applies to Points in a Geographic coordinate system.
     *
     * @param envelope the envelope to use as the normalization bounds. WrapX must be true
     * for correct normalization.
     */
    internal fun normalize(envelope: Envelope) {
        // WrapX must be true on the envelope for the result to be correct.
        corePointBuilder.normalizeToEnvelope(envelope.coreEnvelope)
    }

    /**
     * See [GeometryBuilder.replaceGeometry]
     */
    override fun replaceGeometry(geometry: Point?) {
        corePointBuilder.replaceGeometry(geometry?.corePoint)
    }

    /**
     * See [GeometryBuilder.toGeometry]
     */
    override fun toGeometry(): Point {
        // The core builder returns a general geometry. The cast throws if it is not a CorePoint,
        // and !! throws if the conversion gives null.
        return Point.Factory.convertToPublic(corePointBuilder.toGeometry() as CorePoint)!!
    }

    /**
     * Normalizes a Point coordinate. Normalizes an x-coordinate of a Point to be within 180
     * degrees of the X origin of the supplied Point. If this point is outside the range, a
     * multiple of 360 degrees is added or subtracted, to bring the longitude value within this
     * range. This only applies to Points in a Geographic coordinate system.
     *
     * @param target the Point to use as the normalization reference.
     */
    internal fun normalize(target: Point) {
        // Example: with a target at x = 170, a point at x = -170 becomes 190, which lies within
        // 180 of the target.
        corePointBuilder.normalizeToPointClosestTo(target.corePoint)
    }

    internal object Factory : WrappingFactory<CorePointBuilder, PointBuilder>(::PointBuilder)
}
