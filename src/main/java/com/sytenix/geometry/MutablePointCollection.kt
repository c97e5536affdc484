package com.sytenix.geometry

import com.sytenix.internal.jni.CoreMutablePointCollection
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Mutable variant of [PointCollection].
 */
public class MutablePointCollection(
    internal val coreMutablePointCollection: CoreMutablePointCollection
) : AbstractMutableList<Point>() {

    /**
     * Instantiates an empty point collection.
     *
     * @param spatialReference an optional spatial reference
     */
    public constructor(spatialReference: SpatialReference? = null) : this(CoreMutablePointCollection(spatialReference?.coreSpatialReference)) {
        // Seeds the cache so the getter returns this same instance without a round trip through
        // the core.
        _spatialReference = spatialReference
    }

    /**
     * Instantiates a point collection with the points specified and optionally, a spatial reference.
     *
     * @param points the collection of points
     * @param spatialReference an optional spatial reference
     */
    public constructor (points: Iterable<Point>, spatialReference: SpatialReference? = null) : this(
        spatialReference
    ) {
        // Runs after the delegated constructor has created the core collection; each point goes in
        // through add(index, element).
        addAll(points)
    }

    /**
     * The spatial reference of this mutable point collection.
     */
    public val spatialReference: SpatialReference?
        get() = _spatialReference ?: SpatialReference.Factory.convertToPublic(coreMutablePointCollection.spatialReference)
            .also { _spatialReference = it }

    override val size: Int
        get() = coreMutablePointCollection.size.toInt()

    override fun isEmpty(): Boolean = coreMutablePointCollection.isEmpty

    override fun clear(): Unit = coreMutablePointCollection.removeAll()

    /**
     * The inherited contains iterates with get and equals, while indexOf asks the core to match
     * the point's core handle.
     */
    override operator fun contains(element: Point): Boolean = super.contains(element)

    override operator fun get(index: Int): Point {
        return Point.Factory.convertToPublic(coreMutablePointCollection.getPoint(index))!!
    }

    override fun indexOf(element: Point): Int {
        return coreMutablePointCollection.indexOf(element.corePoint).toInt()
    }

    override fun lastIndexOf(element: Point): Int = super.lastIndexOf(element)

    override fun add(index: Int, element: Point): Unit =
        coreMutablePointCollection.insertPoint(index, element.corePoint)

    /**
     * The inherited remove finds the first equal point by iteration, then deletes it by index
     * through removeAt.
     */
    override fun remove(element: Point): Boolean = super.remove(element)

    /**
     * Fetches the point first so it can be returned; after removal the index refers to the
     * following point.
     */
    override fun removeAt(index: Int): Point = get(index).also {
        coreMutablePointCollection.removePoint(index)
    }

    /**
     * Returns the point being replaced, read before the core overwrites that slot.
     */
    override operator fun set(index: Int, element: Point): Point = get(index).also {
        coreMutablePointCollection.setPoint(index, element.corePoint)
    }

    public object Factory :
        WrappingFactory<CoreMutablePointCollection, MutablePointCollection>(::MutablePointCollection)

    /**
     * Adds all the points of another point collection.
     */
    public fun add(points: PointCollection) {
        /**
         * Appends every point of the immutable collection in one core call rather than one insert
         * per point.
         */
        coreMutablePointCollection.addPointsFromImmutable(points.coreImmutablePointCollection)
    }

    /**
     * Adds all the points of another mutable point collection.
     */
    public fun add(points: MutablePointCollection) {
        // Adds the source's points through the core without wrapping each one as a Point.
        coreMutablePointCollection.addPoints(points.coreMutablePointCollection)
    }

    /**
     * Adds a location to the end of the collection.
     *
     * @param x the x coordinate
     * @param y the y coordinate
     */
    public fun add(x: Double, y: Double): Unit = coreMutablePointCollection.addPointXY(x, y)

    /**
     * Adds a location to the end of the collection.
     *
     * @param x the x coordinate
     * @param y the y coordinate
     * @param z the z coordinate
     */
    public fun add(x: Double, y: Double, z: Double): Unit =
        coreMutablePointCollection.addPointXYZ(x, y, z)

    /**
     * Inserts a location at [pointIndex] in the collection.
     *
     * @param pointIndex index of the location
     * @param x the x coordinate
     * @param y the y coordinate
     */
    public fun add(pointIndex: Int, x: Double, y: Double): Unit =
        coreMutablePointCollection.insertPointXY(pointIndex, x, y)

    /**
     * Inserts a location at [pointIndex] in the collection.
     *
     * @param pointIndex index of the location
     * @param x the x coordinate
     * @param y the y coordinate
     * @param z the z coordinate
     */
    public fun add(pointIndex: Int, x: Double, y: Double, z: Double): Unit =
        coreMutablePointCollection.insertPointXYZ(pointIndex, x, y, z)

    /**
     * Backing cache for spatialReference. A null result is never stored, so it is fetched again on
     * each read.
     */
    private var _spatialReference: SpatialReference? = null
}
