/*
 * Wraps a core Arcade profile; the sealed class has no nested subclass and a private constructor,
 * so no instance of it can exist.
 */
package com.sytenix.arcade

import com.sytenix.internal.jni.CoreArcadeProfile

/**
 * The context (profile) an Arcade expression is evaluated in.
 */
public sealed class ArcadeProfile private constructor(internal val coreArcadeProfile: CoreArcadeProfile) {
    internal object Factory {
        /**
         * Every core value falls to the else branch and throws IllegalArgumentException.
         */
        fun convertToPublic(coreArcadeProfile: CoreArcadeProfile): ArcadeProfile = when (coreArcadeProfile) {
            else -> throw IllegalArgumentException("Could not convert internal CoreArcadeProfile enum value to public type.")
        }
    }
}
