/*
 * Pairs each marker style singleton with a core enum value. convertToPublic maps a core value back
 * to its singleton, and any core value other than NONE or ARROW throws IllegalArgumentException.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreSimpleLineSymbolMarkerStyle

/**
 * The marker style enums of a SimpleLineSymbol.
 *
 */
public sealed class SimpleLineSymbolMarkerStyle private constructor(
    internal val coreSimpleLineSymbolMarkerStyle: CoreSimpleLineSymbolMarkerStyle
    ) {
    /**
     * Arrow marker style.
     */
    public object Arrow : SimpleLineSymbolMarkerStyle(CoreSimpleLineSymbolMarkerStyle.ARROW)

    /**
     * No marker style.
     */
    public object None : SimpleLineSymbolMarkerStyle(CoreSimpleLineSymbolMarkerStyle.NONE)

    public object Factory {
        /**
         * Returns the shared object, so results can be compared with ===.
         */
        public fun convertToPublic(coreSimpleLineSymbolMarkerStyle: CoreSimpleLineSymbolMarkerStyle): SimpleLineSymbolMarkerStyle =
            when (coreSimpleLineSymbolMarkerStyle) {
                CoreSimpleLineSymbolMarkerStyle.NONE -> None
                CoreSimpleLineSymbolMarkerStyle.ARROW -> Arrow
                else -> throw IllegalArgumentException("Could not convert internal CoreSimpleLineSymbolMarkerStyle enum value to public type.")
            }
    }
}
