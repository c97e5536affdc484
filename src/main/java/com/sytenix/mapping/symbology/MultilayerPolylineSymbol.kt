/*
 * Wraps a CoreMultilayerPolylineSymbol as a public polyline symbol built from symbol layers.
 * Construction creates the core object, and the init block then registers this wrapper with
 * Factory when addToCache is set. width is a pass-through property on the core object. clone
 * copies the core symbol and converts the copy through Factory, and the !! throws if that
 * conversion yields null.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreMultilayerPolylineSymbol
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A multilayer polyline symbol composed of any number of symbol layers.
 */
public class MultilayerPolylineSymbol internal constructor(
    internal val coreMultilayerPolylineSymbol: CoreMultilayerPolylineSymbol,
    addToCache: Boolean
) : MultilayerSymbol(coreMultilayerPolylineSymbol) {

    init {
        // The public constructor below always passes true. When false is passed, this block does
        // not register the wrapper.
        if (addToCache) {
            Factory.cache(coreMultilayerPolylineSymbol, this)
        }
    }

    /**
     * The width of the symbol.
     */
    public var width: Float
        get() = coreMultilayerPolylineSymbol.width
        set(value) {
            // The setter writes straight to the core symbol, and this wrapper stores no copy of
            // width. The getter therefore always reads the core's current value.
            coreMultilayerPolylineSymbol.width = value
        }

    /**
     * Creates a copy of this MultilayerPolylineSymbol.
     */
    override fun clone(): MultilayerPolylineSymbol = Factory.convertToPublic(
        coreMultilayerPolylineSymbol.clone() as CoreMultilayerPolylineSymbol
    )!!

    /**
     * Instantiates a new polyline symbol composed of [symbolLayers], with optional [referenceProperties].
     */
    public constructor(
        symbolLayers: Iterable<SymbolLayer>,
        referenceProperties: SymbolReferenceProperties? = null
    ) :
            this(
                coreMultilayerPolylineSymbol = CoreMultilayerPolylineSymbol(
                    symbolLayers.createCoreVector(CoreElementType.SYMBOLLAYER),
                    referenceProperties?.coreSymbolReferenceProperties
                ),
                addToCache = true
            ) {
        // This is set only after the core symbol is built and cached. It keeps the same
        // SymbolReferenceProperties object the caller passed, or null.
        _referenceProperties = referenceProperties
    }

    /**
     * The Factory is given the internal constructor reference to build wrappers from core objects.
     * It is also the target of the init block's cache call.
     */
    public object Factory : WrapperCachingFactory<CoreMultilayerPolylineSymbol, MultilayerPolylineSymbol>(::MultilayerPolylineSymbol)
}
