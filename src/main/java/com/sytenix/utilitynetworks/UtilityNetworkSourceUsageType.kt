/*
 * Holds a core source-usage value inside a sealed public type, and the public companion maps core
 * values back to it.
 */
package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityNetworkSourceUsageType

/**
 * What a utility network source is used for.
 */
public sealed class UtilityNetworkSourceUsageType private constructor(internal val coreUtilityNetworkSourceUsageType: CoreUtilityNetworkSourceUsageType) {
    public companion object Factory {
        /**
         * A core value with no matching branch raises IllegalArgumentException instead of
         * returning.
         */
        fun convertToPublic(coreUtilityNetworkSourceUsageType: CoreUtilityNetworkSourceUsageType): UtilityNetworkSourceUsageType = when (coreUtilityNetworkSourceUsageType) {
            else -> throw IllegalArgumentException("Could not convert internal CoreUtilityNetworkSourceUsageType enum value to public type.")
        }
    }
}
