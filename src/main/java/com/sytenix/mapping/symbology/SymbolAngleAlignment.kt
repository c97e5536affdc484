package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreSymbolAngleAlignment

/**
 * Whether this symbol's angle should be aligned to the map or the screen.
 */
public sealed class SymbolAngleAlignment constructor(
    internal val coreSymbolAngleAlignment: CoreSymbolAngleAlignment
) {

    internal object Factory {

        fun convertToPublic(coreSymbolAngleAlignment: CoreSymbolAngleAlignment): SymbolAngleAlignment {
            return when (coreSymbolAngleAlignment) {
                CoreSymbolAngleAlignment.MAP -> Map
                CoreSymbolAngleAlignment.SCREEN -> Screen
                else -> {
                    // Any core value other than MAP or SCREEN throws instead of being mapped to a
                    // default alignment.
                    throw IllegalArgumentException("Could not convert internal CoreSymbolAngleAlignment enum value to public type.")
                }
            }
        }
    }

    /**
     * Aligned to the map.
     */
    public object Map : SymbolAngleAlignment(CoreSymbolAngleAlignment.MAP)

    /**
     * Aligned to the screen.
     */
    public object Screen : SymbolAngleAlignment(CoreSymbolAngleAlignment.SCREEN)
}
