package com.sytenix.geometry

import com.sytenix.internal.jni.CoreImmutablePart
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Part is an immutable object containing segments and vertices.
 */
public class Part (internal val coreImmutablePart: CoreImmutablePart): AbstractList<Segment>() {

    /**
     * End point of this part.
     */
    public val endPoint: Point?
        get() = _endPoint ?: Point.Factory.convertToPublic(coreImmutablePart.endPoint).also { _endPoint = it }

    /**
     * Return the end point index for the given segment index.
     *
     * @param segmentIndex index of the segment
     */
    public fun getEndPointIndexFromSegmentIndex(segmentIndex: Int): Int =
        try {
            (coreImmutablePart.getEndPointIndexFromSegmentIndex(segmentIndex)).toInt()
        } catch (_: IndexOutOfBoundsException) {
            -1
        }

    /**
     * True if this part has curve segments.
     */
    public val hasCurves: Boolean
        get() = coreImmutablePart.hasCurves

    /**
     * Returns the point at the specified index in this part.
     *
     * @param pointIndex the index of the point to return
     */
    public fun getPoint(pointIndex: Int): Point =
        Point.Factory.convertToPublic(coreImmutablePart.getPoint(pointIndex))!!

    /**
     * The points of this part.
     */
    public val points: Iterable<Point> = object : AbstractList<Point>() {
        // This point view reads its size and elements from the core on every call. Its size is the
        // point count, while the part's own size is the segment count.
        override val size: Int
            get() = getPointCount()

        override operator fun get(index: Int): Point {
            return getPoint(index)
        }

        override fun contains(element: Point): Boolean {
            return super.contains(element)
        }

        override fun indexOf(element: Point): Int {
            return super.indexOf(element)
        }

        override fun lastIndexOf(element: Point): Int {
            return super.lastIndexOf(element)
        }
    }

    /**
     * Returns the number of points in this Part.
     */
    public fun getPointCount(): Int = (coreImmutablePart.pointCount).toInt()

    /**
     * Returns the number of segments in this Part.
     */
    public fun getSegmentCount(): Int = (coreImmutablePart.segmentCount).toInt()

    /**
     * Return the segment index for the given end point index.
     *
     * @param pointIndex index of the end point
     */
    public fun getSegmentIndexFromEndPointIndex(pointIndex: Int): Int =
        try {
            // An index the core rejects yields -1, the usual list value for "not found", instead
            // of an IndexOutOfBoundsException.
            coreImmutablePart.getSegmentIndexFromEndPointIndex(pointIndex).toInt()
        } catch (_: IndexOutOfBoundsException) {
            -1
        }

    /**
     * Returns the segment index for the given start point index.
     *
     * @param pointIndex index of the start point
     */
    public fun getSegmentIndexFromStartPointIndex(pointIndex: Int): Int =
        try {
            // The same -1 result applies to a start point index the core rejects.
            coreImmutablePart.getSegmentIndexFromStartPointIndex(pointIndex).toInt()
        } catch (_: IndexOutOfBoundsException) {
            -1
        }

    /**
     * The list elements are segments, so size counts segments; use getPointCount for vertices.
     */
    override val size: Int
        get() = coreImmutablePart.segmentCount.toInt()

    /**
     * Spatial reference of this part.
     */
    public val spatialReference: SpatialReference?
        get() = _spatialReference ?: SpatialReference.Factory.convertToPublic(
            coreImmutablePart.spatialReference
        ).also { _spatialReference = it }

    /**
     * Start point of this part.
     */
    public val startPoint: Point?
        get() = _startPoint ?: Point.Factory.convertToPublic(coreImmutablePart.startPoint).also { _startPoint = it }

    /**
     * Returns the start point index for the given segment index.
     *
     * @param segmentIndex index of the segment
     */
    public fun getStartPointIndexFromSegmentIndex(segmentIndex: Int): Int =
        try {
            // The same -1 result applies to a segment index the core rejects.
            coreImmutablePart.getStartPointIndexFromSegmentIndex(segmentIndex).toInt()
        } catch (_: IndexOutOfBoundsException) {
            -1
        }

    /**
     * These inherited lookups compare with ==, wrapping one segment per index visited.
     */
    override fun contains(element: Segment): Boolean = super.contains(element)

    override fun indexOf(element: Segment): Int = super.indexOf(element)

    /**
     * Emptiness is taken from the core, not derived from size.
     */
    override fun isEmpty(): Boolean = coreImmutablePart.isEmpty

    override fun lastIndexOf(element: Segment): Int = super.lastIndexOf(element)

    /**
     * The !! throws NullPointerException if the factory returns null for the core segment.
     */
    override operator fun get(index: Int): Segment {
        return Segment.Factory.convertToPublic(coreImmutablePart.getSegment(index))!!
    }

    public object Factory :
        WrappingFactory<CoreImmutablePart, Part>(::Part)

    /**
     * Backing caches for endPoint, spatialReference and startPoint. A null conversion is not
     * stored and is retried on the next read.
     */
    private var _endPoint: Point? = null

    private var _spatialReference: SpatialReference? = null

    private var _startPoint: Point? = null
}
