package com.sytenix.location

import com.sytenix.internal.jni.CoreNMEAAccuracyType

/** Indicates which accuracy values are available for an [NmeaLocation] object.
 */
public sealed class NmeaAccuracyType private constructor(
    internal val coreNmeaAccuracyType: CoreNMEAAccuracyType
) {

    /** Accuracy values will be derived from the GST NMEA sentence.
     */
    public object Gst: NmeaAccuracyType(CoreNMEAAccuracyType.GST)

    /** Accuracy values will be derived from the GSA NMEA sentence.
     */
    public object Gsa: NmeaAccuracyType(CoreNMEAAccuracyType.GSA)

    /** Accuracy values will be derived from the GGA NMEA sentence.
     */
    public object Gga: NmeaAccuracyType(CoreNMEAAccuracyType.GGA)

    /**
     * Converts core accuracy types into the three shared objects, one for each sentence the
     * accuracy values can come from.
     */
    public object Factory {

        /** Convert internal [CoreNMEAAccuracyType] enum values to public type. */
        public fun convertToPublic(
            coreNmeaAccuracyType: CoreNMEAAccuracyType
        ): NmeaAccuracyType {
            // No unknown or default entry exists. Any core value other than GST, GSA or GGA throws
            // IllegalArgumentException, so new accuracy sources need a matching object first.
            return when (coreNmeaAccuracyType) {
                CoreNMEAAccuracyType.GST -> Gst
                CoreNMEAAccuracyType.GSA -> Gsa
                CoreNMEAAccuracyType.GGA -> Gga
                else -> throw IllegalArgumentException("Could not convert internal CoreNMEAAccuracyType enum value to public type.")

            }
        }
    }
}
