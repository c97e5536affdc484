package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreMultilayerPointSymbol
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A multilayer point symbol composed of any number of symbol layers.
 */
public class MultilayerPointSymbol internal constructor(
    internal val coreMultilayerPointSymbol: CoreMultilayerPointSymbol,
    addToCache: Boolean
) : MultilayerSymbol(coreMultilayerPointSymbol) {

    /**
     * The public constructor always passes true, registering the new core symbol with this
     * wrapper.
     */
    init {
        if (addToCache) {
            Factory.cache(coreMultilayerPointSymbol, this)
        }
    }

    /**
     * The rotation angle of the symbol.
     */
    public var angle: Float
        get() = coreMultilayerPointSymbol.angle
        set(value) {
            // No range check here; the value goes straight to the core symbol.
            coreMultilayerPointSymbol.angle = value
        }

    /**
     * The alignment of the symbol when rotating.
     */
    public var angleAlignment: SymbolAngleAlignment
        get() = SymbolAngleAlignment.Factory.convertToPublic(coreMultilayerPointSymbol.angleAlignment)
        set(value) {
            coreMultilayerPointSymbol.angleAlignment = value.coreSymbolAngleAlignment
        }

    /**
     * The size of the symbol.
     */
    public var size: Float
        get() = coreMultilayerPointSymbol.size
        set(value) {
            coreMultilayerPointSymbol.size = value
        }

    /**
     * Creates a copy of this MultilayerPointSymbol.
     */
    override fun clone(): MultilayerPointSymbol =
        Factory.convertToPublic(coreMultilayerPointSymbol.clone() as CoreMultilayerPointSymbol)!!

    /**
     * Instantiates a new point symbol composed of [symbolLayers], with optional [referenceProperties].
     */
    public constructor(
        symbolLayers: Iterable<SymbolLayer>,
        referenceProperties: SymbolReferenceProperties? = null
    ) :
            this(
                coreMultilayerPointSymbol = CoreMultilayerPointSymbol(
                    symbolLayers.createCoreVector(CoreElementType.SYMBOLLAYER),
                    referenceProperties?.coreSymbolReferenceProperties
                ),
                addToCache = true
            ) {
        // Runs after init, so the wrapper is already cached when this is set. Keeps the caller's
        // object, or null when omitted; the core symbol received only its core counterpart.
        _referenceProperties = referenceProperties
    }

    /**
     * Uses the internal two-argument constructor; clone unwraps its result with !!.
     */
    public object Factory : WrapperCachingFactory<CoreMultilayerPointSymbol, MultilayerPointSymbol>(::MultilayerPointSymbol)
}
