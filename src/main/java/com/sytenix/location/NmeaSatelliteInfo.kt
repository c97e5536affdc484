package com.sytenix.location

import com.sytenix.internal.jni.CoreNMEASatelliteInfo
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents a National Maritime Electronic Association (NMEA) data satellite.
 *
 * @property id The identifier of the satellite.
 * @property system The satellite's GNSS system.
 * @property azimuth The azimuth of the satellite, the horizontal direction to the satellite in degrees.
 * @property elevation The elevation of the satellite, the vertical angle between the horizon and the satellite.
 * @property snr Signal to Noise Ratio. The signal strength of the satellite.
 * @property inUse `true` if the satellite was used in the solution; otherwise `false`.
 */
public class NmeaSatelliteInfo(
    internal val coreNmeaSatelliteInfo: CoreNMEASatelliteInfo
) {

    /**
     * Every property reads the core object on each access; nothing is cached in this class.
     */
    public val id: Int
        get() = coreNmeaSatelliteInfo.getId()

    /**
     * Throws IllegalArgumentException if the core reports a system that NmeaGnssSystem.Factory has
     * no case for.
     */
    public val system: NmeaGnssSystem
        get() = NmeaGnssSystem.Factory.convertToPublic(coreNmeaSatelliteInfo.getSystem())

    public val azimuth: Double
        get() = coreNmeaSatelliteInfo.getAzimuth()

    public val elevation: Double
        get() = coreNmeaSatelliteInfo.getElevation()

    public val snr: Int
        get() = coreNmeaSatelliteInfo.getSNR()

    public val inUse: Boolean
        get() = coreNmeaSatelliteInfo.getInUse()

    /**
     * Builds wrappers through the public constructor from core satellite entries.
     */
    public object Factory : WrappingFactory<CoreNMEASatelliteInfo, NmeaSatelliteInfo>(
        ::NmeaSatelliteInfo
    )
}
