/*
 * Maps each CoreNMEAFixType value to one singleton object, with the core value held in
 * coreNmeaFixType and Factory.convertToPublic going the other way. This constructor is not marked
 * private, but a sealed class constructor is protected, and subclasses must stay in this package
 * and module.
 */
package com.sytenix.location

import com.sytenix.internal.jni.CoreNMEAFixType

/** NMEA fix type. The fix type field from the GPS fix sentence of the NMEA 0183 standard.
 */
public sealed class NmeaFixType(
    internal val coreNmeaFixType: CoreNMEAFixType
) {
    /** No valid fix. */
    public object Invalid: NmeaFixType(CoreNMEAFixType.INVALID)

    public object Standard: NmeaFixType(CoreNMEAFixType.STANDARD)

    public object Dgps: NmeaFixType(CoreNMEAFixType.DGPS)

    public object Pps: NmeaFixType(CoreNMEAFixType.PPS)

    public object Rtk: NmeaFixType(CoreNMEAFixType.RTK)

    public object Frtk: NmeaFixType(CoreNMEAFixType.FRTK)

    public object Estimated: NmeaFixType(CoreNMEAFixType.ESTIMATED)

    public object Manual: NmeaFixType(CoreNMEAFixType.MANUAL)

    public object Simulation: NmeaFixType(CoreNMEAFixType.SIMULATION)

    public object Factory {

        /** Convert internal [CoreNMEAFixType] enum values to public type. */
        public fun convertToPublic(
            coreNmeaFixType: CoreNMEAFixType
        ): NmeaFixType {
            // The branches match all nine objects one to one. Any other core value throws
            // IllegalArgumentException, so a constant added to the core enum needs both an object
            // and a branch here.
            return when (coreNmeaFixType) {
                CoreNMEAFixType.INVALID -> Invalid
                CoreNMEAFixType.STANDARD -> Standard
                CoreNMEAFixType.DGPS -> Dgps
                CoreNMEAFixType.PPS -> Pps
                CoreNMEAFixType.RTK -> Rtk
                CoreNMEAFixType.FRTK -> Frtk
                CoreNMEAFixType.ESTIMATED -> Estimated
                CoreNMEAFixType.MANUAL -> Manual
                CoreNMEAFixType.SIMULATION -> Simulation
                else -> throw IllegalArgumentException("Could not convert internal CoreNMEAFixType enum value to public type.")
            }
        }
    }
}
