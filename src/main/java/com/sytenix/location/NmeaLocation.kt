package com.sytenix.location

import com.sytenix.geometry.Point
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreNMEALocation
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents a location sourced from National Maritime Electronic Association (NMEA) data.
 */
public class NmeaLocation internal constructor(
    internal val coreNmeaLocation: CoreNMEALocation
) : Location(coreNmeaLocation) {

    /**
     * The type of NMEA accuracy.
     */
    public val accuracyType: NmeaAccuracyType
        get() = NmeaAccuracyType.Factory.convertToPublic(coreNmeaLocation.getAccuracyType())

    /**
     * The age of the last Differential Global Positioning System (DGPS) update.
     */
    public val dgpsAge: Double
        get() = coreNmeaLocation.getDGPSAge()

    /**
     * The type of GPS fix.
     */
    public val fixType: NmeaFixType
        get() = NmeaFixType.Factory.convertToPublic(coreNmeaLocation.getFixType())

    /**
     * The difference between the geoid height and the WGS84 ellipsoid height.
     */
    public val geoidalSeparation: Double
        get() = coreNmeaLocation.getGeoidalSeparation()

    /**
     * The horizontal dilution of precision.
     */
    public val hdop: Double
        get() = coreNmeaLocation.getHDOP()

    /**
     * The height above the geoid.
     */
    public val heightAboveGeoid: Double
        get() = coreNmeaLocation.getHeightAboveGeoid()

    /**
     * The uncertainty of the location's latitude, or null if not available.
     */
    public val latitudeError: Double?
        get() = coreNmeaLocation.getLatitudeError().takeIf { !it.isNaN() }

    /**
     * The uncertainty of the location's longitude, or null if not available.
     */
    public val longitudeError: Double?
        get() = coreNmeaLocation.getLongitudeError().takeIf { !it.isNaN() }

    /**
     * The magnetic variation of the location, or null if not available.
     */
    public val magneticVariation: Double?
        get() = coreNmeaLocation.getMagneticVariation().takeIf { !it.isNaN() }

    /**
     * The positional dilution of precision.
     */
    public val pdop: Double
        get() = coreNmeaLocation.getPDOP()

    /**
     * Holds the converted received position after the first read of receivedPosition, so later
     * reads return the same Point without another core call. It is not synchronized, so concurrent
     * first reads may each convert. receivedPosition expects the core to always supply a position:
     * a null conversion result throws NullPointerException.
     */
    private var _receivedPosition: Point? = null

    /**
     * The position received from the NMEA data source.
     */
    public val receivedPosition: Point
        get() = _receivedPosition ?: Point.Factory.convertToPublic(coreNmeaLocation.getReceivedPosition())!!
            .also { _receivedPosition = it }


    /**
     * The differential global positioning system reference station ID.
     */
    public val referenceStationId: Int
        get() = coreNmeaLocation.getReferenceStationId()

    /**
     * The collection of satellites currently detected by the system.
     */
    public val satellites: List<NmeaSatelliteInfo>
        get() = coreNmeaLocation.getSatellites().convertToPublic()

    /**
     * The vertical dilution of precision.
     */
    public val vdop: Double
        get() = coreNmeaLocation.getVDOP()

    /**
     * Builds wrappers through the internal constructor. Apart from receivedPosition, every
     * property above reads the core object on each access and caches nothing.
     */
    public object Factory : WrappingFactory<CoreNMEALocation, NmeaLocation>(
        ::NmeaLocation
    )
}
