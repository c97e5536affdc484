package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreSimpleLineSymbolStyle

/** The style of the line symbol. */
public sealed class SimpleLineSymbolStyle(internal val coreSimpleLineSymbolStyle: CoreSimpleLineSymbolStyle) {
    /** The line is drawn using dashes. */
    public object Dash : SimpleLineSymbolStyle(CoreSimpleLineSymbolStyle.DASH)

    /** The line is drawn using a pattern of dashes and dots alternating. */
    public object DashDot : SimpleLineSymbolStyle(CoreSimpleLineSymbolStyle.DASHDOT)

    /** The line is drawn using a pattern of dashes and 2 dots alternating. */
    public object DashDotDot : SimpleLineSymbolStyle(CoreSimpleLineSymbolStyle.DASHDOTDOT)

    /** The line is drawn using dots. */
    public object Dot : SimpleLineSymbolStyle(CoreSimpleLineSymbolStyle.DOT)

    /** The line is drawn with longer-sized dashes. */
    public object LongDash : SimpleLineSymbolStyle(CoreSimpleLineSymbolStyle.LONGDASH)

    /** The line is drawn using longer-sized dashes followed by dots. */
    public object LongDashDot : SimpleLineSymbolStyle(CoreSimpleLineSymbolStyle.LONGDASHDOT)

    /** The line is not drawn. */
    public object Null : SimpleLineSymbolStyle(CoreSimpleLineSymbolStyle.NULL)

    /** The line is drawn with shorter-sized dashes. */
    public object ShortDash : SimpleLineSymbolStyle(CoreSimpleLineSymbolStyle.SHORTDASH)

    /** The line is drawn using a pattern of short-sized dashes followed by dots. */
    public object ShortDashDot : SimpleLineSymbolStyle(CoreSimpleLineSymbolStyle.SHORTDASHDOT)

    /** The line is drawn using a pattern of short-sized dashes followed by 2 dots. */
    public object ShortDashDotDot : SimpleLineSymbolStyle(CoreSimpleLineSymbolStyle.SHORTDASHDOTDOT)

    /** The line is drawn using short-sized dots. */
    public object ShortDot : SimpleLineSymbolStyle(CoreSimpleLineSymbolStyle.SHORTDOT)

    /** The line is drawn one continuous solid line. */
    public object Solid : SimpleLineSymbolStyle(CoreSimpleLineSymbolStyle.SOLID)

    /**
     * Maps a style value coming back from the core layer onto its singleton object, so callers can
     * compare styles by identity and use an exhaustive when over the sealed class.
     */
    internal object Factory {
        fun convertToPublic(coreSimpleLineSymbolStyle: CoreSimpleLineSymbolStyle): SimpleLineSymbolStyle {
            // Each public object needs exactly one branch here. A style added to the sealed class
            // without a matching branch cannot be read back. Any core value with no public
            // counterpart throws IllegalArgumentException instead of falling back to a default.
            return when (coreSimpleLineSymbolStyle) {
                CoreSimpleLineSymbolStyle.DASH -> Dash
                CoreSimpleLineSymbolStyle.DASHDOT -> DashDot
                CoreSimpleLineSymbolStyle.DASHDOTDOT -> DashDotDot
                CoreSimpleLineSymbolStyle.DOT -> Dot
                // NULL is a real style (the line is not drawn), not a missing value, so it maps to
                // the Null object.
                CoreSimpleLineSymbolStyle.NULL -> Null
                CoreSimpleLineSymbolStyle.SOLID -> Solid
                CoreSimpleLineSymbolStyle.LONGDASH -> LongDash
                CoreSimpleLineSymbolStyle.LONGDASHDOT -> LongDashDot
                CoreSimpleLineSymbolStyle.SHORTDASH -> ShortDash
                CoreSimpleLineSymbolStyle.SHORTDASHDOT -> ShortDashDot
                CoreSimpleLineSymbolStyle.SHORTDASHDOTDOT -> ShortDashDotDot
                CoreSimpleLineSymbolStyle.SHORTDOT -> ShortDot
                else -> throw IllegalArgumentException("Could not convert internal CoreSimpleLineSymbolStyle enum value to public type.")
            }
        }
    }
}
