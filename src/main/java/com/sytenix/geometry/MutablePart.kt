package com.sytenix.geometry

import com.sytenix.internal.jni.CoreMutablePart
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A mutable part is a part of either a polygon or a polyline.
 * */
public class MutablePart public constructor(
    internal val coreMutablePart: CoreMutablePart
) : AbstractMutableList<Segment>() {

    public object Factory : WrappingFactory<CoreMutablePart, MutablePart>(
        { MutablePart(it) }
    )

    public companion object {
        /**
         * Create a MutablePart with the given points and spatial reference. If the provided
         * spatialReference is null and the points have a non-null spatial reference, the first
         * point's spatial reference is used. If the provided spatialReference is null and the
         * points have a null spatial reference, then the geometry's spatial reference will also be
         * null.
         */
        public fun createWithPoints(
            points: Iterable<Point>,
            spatialReference: SpatialReference? = null,
        ): MutablePart {
            return MutablePart(
                spatialReference = spatialReference ?: points.firstOrNull()?.spatialReference
            ).apply {
                // The points are appended in iteration order, so the first point becomes the
                // part's start point.
                points.forEach(this::addPoint)
            }
        }

        /**
         * Create a MutablePart from a [list][Iterable] of [Segment] and a [SpatialReference] for
         * the resulting Part. If the provided spatialReference is null and the segments have a
         * non-null spatial reference, the first segment's spatial reference is used. If the
         * provided spatialReference is null and the segments have a null spatial reference, then
         * the part's spatial reference will also be null.
         */
        public fun createWithSegments(
            segments: Iterable<Segment>,
            spatialReference: SpatialReference? = null
        ): MutablePart {
            // Each segment is appended at the current segment count, which keeps the input order.
            return MutablePart(spatialReference = spatialReference ?: segments.firstOrNull()?.spatialReference).apply {
                segments.forEach {
                    add(it)
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    public val points: Iterable<Point> = object : AbstractList<Point>() {
        override val size: Int
            get() = pointCount

        override fun get(index: Int): Point = getPoint(index)

        override fun contains(element: Point): Boolean = super.contains(element)

        override fun indexOf(element: Point): Int = super.indexOf(element)

        override fun lastIndexOf(element: Point): Int = super.lastIndexOf(element)
    }

    /**
     * The number of segments in this part.
     */
    override val size: Int
        get() = segmentCount

    private var _spatialReference: SpatialReference? = null

    /**
     * The [SpatialReference] associated with the MutablePart.
     *
     * See also: [SpatialReference].
     */
    public val spatialReference: SpatialReference?
        get() = _spatialReference
            ?: SpatialReference.Factory.convertToPublic(coreMutablePart.spatialReference).also {
                _spatialReference = it
            }

    public constructor(
        spatialReference: SpatialReference? = null,
    ) : this(
        CoreMutablePart(spatialReference?.coreSpatialReference),
    ) {
        // The cache is seeded with the given reference, so the getter does not wrap the core
        // reference again.
        _spatialReference = spatialReference
    }

    /**
     * The core part is cleared in one call, rather than removing elements one by one.
     */
    override fun clear() {
        coreMutablePart.removeAll()
    }

    /**
     * The first [Point] in a MutablePart.
     */
    public val startPoint: Point?
        get() = Point.Factory.convertToPublic(coreMutablePart.getStartPoint())

    /**
     * The last point in a MutablePart.
     */
    public val endPoint: Point?
        get() = Point.Factory.convertToPublic(coreMutablePart.getEndPoint())

    /**
     * The number of points in this part.
     */
    public val pointCount: Int
        get() = coreMutablePart.pointCount.toInt()

    /**
     * Retrieve the [Point] at the given index parameter.
     */
    public fun getPoint(pointIndex: Int): Point =
        Point.Factory.convertToPublic(coreMutablePart.getPoint(pointIndex))!!

    override operator fun get(index: Int): Segment =
        Segment.Factory.convertToPublic(coreMutablePart.getSegment(index))!!

    /**
     * AbstractMutableList sends add(element) here with index equal to size, which is the segment
     * count.
     */
    override fun add(index: Int, element: Segment) {
        coreMutablePart.insertSegment(index, element.coreSegment)
    }

    override fun removeAt(index: Int): Segment {
        // The old segment is read before removal so that it can be returned. Reading it afterwards
        // would give the next segment or fail.
        val oldSegment = get(index)
        coreMutablePart.removeSegment(index)
        return oldSegment
    }

    override operator fun set(index: Int, element: Segment): Segment {
        // The old segment is read before it is replaced. Reading it afterwards would return the
        // new segment.
        val oldSegment = get(index)
        coreMutablePart.setSegment(index, element.coreSegment)
        return oldSegment
    }

    public val segmentCount: Int
        get() = coreMutablePart.segmentCount.toInt()

    /**
     * Whether this part contains curve segments.
     */
    public val hasCurves: Boolean
        get() = coreMutablePart.hasCurves


    override fun isEmpty(): Boolean = coreMutablePart.isEmpty

    /**
     * Retrieve the segment index associated with the given start point index.
     */
    public fun getSegmentIndexFromStartPointIndex(pointIndex: Int): Int = try {
        coreMutablePart.getSegmentIndexFromStartPointIndex(pointIndex).toInt()
    } catch (e: IndexOutOfBoundsException) {
        -1
    }


    /**
     * Retrieve the start point index associated with the given segment index.
     */
    public fun getStartPointIndexFromSegmentIndex(segmentIndex: Int): Int =
        try {
            coreMutablePart.getStartPointIndexFromSegmentIndex(segmentIndex).toInt()
        } catch (e: IndexOutOfBoundsException) {
            -1
        }


    /**
     * Retrieve the segment index associated with the given end point index.
     */
    public fun getSegmentIndexFromEndPointIndex(pointIndex: Int): Int = try {
        coreMutablePart.getSegmentIndexFromEndPointIndex(pointIndex).toInt()
    } catch (e: IndexOutOfBoundsException) {
        -1
    }


    /**
     * Retrieve the end point index associated with the given segment index.
     */
    public fun getEndPointIndexFromSegmentIndex(segmentIndex: Int): Int = try {
        coreMutablePart.getEndPointIndexFromSegmentIndex(segmentIndex).toInt()
    } catch (e: IndexOutOfBoundsException) {
        -1
    }

    public fun addPoint(point: Point) {
        coreMutablePart.addPoint(point.corePoint)
    }

    public fun addPoints(points: Iterable<Point>) {
        // Using the current point count as the start index appends the points to the end.
        addPoints(pointCount, points)
    }

    public fun addPoints(startIndex: Int, points: Iterable<Point>) {
        var index = startIndex
        // Each point goes in at the next index, so the batch keeps its order. For example,
        // starting at 2 with A and B puts A at 2 and B at 3.
        for (point in points) {
            addPoint(index, point)
            index++
        }
    }

    public fun addPoint(x: Double, y: Double) {
        coreMutablePart.addPointXY(x, y)
    }

    public fun addPoint(pointIndex: Int, x: Double, y: Double) {
        coreMutablePart.insertPointXY(pointIndex, x, y)
    }

    public fun addPoint(x: Double, y: Double, z: Double) {
        coreMutablePart.addPointXYZ(x, y, z)
    }

    public fun addPoint(pointIndex: Int, x: Double, y: Double, z: Double) {
        coreMutablePart.insertPointXYZ(pointIndex, x, y, z)
    }

    public fun addPoint(pointIndex: Int, point: Point) {
        coreMutablePart.insertPoint(pointIndex, point.corePoint)
    }

    public fun removePoint(pointIndex: Int): Point {
        // The old point is read before removal so that it can be returned.
        val oldPoint = getPoint(pointIndex)
        coreMutablePart.removePoint(pointIndex)
        return oldPoint
    }

    public fun setPoint(pointIndex: Int, point: Point): Point {
        // The old point is read before it is overwritten, so the previous value is returned.
        val oldPoint = getPoint(pointIndex)
        coreMutablePart.setPoint(pointIndex, point.corePoint)
        return oldPoint
    }
}
