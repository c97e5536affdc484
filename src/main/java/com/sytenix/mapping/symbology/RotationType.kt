package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreRotationType

/**
 * The RotationType values that the SDK code names; each wraps its core value.
 */
public sealed class RotationType(internal val coreRotationType: CoreRotationType) {

    internal object Factory {
        fun convertToPublic(coreRotationType: CoreRotationType): RotationType = when (coreRotationType) {
            else -> throw IllegalArgumentException("Could not convert internal CoreRotationType enum value to public type.")
        }
    }
}
