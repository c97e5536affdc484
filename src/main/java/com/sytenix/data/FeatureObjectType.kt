package com.sytenix.data

import com.sytenix.internal.jni.CoreFeatureObjectType

/**
 * The FeatureObjectType values that the SDK code names; each wraps its core value.
 */
public sealed class FeatureObjectType(internal val coreFeatureObjectType: CoreFeatureObjectType) {

    internal object Factory {
        fun convertToPublic(coreFeatureObjectType: CoreFeatureObjectType): FeatureObjectType = when (coreFeatureObjectType) {
            else -> throw IllegalArgumentException("Could not convert internal CoreFeatureObjectType enum value to public type.")
        }
    }
}
