package com.sytenix.raster

import com.sytenix.internal.jni.CoreSlopeType

/**
 * The SlopeType values that the SDK code names; each wraps its core value.
 */
public sealed class SlopeType(internal val coreSlopeType: CoreSlopeType) {

    public object None : SlopeType(CoreSlopeType.NONE)

    internal object Factory {
        fun convertToPublic(coreSlopeType: CoreSlopeType): SlopeType = when (coreSlopeType) {
            CoreSlopeType.NONE -> None
            else -> throw IllegalArgumentException("Could not convert internal CoreSlopeType enum value to public type.")
        }
    }
}
