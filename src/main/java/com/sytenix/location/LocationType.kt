package com.sytenix.location

import com.sytenix.internal.jni.CoreLocationType

/** This enumeration represents the different types of locations.
 */
public sealed class LocationType private constructor(
    internal val coreLocationType: CoreLocationType
) {

    /** Type is not known. */
    public object Unknown: LocationType(CoreLocationType.UNKNOWN)

    /** A type that represents a location.
     */
    public object Location: LocationType(CoreLocationType.LOCATION)

    /** A type that represents an NMEA location.
     */
    public object NmeaLocation: LocationType(CoreLocationType.NMEALOCATION)

    /**
     * Converts core location types into the shared public objects. Unlike LocationFactory, this
     * keeps UNKNOWN as a value.
     */
    public object Factory {

        /** Convert internal [CoreLocationType] enum values to public type. */
        public fun convertToPublic(
            coreLocationType: CoreLocationType
        ): LocationType {
            // Only LOCATION, NMEALOCATION and UNKNOWN are mapped. Any other core value throws
            // IllegalArgumentException, so adding a location type means adding an object and a
            // branch here.
            return when (coreLocationType) {
                CoreLocationType.LOCATION -> Location
                CoreLocationType.NMEALOCATION -> NmeaLocation
                CoreLocationType.UNKNOWN -> Unknown
                else -> throw IllegalArgumentException("Could not convert internal CoreLocationType enum value to public type.")
            }
        }
    }
}
