package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreLayerType

/**
 * The LayerType values that the SDK code names; each wraps its core value.
 */
public sealed class LayerType(internal val coreLayerType: CoreLayerType) {

    internal object Factory {
        fun convertToPublic(coreLayerType: CoreLayerType): LayerType = when (coreLayerType) {
            else -> throw IllegalArgumentException("Could not convert internal CoreLayerType enum value to public type.")
        }
    }
}
