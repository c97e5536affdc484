package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreSymbolSizeUnits

/**
 * The supported units of measurement used for symbol sizes.
 */
public sealed class SymbolSizeUnits private constructor(
    internal val coreSymbolSizeUnits: CoreSymbolSizeUnits
) {
    public object Factory {
        /**
         * Only DIPS and METERS have public counterparts. Any other core value throws
         * IllegalArgumentException.
         */
        fun convertToPublic(coreSymbolSizeUnits: CoreSymbolSizeUnits): SymbolSizeUnits {
            return when (coreSymbolSizeUnits) {
                CoreSymbolSizeUnits.DIPS -> Dips
                CoreSymbolSizeUnits.METERS -> Meters
                else -> throw IllegalArgumentException("Could not convert internal CoreSymbolSizeUnits enum value to public type.")
            }
        }
    }

    /**
     * Indicates the symbol size is measured in Density-Independent Pixels (DIPs).
     */
    public object Dips : SymbolSizeUnits(CoreSymbolSizeUnits.DIPS)

    /**
     * Indicates the symbol size is measured in meters.
     */
    public object Meters : SymbolSizeUnits(CoreSymbolSizeUnits.METERS)
}
