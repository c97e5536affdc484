package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreSymbolAnchorPlacementMode

/**
 * The placement mode of a symbol anchor point in a geometry.
 */
public sealed class SymbolAnchorPlacementMode constructor(
    internal val coreSymbolAnchorPlacementMode: CoreSymbolAnchorPlacementMode
) {

    /**
     * The symbol is positioned by absolute displacement.
     */
    public object Absolute : SymbolAnchorPlacementMode(CoreSymbolAnchorPlacementMode.ABSOLUTE)

    internal object Factory {
        fun convertToPublic(coreSymbolAnchorPlacementMode: CoreSymbolAnchorPlacementMode): SymbolAnchorPlacementMode {
            return when (coreSymbolAnchorPlacementMode) {
                CoreSymbolAnchorPlacementMode.RELATIVE -> Relative
                CoreSymbolAnchorPlacementMode.ABSOLUTE -> Absolute
                else -> {
                    // Any core value other than RELATIVE or ABSOLUTE throws instead of falling
                    // back to a default mode.
                    throw IllegalArgumentException("Could not convert internal CoreSymbolAnchorPlacementMode enum value to public type.")
                }
            }
        }
    }

    /**
     * The symbol is positioned by relative displacement.
     */
    public object Relative : SymbolAnchorPlacementMode(CoreSymbolAnchorPlacementMode.RELATIVE)
}
