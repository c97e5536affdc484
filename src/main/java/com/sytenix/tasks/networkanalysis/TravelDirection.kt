package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreTravelDirection

/**
 * Enum which specifies whether travel is to or from the facility.
 */
public sealed class TravelDirection(internal val coreTravelDirection: CoreTravelDirection) {
    /**
     * Travel is from the facility.
     */
    public object FromFacility : TravelDirection(CoreTravelDirection.FROMFACILITY)

    /**
     * Travel is to the facility.
     */
    public object ToFacility : TravelDirection(CoreTravelDirection.TOFACILITY)

    internal object Factory {

        /**
         * Maps each core direction to its singleton. An unrecognised core value throws
         * IllegalArgumentException rather than yielding null.
         */
        fun convertToPublic(coreTravelDirection: CoreTravelDirection) = when (coreTravelDirection) {
            CoreTravelDirection.FROMFACILITY -> FromFacility
            CoreTravelDirection.TOFACILITY -> ToFacility
            else -> throw IllegalArgumentException("Could not convert internal CoreTravelDirection enum value to public type.")
        }
    }
}
