package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreSimpleLineSymbolMarkerPlacement

/**
 * Indicates where to place markers along the line.
 *
 */
public sealed class SimpleLineSymbolMarkerPlacement private constructor(
    internal val coreSimpleLineSymbolMarkerPlacement: CoreSimpleLineSymbolMarkerPlacement
) {
    /**
     * Place marker for next segment being drawn without marker in the beginning of line.
     */
    public object Begin : SimpleLineSymbolMarkerPlacement(CoreSimpleLineSymbolMarkerPlacement.BEGIN)

    /**
     * Place marker for next segment being drawn in the beginning of line or in its end.
     * Suites, for example, for “two-side” arrow.
     */
    public object BeginAndEnd :
        SimpleLineSymbolMarkerPlacement(CoreSimpleLineSymbolMarkerPlacement.BEGINANDEND)

    /**
     * Place marker for previous segment being drawn without marker in the end of line.
     */
    public object End : SimpleLineSymbolMarkerPlacement(CoreSimpleLineSymbolMarkerPlacement.END)

    public object Factory {
        /**
         * An unknown core placement throws IllegalArgumentException. It does not fall back to End,
         * which is only the default in SimpleLineSymbol's constructor.
         */
        public fun convertToPublic(coreSimpleLineSymbolMarkerPlacement: CoreSimpleLineSymbolMarkerPlacement): SimpleLineSymbolMarkerPlacement =
            when (coreSimpleLineSymbolMarkerPlacement) {
                CoreSimpleLineSymbolMarkerPlacement.BEGIN -> Begin
                CoreSimpleLineSymbolMarkerPlacement.END -> End
                // Branch order is irrelevant, because each core value maps to exactly one
                // singleton object.
                CoreSimpleLineSymbolMarkerPlacement.BEGINANDEND -> BeginAndEnd
                else -> throw IllegalArgumentException("Could not convert internal CoreSimpleLineSymbolMarkerPlacement enum value to public type.")
            }
    }
}
