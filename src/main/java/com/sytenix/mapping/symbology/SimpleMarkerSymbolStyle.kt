/*
 * Translates marker styles between the core enum and public singleton objects. Each object carries
 * its core value, which setters such as SimpleMarkerSymbol.style pass down.
 * Factory.convertToPublic maps a core value read back from a symbol to the matching object, so
 * repeated reads return the same instance.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreSimpleMarkerSymbolStyle

/**
 * Sealed, so the six objects below are the only possible styles and a when over them needs no else
 * branch.
 */
public sealed class SimpleMarkerSymbolStyle(
    internal val coreSimpleMarkerSymbolStyle: CoreSimpleMarkerSymbolStyle
) {
    /**
     * A circular style symbol.
     */
    public object Circle : SimpleMarkerSymbolStyle(CoreSimpleMarkerSymbolStyle.CIRCLE)

    /**
     * A cross style symbol.
     */
    public object Cross : SimpleMarkerSymbolStyle(CoreSimpleMarkerSymbolStyle.CROSS)

    /**
     * A diamond style symbol.
     */
    public object Diamond : SimpleMarkerSymbolStyle(CoreSimpleMarkerSymbolStyle.DIAMOND)

    /**
     * A square style symbol.
     */
    public object Square : SimpleMarkerSymbolStyle(CoreSimpleMarkerSymbolStyle.SQUARE)

    /**
     * A triangular style symbol.
     */
    public object Triangle : SimpleMarkerSymbolStyle(CoreSimpleMarkerSymbolStyle.TRIANGLE)

    /**
     * An X style symbol.
     */
    public object X : SimpleMarkerSymbolStyle(CoreSimpleMarkerSymbolStyle.X)

    /**
     * Not a caching factory: no wrappers are created, only the existing objects are returned.
     */
    internal object Factory {
        /**
         * Throws IllegalArgumentException for any core value that has no branch below.
         */
        fun convertToPublic(coreSimpleMarkerSymbolStyle: CoreSimpleMarkerSymbolStyle): SimpleMarkerSymbolStyle =
            when (coreSimpleMarkerSymbolStyle) {
                CoreSimpleMarkerSymbolStyle.CIRCLE -> Circle
                CoreSimpleMarkerSymbolStyle.CROSS -> Cross
                CoreSimpleMarkerSymbolStyle.DIAMOND -> Diamond
                CoreSimpleMarkerSymbolStyle.SQUARE -> Square
                CoreSimpleMarkerSymbolStyle.TRIANGLE -> Triangle
                CoreSimpleMarkerSymbolStyle.X -> X
                else -> throw IllegalArgumentException("Could not convert internal CoreSimpleMarkerSymbolStyle enum value to public type.")
            }
    }
}
