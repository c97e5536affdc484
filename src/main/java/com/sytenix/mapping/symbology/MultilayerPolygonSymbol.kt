/*
 * Wraps a CoreMultilayerPolygonSymbol as a public polygon symbol built from symbol layers.
 * Construction creates the core object first. The init block then registers this wrapper with
 * Factory when addToCache is set, so the wrapper is tied to that core object. clone copies the
 * core symbol and passes the copy back through the same Factory to get a wrapper, and the !!
 * throws if none comes back.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreMultilayerPolygonSymbol
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A MultilayerPolygonSymbol defines how to draw polygon data.
 */
public class MultilayerPolygonSymbol internal constructor(
    internal val coreMultilayerPolygonSymbol: CoreMultilayerPolygonSymbol,
    addToCache: Boolean
) : MultilayerSymbol(coreMultilayerPolygonSymbol) {

    init {
        // The public constructor always passes true. When false is passed, the wrapper is built
        // but this block does not register it.
        if (addToCache) {
            Factory.cache(coreMultilayerPolygonSymbol, this)
        }
    }

    /**
     * Creates a copy of this MultilayerPolygonSymbol.
     */
    override fun clone(): MultilayerPolygonSymbol = Factory.convertToPublic(
        coreMultilayerPolygonSymbol.clone() as CoreMultilayerPolygonSymbol
    )!!

    /**
     * Instantiates a new polygon symbol composed of [symbolLayers], with optional [referenceProperties].
     */
    public constructor(
        symbolLayers: Iterable<SymbolLayer>,
        referenceProperties: SymbolReferenceProperties? = null
    ) :
            this(
                coreMultilayerPolygonSymbol = CoreMultilayerPolygonSymbol(
                    symbolLayers.createCoreVector(CoreElementType.SYMBOLLAYER),
                    referenceProperties?.coreSymbolReferenceProperties
                ),
                addToCache = true
            ) {
        // This runs after the primary constructor and init block. It keeps the caller's
        // referenceProperties wrapper, or null, in the inherited field.
        _referenceProperties = referenceProperties
    }

    public object Factory : WrapperCachingFactory<CoreMultilayerPolygonSymbol, MultilayerPolygonSymbol>(::MultilayerPolygonSymbol)
}
