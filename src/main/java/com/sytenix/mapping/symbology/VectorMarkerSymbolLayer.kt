/*
 * Wraps a core vector marker layer and exposes its elements as a public list. The secondary
 * constructor packs any iterable of elements into a core vector tagged as vector marker elements,
 * and with no argument it starts empty. Cloning copies the core layer and wraps the copy through
 * the factory.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreVectorMarkerSymbolLayer
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A vector marker that is composed of a list of [VectorMarkerSymbolElement]s.
 */
public class VectorMarkerSymbolLayer internal constructor(
    internal val coreVectorMarkerSymbolLayer: CoreVectorMarkerSymbolLayer
) : MarkerSymbolLayer(coreVectorMarkerSymbolLayer) {

    /**
     * Stays uninitialized until the first read of vectorMarkerSymbolElements; every later read
     * returns this same list object.
     */
    private lateinit var _vectorMarkerSymbolElements: MutableListImpl<VectorMarkerSymbolElement>

    /**
     * A list of [VectorMarkerSymbolElement]s that make up the vector marker.
     */
    public val vectorMarkerSymbolElements: List<VectorMarkerSymbolElement>
        get() {
            if (!::_vectorMarkerSymbolElements.isInitialized) {
                _vectorMarkerSymbolElements = coreVectorMarkerSymbolLayer.vectorMarkerSymbolElements.convertToPublic()
            }
            return _vectorMarkerSymbolElements
        }

    /**
     * Creates a [VectorMarkerSymbolLayer].
     */
    public constructor(vectorMarkerSymbolElements: Iterable<VectorMarkerSymbolElement> = mutableListOf()) : this(
        CoreVectorMarkerSymbolLayer(vectorMarkerSymbolElements.createCoreVector(CoreElementType.VECTORMARKERSYMBOLELEMENT))
    )

    /**
     * The cast expects the core clone to be a vector marker layer, and the factory result is
     * asserted non-null.
     */
    override fun clone(): VectorMarkerSymbolLayer =
        Factory.convertToPublic(coreVectorMarkerSymbolLayer.clone() as CoreVectorMarkerSymbolLayer)!!

    internal object Factory : WrappingFactory<CoreVectorMarkerSymbolLayer, VectorMarkerSymbolLayer>(::VectorMarkerSymbolLayer)
}
