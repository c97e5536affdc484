package com.sytenix.data

import com.sytenix.internal.jni.CoreFeatureRequestMode

/**
 * The FeatureRequestMode values that the SDK code names; each wraps its core value.
 */
public sealed class FeatureRequestMode(internal val coreFeatureRequestMode: CoreFeatureRequestMode) {

    internal object Factory {
        fun convertToPublic(coreFeatureRequestMode: CoreFeatureRequestMode): FeatureRequestMode = when (coreFeatureRequestMode) {
            else -> throw IllegalArgumentException("Could not convert internal CoreFeatureRequestMode enum value to public type.")
        }
    }
}
