package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreVerticalAlignment

/**
 * Specifies the vertical alignment of the text relative to the location.
 */
public sealed class VerticalAlignment(
    internal val coreVerticalAlignment: CoreVerticalAlignment
) {
    /**
     * The text/graphic is aligned on its baseline at the location.
     */
    public object Baseline : VerticalAlignment(CoreVerticalAlignment.BASELINE)

    /**
     * The text/graphic is aligned above the location.
     */
    public object Bottom : VerticalAlignment(CoreVerticalAlignment.BOTTOM)

    /**
     * The text/graphic is centered on the top and bottom of the location.
     */
    public object Middle : VerticalAlignment(CoreVerticalAlignment.MIDDLE)

    /**
     * The text/graphic is aligned below the location.
     */
    public object Top : VerticalAlignment(CoreVerticalAlignment.TOP)

    /**
     * Maps core enum values back to the public singleton objects. Comparisons by identity
     * therefore hold.
     */
    internal object Factory {
        /**
         * Any core value without a matching public object falls to else and throws
         * IllegalArgumentException instead of returning null.
         */
        fun convertToPublic(coreVerticalAlignment: CoreVerticalAlignment): VerticalAlignment {
            return when (coreVerticalAlignment) {
                CoreVerticalAlignment.BASELINE -> Baseline
                CoreVerticalAlignment.BOTTOM -> Bottom
                CoreVerticalAlignment.MIDDLE -> Middle
                CoreVerticalAlignment.TOP -> Top
                else -> throw IllegalArgumentException("Could not convert internal CoreVerticalAlignment enum value to public type.")
            }
        }
    }
}
