package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreGroupVisibilityMode

/**
 * The GroupVisibilityMode values that the SDK code names; each wraps its core value.
 */
public sealed class GroupVisibilityMode(internal val coreGroupVisibilityMode: CoreGroupVisibilityMode) {

    internal object Factory {
        fun convertToPublic(coreGroupVisibilityMode: CoreGroupVisibilityMode): GroupVisibilityMode = when (coreGroupVisibilityMode) {
            else -> throw IllegalArgumentException("Could not convert internal CoreGroupVisibilityMode enum value to public type.")
        }
    }
}
