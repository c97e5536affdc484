package com.sytenix.mapping

import com.sytenix.internal.jni.CoreElevationSourceType

/**
 * The ElevationSourceType values that the SDK code names; each wraps its core value.
 */
public sealed class ElevationSourceType(internal val coreElevationSourceType: CoreElevationSourceType) {

    internal object Factory {
        fun convertToPublic(coreElevationSourceType: CoreElevationSourceType): ElevationSourceType = when (coreElevationSourceType) {
            else -> throw IllegalArgumentException("Could not convert internal CoreElevationSourceType enum value to public type.")
        }
    }
}
