package com.sytenix.geometry

import com.sytenix.internal.jni.CoreMutablePartCollection
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A collection of parts ([MutablePart]). This collection is mutable.
 */
public class MutablePartCollection(
    internal val coreMutablePartCollection: CoreMutablePartCollection
) : AbstractMutableList<MutablePart>() {

    /**
     * Instantiates an empty part collection.
     *
     * @param spatialReference an optional spatial reference
     */
    public constructor(spatialReference: SpatialReference? = null) : this(
        CoreMutablePartCollection(spatialReference?.coreSpatialReference)
    ) {
        // Seeds the cache so the getter returns this same instance without converting back from
        // the core.
        _spatialReference = spatialReference
    }

    /**
     * Instantiates a part collection with the parts specified and optionally, a spatial reference.
     *
     * @param parts the collection of parts
     * @param spatialReference an optional spatial reference
     */
    public constructor (
        parts: Iterable<MutablePart>,
        spatialReference: SpatialReference? = null
    ) : this(spatialReference) {
        // Runs after the delegated constructor has built the core with the spatial reference;
        // addAll inserts each part through add(index, element).
        addAll(parts)
    }

    /**
     * The spatial reference of this Mutable part collection.
     */
    public val spatialReference: SpatialReference?
        get() = _spatialReference ?: SpatialReference.Factory.convertToPublic(
            coreMutablePartCollection.spatialReference
        ).also { _spatialReference = it }

    override val size: Int
        get() = coreMutablePartCollection.size.toInt()

    override fun isEmpty(): Boolean = coreMutablePartCollection.isEmpty

    override fun clear(): Unit = coreMutablePartCollection.removeAll()

    /**
     * The inherited contains walks the list with get and equals, while indexOf asks the core to
     * match the part's core handle.
     */
    override operator fun contains(element: MutablePart): Boolean = super.contains(element)

    override operator fun get(index: Int): MutablePart {
        return MutablePart.Factory.convertToPublic(coreMutablePartCollection.getPart(index))!!
    }

    override fun indexOf(element: MutablePart): Int {
        return coreMutablePartCollection.indexOf(element.coreMutablePart).toInt()
    }

    override fun lastIndexOf(element: MutablePart): Int = super.lastIndexOf(element)

    override fun add(index: Int, element: MutablePart): Unit =
        coreMutablePartCollection.insertPart(index, element.coreMutablePart)

    override fun remove(element: MutablePart): Boolean = super.remove(element)

    /**
     * Reads the part before removing it, because afterwards the same index refers to the next
     * part.
     */
    override fun removeAt(index: Int): MutablePart
        = get(index).also { coreMutablePartCollection.removePart(index) }

    override operator fun set(index: Int, element: MutablePart): MutablePart =
        get(index).also { coreMutablePartCollection.setPart(index, element.coreMutablePart) }

    public object Factory :
        WrappingFactory<CoreMutablePartCollection, MutablePartCollection>(::MutablePartCollection)

    /**
     * Backing cache for spatialReference. A null result is never stored, so while the core has
     * none, every read asks the core again.
     */
    private var _spatialReference: SpatialReference? = null
}
