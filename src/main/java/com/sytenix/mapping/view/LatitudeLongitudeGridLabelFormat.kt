/*
 * Exposes the two core label formats as the only two public objects, since the constructor is
 * private. LatitudeLongitudeGrid's labelFormat setter passes an object's stored core value down,
 * and its getter uses Factory.convertToPublic to turn the core value back into the matching
 * object.
 */
package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreLatitudeLongitudeGridLabelFormat

/**
 * The label format for the [LatitudeLongitudeGrid].
 */
public sealed class LatitudeLongitudeGridLabelFormat private constructor(
    internal val coreLatitudeLongitudeGridLabelFormat: CoreLatitudeLongitudeGridLabelFormat,
) {

    /**
     * Degrees, minutes, and seconds, e.g. Lat: 34° 07' 14" OR Lat: 34° 07' 14" S.
     */
    public object DegreesMinutesSeconds : LatitudeLongitudeGridLabelFormat(
        CoreLatitudeLongitudeGridLabelFormat.DEGREESMINUTESSECONDS
    )

    /**
     * Decimal degrees, e.g. +34.123456 OR -34.123456.
     */
    public object DecimalDegrees : LatitudeLongitudeGridLabelFormat(
        CoreLatitudeLongitudeGridLabelFormat.DECIMALDEGREES
    )


    internal object Factory {
        /**
         * The same singleton comes back for a given core value, so callers can compare results
         * with ==. Any core value without a branch throws IllegalArgumentException.
         */
        fun convertToPublic(coreValue: CoreLatitudeLongitudeGridLabelFormat): LatitudeLongitudeGridLabelFormat =
            when (coreValue) {
                CoreLatitudeLongitudeGridLabelFormat.DEGREESMINUTESSECONDS -> DegreesMinutesSeconds
                CoreLatitudeLongitudeGridLabelFormat.DECIMALDEGREES -> DecimalDegrees
                else -> throw IllegalArgumentException("Could not convert internal CoreLatitudeLongitudeGridLabelFormat enum value to public type.")
            }
    }
}
