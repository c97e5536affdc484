package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreRendererType

/**
 * The RendererType values that the SDK code names; each wraps its core value.
 */
public sealed class RendererType(internal val coreRendererType: CoreRendererType) {

    internal object Factory {
        fun convertToPublic(coreRendererType: CoreRendererType): RendererType = when (coreRendererType) {
            else -> throw IllegalArgumentException("Could not convert internal CoreRendererType enum value to public type.")
        }
    }
}
