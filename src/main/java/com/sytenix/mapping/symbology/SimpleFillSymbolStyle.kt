package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreSimpleFillSymbolStyle

/**
 * The style enums of SimpleFillSymbol
 *
 */
public sealed class SimpleFillSymbolStyle private constructor(
    internal val coreSimpleFillSymbolStyle: CoreSimpleFillSymbolStyle
) {
    /**
     * A style that represents backward diagonal lines.
     */
    public object BackwardDiagonal : SimpleFillSymbolStyle(CoreSimpleFillSymbolStyle.BACKWARDDIAGONAL)

    /**
     * A style that represents cross-lines.
     */
    public object Cross : SimpleFillSymbolStyle(CoreSimpleFillSymbolStyle.CROSS)

    /**
     * A style that represents diagonal cross-lines.
     */
    public object DiagonalCross : SimpleFillSymbolStyle(CoreSimpleFillSymbolStyle.DIAGONALCROSS)

    /**
     * A style that represents forward diagonal lines.
     */
    public object ForwardDiagonal : SimpleFillSymbolStyle(CoreSimpleFillSymbolStyle.FORWARDDIAGONAL)

    /**
     * A style that represents horizontal lines.
     */
    public object Horizontal : SimpleFillSymbolStyle(CoreSimpleFillSymbolStyle.HORIZONTAL)

    /**
     * A style that represents an empty fill area.
     */
    public object Null : SimpleFillSymbolStyle(CoreSimpleFillSymbolStyle.NULL)

    /**
     * A style that represents a solid fill.
     */
    public object Solid : SimpleFillSymbolStyle(CoreSimpleFillSymbolStyle.SOLID)

    /**
     * A style that represents vertical lines.
     */
    public object Vertical : SimpleFillSymbolStyle(CoreSimpleFillSymbolStyle.VERTICAL)

    /**
     * This maps core style values back to the shared singleton objects, so each style has exactly
     * one public instance.
     */
    public object Factory {
        /**
         * Each core value needs its own branch here. An unmatched value reaches else and throws
         * IllegalArgumentException instead of returning a default.
         */
        public fun convertToPublic(coreSimpleFillSymbolStyle: CoreSimpleFillSymbolStyle): SimpleFillSymbolStyle =
            when (coreSimpleFillSymbolStyle) {
                CoreSimpleFillSymbolStyle.BACKWARDDIAGONAL -> BackwardDiagonal
                CoreSimpleFillSymbolStyle.CROSS -> Cross
                CoreSimpleFillSymbolStyle.DIAGONALCROSS -> DiagonalCross
                CoreSimpleFillSymbolStyle.FORWARDDIAGONAL -> ForwardDiagonal
                CoreSimpleFillSymbolStyle.HORIZONTAL -> Horizontal
                // Null is a style object meaning an empty fill, not a Kotlin null. This converter
                // never returns null.
                CoreSimpleFillSymbolStyle.NULL -> Null
                CoreSimpleFillSymbolStyle.SOLID -> Solid
                CoreSimpleFillSymbolStyle.VERTICAL -> Vertical
                else -> throw IllegalArgumentException("Could not convert internal CoreSimpleFillSymbolStyle enum value to public type.")
            }
    }
}
