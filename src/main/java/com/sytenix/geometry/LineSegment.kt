package com.sytenix.geometry

import com.sytenix.internal.jni.CoreLineSegment
import com.sytenix.internal.wrapping.WrappingFactory
import kotlin.math.abs

/**
 * Represents a Line Segment. The units of line segments are linear units.
 */
public class LineSegment internal constructor(
    internal val coreLineSegment: CoreLineSegment
) : Segment(coreLineSegment) {

    /**
     * Creates a LineSegment from start and end coordinates with the given spatial reference.
     *
     * @param xStart x-coordinate of the start point.
     * @param yStart y-coordinate of the start point.
     * @param zStart z-coordinate of the start point.
     * @param xEnd x-coordinate of the end point.
     * @param yEnd y-coordinate of the end point.
     * @param zEnd z-coordinate of the end point.
     * @param spatialReference a spatial reference object.
     */
    public constructor(
        xStart: Double,
        yStart: Double,
        zStart: Double,
        xEnd: Double,
        yEnd: Double,
        zEnd: Double,
        spatialReference: SpatialReference? = null
    ) : this(
        CoreLineSegment(
            xStart,
            yStart,
            zStart,
            xEnd,
            yEnd,
            zEnd,
            spatialReference?.let { it.coreSpatialReference }
        )
    ) {
        // Keeps the caller's spatial reference object on the segment. It stays null when none was
        // given.
        this._spatialReference = spatialReference
    }

    /**
     * Creates a LineSegment from start and end coordinates with the given spatial reference.
     *
     * @param xStart x-coordinate of the start point.
     * @param yStart y-coordinate of the start point.
     * @param xEnd x-coordinate of the end point.
     * @param yEnd y-coordinate of the end point.
     * @param spatialReference a spatial reference object.
     */
    public constructor(
        xStart: Double,
        yStart: Double,
        xEnd: Double,
        yEnd: Double,
        spatialReference: SpatialReference? = null
    ) : this(
        CoreLineSegment(xStart, yStart, xEnd, yEnd, spatialReference?.let { it.coreSpatialReference })
    ) {
        // Same as the 3D constructor: stores the given spatial reference, or null.
        this._spatialReference = spatialReference
    }

    /**
     * Creates a LineSegment with the given spatial reference.
     *
     * @param startPoint a Point.
     * @param endPoint a Point.
     * @param spatialReference a spatial reference object.
     */
    public constructor(
        startPoint: Point,
        endPoint: Point,
        spatialReference: SpatialReference? = null
    ) : this(
        CoreLineSegment(
            startPoint.corePoint,
            endPoint.corePoint,
            spatialReference?.let { it.coreSpatialReference }
        )
    ) {
        // The caller's point objects are kept as the segment's start and end, together with the
        // spatial reference below.
        this._startPoint = startPoint
        this._endPoint = endPoint
        this._spatialReference = spatialReference
    }

    internal object Factory : WrappingFactory<CoreLineSegment, LineSegment>(::LineSegment)

    public companion object {

        /**
         * Creates LineSegment from a starting Point given a length and angle.
         * @param startPoint The starting point of the LineSegment. Must not be empty.
         * @param angleRadians Angle in radians. Must be finite.
         * @param length The length of the LineSegment. Must be finite.
         *
         * @return LineSegment created from this method.
         */
        public fun createLineAtAngleFromStartPoint(
            startPoint: Point,
            angleRadians: Double,
            length: Double
        ): LineSegment {
            // Checked here, so an empty start point fails with IllegalArgumentException before
            // reaching the core call.
            require(!(startPoint.isEmpty)) { "startPoint must not be empty." }
            // This rejects both NaN and infinity. abs(-Infinity) is Infinity, which is greater
            // than MAX_VALUE, and any comparison with NaN is false.
            require(abs(angleRadians) <= Double.MAX_VALUE) { "angleRadians must be finite." }
            // Same finite check as the angle. Negative finite lengths still pass.
            require(abs(length) <= Double.MAX_VALUE) { "length must be finite." }
            // The !! throws NullPointerException if the factory returns no wrapper.
            return Factory.convertToPublic(
                CoreLineSegment.createLineAtAngleFromStartPoint(
                    startPoint.corePoint,
                    angleRadians,
                    length
                )
            )!!
        }
    }
}
