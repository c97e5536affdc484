/*
 * Wraps a CoreTextSymbol as a cacheable MarkerSymbol.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreTextSymbol
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A symbol that draws text, such as a label.
 */
public class TextSymbol internal constructor(
    internal val coreTextSymbol: CoreTextSymbol,
    addToCache: Boolean
) : MarkerSymbol(coreTextSymbol) {

    /**
     * Registers this wrapper in Factory's cache only when addToCache is true.
     */
    init {
        if (addToCache) {
            Factory.cache(coreTextSymbol, this)
        }
    }

    override fun clone(): TextSymbol = Factory.convertToPublic(coreTextSymbol.clone() as CoreTextSymbol)!!

    /**
     * Compares the core objects, so two separate wrappers of one core symbol are equal.
     */
    override fun equals(other: Any?): Boolean = other is TextSymbol && coreTextSymbol == other.coreTextSymbol

    internal object Factory : WrapperCachingFactory<CoreTextSymbol, TextSymbol>(::TextSymbol)
}
