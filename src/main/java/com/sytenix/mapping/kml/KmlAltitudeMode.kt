package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLAltitudeMode

/**
 * The KmlAltitudeMode values that the SDK code names; each wraps its core value.
 */
public sealed class KmlAltitudeMode(internal val coreKmlAltitudeMode: CoreKMLAltitudeMode) {

    internal object Factory {
        fun convertToPublic(coreKmlAltitudeMode: CoreKMLAltitudeMode): KmlAltitudeMode = when (coreKmlAltitudeMode) {
            else -> throw IllegalArgumentException("Could not convert internal CoreKMLAltitudeMode enum value to public type.")
        }
    }
}
