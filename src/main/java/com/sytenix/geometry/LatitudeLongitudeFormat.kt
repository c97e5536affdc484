/*
 * Maps the native latitude/longitude format enum to three public singletons, each holding its core
 * value for passing back to native code, while Factory converts core values from native code into
 * the matching singleton.
 */
package com.sytenix.geometry

import com.sytenix.internal.jni.CoreLatitudeLongitudeFormat

/**
 * Describes the latitude and longitude formats.
 */
public sealed class LatitudeLongitudeFormat(
    internal val coreLatitudeLongitudeFormat: CoreLatitudeLongitudeFormat
) {
    /**
     * Decimal degrees format.
     */
    public object DecimalDegrees : LatitudeLongitudeFormat(CoreLatitudeLongitudeFormat.DECIMALDEGREES)

    /**
     * Degrees-decimal minutes format.
     */
    public object DegreesDecimalMinutes :
        LatitudeLongitudeFormat(CoreLatitudeLongitudeFormat.DEGREESDECIMALMINUTES)

    /**
     * Degrees-minutes-seconds format.
     */
    public object DegreesMinutesSeconds :
        LatitudeLongitudeFormat(CoreLatitudeLongitudeFormat.DEGREESMINUTESSECONDS)

    internal object Factory {
        /**
         * Picks the singleton by core value; any value other than the three listed throws
         * IllegalArgumentException instead of returning null.
         */
        internal fun convertToPublic(coreLatitudeLongitudeFormat: CoreLatitudeLongitudeFormat) =
            when (coreLatitudeLongitudeFormat) {
                // For example, DECIMALDEGREES returns DecimalDegrees, whose stored core value is
                // DECIMALDEGREES again, so converting there and back gives the same value.
                CoreLatitudeLongitudeFormat.DECIMALDEGREES -> DecimalDegrees
                CoreLatitudeLongitudeFormat.DEGREESDECIMALMINUTES -> DegreesDecimalMinutes
                CoreLatitudeLongitudeFormat.DEGREESMINUTESSECONDS -> DegreesMinutesSeconds
                else -> throw IllegalArgumentException("Could not convert internal CoreLatitudeLongitudeFormat enum value to public type.")
            }
    }
}
