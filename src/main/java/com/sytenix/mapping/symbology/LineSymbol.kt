package com.sytenix.mapping.symbology

import com.sytenix.Color
import com.sytenix.internal.jni.CoreLineSymbol

/**
 * The abstract base class for line symbols.
 */
public sealed class LineSymbol(internal val coreLineSymbol: CoreLineSymbol) : Symbol(coreLineSymbol) {

    internal object Factory : LineSymbolFactory()

    /**
     * LineSymbolFactory only converts SimpleLineSymbol cores. Cloning any other core line symbol
     * type makes the factory return null, and the !! then throws NullPointerException.
     */
    public override fun clone(): LineSymbol = Factory.convertToPublic(coreLineSymbol.clone() as CoreLineSymbol)!!

    /**
     * Indicates whether antialiasing is enabled when this symbol is drawn.
     */
    public var antiAlias: Boolean
        get() = coreLineSymbol.antiAlias
        set(value) {
            coreLineSymbol.antiAlias = value
        }

    /**
     * Color of the line symbol.
     */
    public var color: Color
        get() = Color.Factory.convertToPublic(coreLineSymbol.color)!!
        set(value) {
            coreLineSymbol.color = value.coreColor
        }

    /**
     * The width of the line symbol in device-independent pixels (DIPs) for PictureLineSymbol, and points for other line symbols.
     */
    public var width: Float
        get() = coreLineSymbol.width
        set(value) {
            coreLineSymbol.width = value
        }

    /**
     * Equality is decided by the core objects. Two distinct wrappers over equal core symbols
     * compare equal.
     */
    override fun equals(other: Any?): Boolean = other is LineSymbol && coreLineSymbol == other.coreLineSymbol
}
