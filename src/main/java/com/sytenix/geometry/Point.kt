package com.sytenix.geometry

import com.sytenix.internal.jni.CorePoint
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * This class describes a point located at the intersection of an x,y vector.
 */
public class Point internal constructor(
    internal val corePoint: CorePoint
) : Geometry(corePoint) {

    /**
     * Creates a Point from the provided coordinates. If the optional spatialReference is not
     * set, the point can be used with any spatial reference.
     */
    public constructor(
        x: Double,
        y: Double,
        z: Double,
        spatialReference: SpatialReference? = null
    ) : this(
        CorePoint(
            x,
            y,
            z,
            spatialReference?.coreSpatialReference
        )
    ) {
        // Keeps the same SpatialReference object the caller passed, alongside the core reference
        // already given to CorePoint.
        _spatialReference = spatialReference
    }

    /**
     * Constructs a point from the provided x and y coordinates. The point has no true Z or M
     * values. If provided, the spatial reference describes the coordinate system of the x and y
     * coordinates. If it is not provided, the point can be used with any spatial reference.
     */
    public constructor(
        x: Double,
        y: Double,
        spatialReference: SpatialReference? = null
    ) : this(CorePoint(x, y, spatialReference?.coreSpatialReference)) {
        _spatialReference = spatialReference
    }

    /**
     * Creates a Point from the provided coordinates (non-optional values).
     */
     public constructor(
        x: Double,
        y: Double,
        z: Double? = null,
        m: Double? = null,
        spatialReference: SpatialReference? = null
    ) : this(createCorePoint(x, y, z, m, spatialReference))

    /**
     * Creates a WGS84 [Point] where the parameter order reflects the Latitude
     * and Longitude order.
     *
     * @param latitude in degrees
     * @param longitude in degrees
     */
    private constructor(
        latitude: Double,
        longitude: Double
    ) : this(createCorePoint(longitude, latitude, null, null, SpatialReference.wgs84()))

    /**
     * The M (measure) value associated with this point or `null` if it doesn't have an M
     * coordinate.
     */
    public val m: Double?
        get() = if (hasM) corePoint.m else null

    /**
     * The x-coordinate of the point.
     */
    public val x: Double
        get() = corePoint.x

    /**
     * The y-coordinate of the point.
     */
    public val y: Double
        get() = corePoint.y

    /**
     * The Z value associated with this point or `null` if it doesn't have a Z coordinate.
     */
    public val z: Double?
        get() = if (hasZ) corePoint.z else null

    /**
     * Wraps a CorePoint returned by the core in a Point. PointBuilder.toGeometry and
     * PointCollection.get convert their core results through this.
     */
    internal object Factory : WrappingFactory<CorePoint, Point>(::Point)

    public companion object {
        /**
         * Helper method to create the appropriate underlying [CorePoint] implementation.
         */
        internal fun createCorePoint(
            x: Double,
            y: Double,
            z: Double? = null,
            m: Double? = null,
            spatialReference: SpatialReference? = null
        ): CorePoint {
            // Checks both values first, then M alone, then Z alone, so each of the four
            // combinations picks its own core factory. Example: z = null, m = 5.0 takes the M-only
            // path.
            return if (z != null && m != null) {
                CorePoint.createWithZMSpatialReference(x, y, z, m, spatialReference?.coreSpatialReference)
            } else if (m != null) {
                CorePoint.createWithMSpatialReference(x, y, m, spatialReference?.coreSpatialReference)
            } else if (z != null) {
                CorePoint(x, y, z, spatialReference?.coreSpatialReference)
            } else {
                // Neither Z nor M, which gives the same 2D point as the x,y constructor.
                CorePoint(x, y, spatialReference?.coreSpatialReference)
            }
        }
    }
}
