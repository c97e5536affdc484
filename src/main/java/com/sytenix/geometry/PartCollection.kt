/*
 * Presents a native immutable part collection as a read-only List of Part. Size, emptiness, lookup
 * and indexOf go to the core object, and each part is wrapped when read. The spatial reference is
 * converted once and then cached.
 */
package com.sytenix.geometry

import com.sytenix.internal.jni.CoreImmutablePartCollection
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * An immutable collection of parts.
 */
public class PartCollection(
    internal val coreImmutablePartCollection: CoreImmutablePartCollection
) : AbstractList<Part>() {

    override val size: Int
        get() = coreImmutablePartCollection.size.toInt()

    override fun isEmpty(): Boolean = coreImmutablePartCollection.isEmpty

    override operator fun contains(element: Part): Boolean = super.contains(element)

    /**
     * Wraps the core part through Part.Factory on every call, and the !! throws if that gives
     * null.
     */
    override operator fun get(index: Int): Part {
        return Part.Factory.convertToPublic(coreImmutablePartCollection.getPart(index))!!
    }

    /**
     * Matches on the element's core part, while contains and lastIndexOf scan with get and equals
     * instead.
     */
    override fun indexOf(element: Part): Int {
        return coreImmutablePartCollection.indexOf(element.coreImmutablePart).toInt()
    }

    override fun lastIndexOf(element: Part): Int = super.lastIndexOf(element)

    public object Factory :
        WrappingFactory<CoreImmutablePartCollection, PartCollection>(::PartCollection)

    /**
     * The spatial reference of this part collection.
     */
    public val spatialReference: SpatialReference?
        get() = _spatialReference ?: SpatialReference.Factory.convertToPublic(coreImmutablePartCollection.spatialReference)
            .also { _spatialReference = it }

    /**
     * A null conversion is not cached, so it is tried again on each read.
     */
    private var _spatialReference: SpatialReference? = null
}
