package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLUnitsType

/**
 * The units used to specify the position of an item displayed in the viewport.
 *
 * KmlUnitsType defines how the xy coordinates are interpreted.
 */
public sealed class KmlUnitsType(
    internal val coreKmlUnitsType: CoreKMLUnitsType,
) {
    /**
     * Indicates that the xy coordinates are represented as a fraction from 0 - 1 of the screen.
     */
    public object Fraction : KmlUnitsType(CoreKMLUnitsType.FRACTION)

    /**
     * Indicates that the xy coordinates are represented in pixels.
     */
    public object Pixels : KmlUnitsType(CoreKMLUnitsType.PIXELS)

    /**
     * Indicates that the xy coordinates are represented in pixels, subtracted from the
     * screen's dimensions.
     */
    public object InsetPixels : KmlUnitsType(CoreKMLUnitsType.INSETPIXELS)

    /**
     * Maps a core enum value back to one of the singleton objects, so callers can compare results
     * by identity.
     */
    internal object Factory {
        fun convertToPublic(coreKmlUnitsType: CoreKMLUnitsType): KmlUnitsType {
            // Any core value without a public object here throws IllegalArgumentException instead
            // of returning null. A new core unit type needs both an object and a branch.
            return when (coreKmlUnitsType) {
                CoreKMLUnitsType.FRACTION -> Fraction
                CoreKMLUnitsType.PIXELS -> Pixels
                CoreKMLUnitsType.INSETPIXELS -> InsetPixels
                else -> throw IllegalArgumentException("Could not convert internal CoreKMLUnitsType enum value to public type.")
            }
        }
    }
}
