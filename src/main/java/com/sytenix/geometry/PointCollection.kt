/*
 * Presents a native immutable point collection as a read-only Kotlin List of Points. Size,
 * emptiness, indexing and indexOf go straight to the core collection, while contains and
 * lastIndexOf use the AbstractList defaults, which walk the list through get. Each get wraps the
 * core point in a Point.
 */
package com.sytenix.geometry

import com.sytenix.internal.jni.CoreImmutablePointCollection
import com.sytenix.internal.wrapping.WrappingFactory
import kotlin.collections.AbstractList

/**
 * An ordered, immutable collection of Points.
 */
public class PointCollection internal constructor(
    internal val coreImmutablePointCollection: CoreImmutablePointCollection
) : AbstractList<Point>() {

    override val size: Int
        get() = coreImmutablePointCollection.size.toInt()

    /**
     * The spatial reference of the point collection.
     */
    private var _spatialReference: SpatialReference? = null
    /**
     * The first non-null result is cached in _spatialReference; a null result is not kept, so the
     * core collection is asked again on the next read.
     */
    public val spatialReference: SpatialReference?
        get() = _spatialReference
            ?: SpatialReference.Factory.convertToPublic(coreImmutablePointCollection.spatialReference).also {
                _spatialReference = it
            }

    override fun isEmpty(): Boolean =
        coreImmutablePointCollection.isEmpty

    override fun contains(element: Point): Boolean = super.contains(element)

    /**
     * The !! throws if the core point cannot be wrapped.
     */
    override operator fun get(index: Int): Point =
        Point.Factory.convertToPublic(coreImmutablePointCollection.getPoint(index))!!

    override fun indexOf(element: Point): Int =
        coreImmutablePointCollection.indexOf(element.corePoint).toInt()

    override fun lastIndexOf(element: Point): Int = super.lastIndexOf(element)

    internal object Factory : WrappingFactory<CoreImmutablePointCollection, PointCollection>(::PointCollection)
}
