package com.sytenix.geometry

import com.sytenix.internal.jni.CoreSegment

/**
 * Part contains [Segment], which are the building blocks of the geometry and define the underlying
 * shape. Each segment connects a start and endpoint, such as [LineSegment] or [CubicBezierSegment].
 */
public sealed class Segment(
    internal val coreSegment: CoreSegment
) {
    /**
     * The endpoints are converted from the core segment on first read and then cached.
     */
    internal lateinit var _endPoint: Point
    internal var _spatialReference: SpatialReference? = null
    internal lateinit var _startPoint: Point
    public val endPoint: Point
        get() {
            if (!::_endPoint.isInitialized) {
                _endPoint = Point.Factory.convertToPublic(coreSegment.getEndPoint())!!
            }

            return _endPoint
        }
    internal val objectType: SegmentType
        get() = SegmentType.Factory.convertToPublic(coreSegment.getObjectType())

    /**
     * Gets the [SpatialReference] associated with this Segment.
     */
    public val spatialReference: SpatialReference?
        get() {
            // A null spatial reference is never cached, so a segment without one queries the core
            // again on every read.
            if (_spatialReference == null) {
                _spatialReference =
                    SpatialReference.Factory.convertToPublic(coreSegment.getSpatialReference())
            }
            return _spatialReference
        }

    public val startPoint: Point
        get() {
            if (!::_startPoint.isInitialized) {
                _startPoint = Point.Factory.convertToPublic(coreSegment.getStartPoint())!!
            }

            return _startPoint
        }

    /**
     * Equality is decided by the wrapped core segments, not by wrapper identity. Two wrappers of
     * equal core segments are therefore equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null || other !is Segment) {
            return false
        }

        return this.coreSegment.equals(other.coreSegment)
    }

    override fun hashCode(): Int {
        // The core hash is narrowed with toInt(), so any high-order bits are dropped.
        return coreSegment.getHash().toInt()
    }

    /**
     * Returns whether the Segment is closed or not.
     */
    public fun isClosed(): Boolean {
        return coreSegment.getIsClosed()
    }

    public fun isCurve(): Boolean {
        return coreSegment.getIsCurve()
    }

    internal object Factory : SegmentFactory()
}
