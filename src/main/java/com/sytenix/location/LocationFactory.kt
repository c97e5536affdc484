/*
 * Turns a CoreLocation into the public Location subtype chosen by its objectType. Plain locations
 * go to the base factory built with LocationImpl's constructor, and NMEA locations go to
 * NmeaLocation.Factory.
 */
package com.sytenix.location

import com.sytenix.internal.jni.CoreLocation
import com.sytenix.internal.jni.CoreLocationType
import com.sytenix.internal.jni.CoreNMEALocation
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Factory class for converting a CoreLocation to a Location or subclass.
 */
internal open class LocationFactory : WrappingFactory<CoreLocation, Location>(::LocationImpl) {
    override fun convertToPublic(coreObject: CoreLocation?): Location? {

        var location: Location? = null

        coreObject?.let {
            // A null input, or an objectType other than these two such as UNKNOWN, leaves location
            // null. The NMEA branch throws NullPointerException if its factory returns null.
            when (coreObject.objectType) {
                CoreLocationType.LOCATION -> {
                    location = super.convertToPublic(coreObject)
                }
                CoreLocationType.NMEALOCATION -> {
                    location =
                        NmeaLocation.Factory.convertToPublic(coreObject as CoreNMEALocation)!!
                }
                else -> {}
            }
        }

        return location
    }
}
