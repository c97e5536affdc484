package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreSublayerSourceType

/**
 * The SublayerSourceType values that the SDK code names; each wraps its core value.
 */
public sealed class SublayerSourceType(internal val coreSublayerSourceType: CoreSublayerSourceType) {

    internal object Factory {
        fun convertToPublic(coreSublayerSourceType: CoreSublayerSourceType): SublayerSourceType = when (coreSublayerSourceType) {
            else -> throw IllegalArgumentException("Could not convert internal CoreSublayerSourceType enum value to public type.")
        }
    }
}
