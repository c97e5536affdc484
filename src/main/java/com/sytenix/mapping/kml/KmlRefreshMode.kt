package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLRefreshMode

/**
 * The KmlRefreshMode values that the SDK code names; each wraps its core value.
 */
public sealed class KmlRefreshMode(internal val coreKmlRefreshMode: CoreKMLRefreshMode) {

    internal object Factory {
        fun convertToPublic(coreKmlRefreshMode: CoreKMLRefreshMode): KmlRefreshMode = when (coreKmlRefreshMode) {
            else -> throw IllegalArgumentException("Could not convert internal CoreKMLRefreshMode enum value to public type.")
        }
    }
}
