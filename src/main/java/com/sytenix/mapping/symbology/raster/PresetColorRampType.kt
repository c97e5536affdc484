package com.sytenix.mapping.symbology.raster

import com.sytenix.internal.jni.CorePresetColorRampType

/**
 * The PresetColorRampType values that the SDK code names; each wraps its core value.
 */
public sealed class PresetColorRampType(internal val corePresetColorRampType: CorePresetColorRampType) {

    internal object Factory {
        fun convertToPublic(corePresetColorRampType: CorePresetColorRampType): PresetColorRampType = when (corePresetColorRampType) {
            else -> throw IllegalArgumentException("Could not convert internal CorePresetColorRampType enum value to public type.")
        }
    }
}
