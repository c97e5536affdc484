package com.sytenix.mapping

import com.sytenix.internal.jni.CoreMapSourceType

/**
 * The MapSourceType values that the SDK code names; each wraps its core value.
 */
public sealed class MapSourceType(internal val coreMapSourceType: CoreMapSourceType) {

    internal object Factory {
        fun convertToPublic(coreMapSourceType: CoreMapSourceType): MapSourceType = when (coreMapSourceType) {
            else -> throw IllegalArgumentException("Could not convert internal CoreMapSourceType enum value to public type.")
        }
    }
}
