package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreUnsupportedSymbol
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A symbol that represents a fall back when the representation in JSON is not supported by the current ArcGIS Maps SDK version.
 * This class can be used to preserve existing [Symbol] from JSON allowing a different round trip of the information.
 * This class does not provide any symbol but will round trip it in JSON without alterations to ensure no information is lost.
 */
public class UnsupportedSymbol internal constructor(
    internal val coreUnsupportedSymbol: CoreUnsupportedSymbol,
    addToCache: Boolean
) : Symbol(coreUnsupportedSymbol) {

    /**
     * Registers this wrapper so Factory lookups for this core symbol can return this instance.
     */
    init {
        if (addToCache) {
            Factory.cache(coreUnsupportedSymbol, this)
        }
    }

    /**
     * Clones the core symbol and wraps the copy. A failed cast or a null from Factory throws.
     */
    public override fun clone(): UnsupportedSymbol =
        Factory.convertToPublic(coreUnsupportedSymbol.clone() as CoreUnsupportedSymbol)!!

    internal object Factory : WrapperCachingFactory<CoreUnsupportedSymbol, UnsupportedSymbol>(::UnsupportedSymbol)
}
