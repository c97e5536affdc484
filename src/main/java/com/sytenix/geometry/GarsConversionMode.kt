package com.sytenix.geometry

import com.sytenix.internal.jni.CoreGARSConversionMode

/**
 * An enum that represents the conversion mode to use when converting a [Point] to a Global Area
 * Reference System (GARS) grid reference.
 */
public sealed class GarsConversionMode(internal val coreGarsConversionMode: CoreGARSConversionMode) {
    /**
     * The given coordinate is converted to a grid reference whose extent contains the coordinate with the location of
     * the coordinate being the center of the grid reference's extent.
     */
    public object Center : GarsConversionMode(CoreGARSConversionMode.CENTER)

    /**
     * The given coordinate is converted to a grid reference whose extent contains the coordinate with the location of
     * the coordinate being the lower left corner of the grid reference's extent.
     */
    public object LowerLeft : GarsConversionMode(CoreGARSConversionMode.LOWERLEFT)

    /**
     * Maps core values back to the singleton objects, so callers can compare with `===` and use
     * exhaustive `when` over the sealed class.
     */
    internal object Factory {
        fun convertToPublic(coreGarsConversionMode: CoreGARSConversionMode): GarsConversionMode {
            // Any core value other than CENTER or LOWERLEFT raises IllegalArgumentException. A new
            // core constant needs its own branch here.
            return when (coreGarsConversionMode) {
                CoreGARSConversionMode.CENTER -> Center
                CoreGARSConversionMode.LOWERLEFT -> LowerLeft
                else -> throw IllegalArgumentException("Could not convert internal CoreGARSConversionMode enum value to public type.")
            }
        }
    }
}
