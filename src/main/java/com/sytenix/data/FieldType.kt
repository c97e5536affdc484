package com.sytenix.data

import com.sytenix.internal.jni.CoreFieldType

/**
 * The FieldType values that the SDK code names; each wraps its core value.
 */
public sealed class FieldType(internal val coreFieldType: CoreFieldType) {

    internal object Factory {
        fun convertToPublic(coreFieldType: CoreFieldType): FieldType = when (coreFieldType) {
            else -> throw IllegalArgumentException("Could not convert internal CoreFieldType enum value to public type.")
        }
    }
}
