package com.sytenix.location

import com.sytenix.internal.jni.CoreNMEAGNSSSystem

/**
 * The enumeration of Global Navigation Satellite Systems (GNSS).
 */
public sealed class NmeaGnssSystem(internal val coreNmeagnssSystem: CoreNMEAGNSSSystem) {

    /**
     * BeiDou Navigation Satellite System.
     */
    public object Bds : NmeaGnssSystem(CoreNMEAGNSSSystem.BDS)

    /**
     * Galileo Satellite System.
     */
    public object Galileo : NmeaGnssSystem(CoreNMEAGNSSSystem.GALILEO)

    /**
     * GLONASS Satellite System.
     */
    public object Glonass : NmeaGnssSystem(CoreNMEAGNSSSystem.GLONASS)

    /**
     * Global Positioning System.
     */
    public object Gps : NmeaGnssSystem(CoreNMEAGNSSSystem.GPS)

    /**
     * Indian Navigation Satellite System.
     */
    public object NavIc : NmeaGnssSystem(CoreNMEAGNSSSystem.NAVIC)

    /**
     * Quasi-Zenith Satellite System.
     */
    public object Qzss : NmeaGnssSystem(CoreNMEAGNSSSystem.QZSS)

    /**
     * Unknown global navigation satellite system.
     */
    public object Unknown : NmeaGnssSystem(CoreNMEAGNSSSystem.UNKNOWN)

    /**
     * Each public object wraps exactly one core value, so a system added on either side must be
     * added both here and in the matching object list above.
     */
    public object Factory {

        /**
         * Any core value without a case below throws IllegalArgumentException instead of falling
         * back to Unknown; only UNKNOWN itself maps to Unknown.
         */
        public fun convertToPublic(coreNmeagnssSystem: CoreNMEAGNSSSystem): NmeaGnssSystem = when (coreNmeagnssSystem) {
            CoreNMEAGNSSSystem.BDS -> Bds
            CoreNMEAGNSSSystem.GALILEO -> Galileo
            CoreNMEAGNSSSystem.GLONASS -> Glonass
            CoreNMEAGNSSSystem.GPS -> Gps
            CoreNMEAGNSSSystem.NAVIC -> NavIc
            CoreNMEAGNSSSystem.QZSS -> Qzss
            CoreNMEAGNSSSystem.UNKNOWN -> Unknown
            else -> throw IllegalArgumentException("Could not convert internal CoreNMEAGNSSSystem enum value to public type.")
        }
    }
}
