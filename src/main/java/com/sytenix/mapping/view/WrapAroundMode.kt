/*
 * Maps the two core wrap-around values one to one onto two public singletons, and each singleton
 * keeps its core value for the way back.
 */
package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreWrapAroundMode

/**
 * Whether a [MapView] repeats the map across the antimeridian.
 */
public sealed class WrapAroundMode(internal val coreWrapAroundMode: CoreWrapAroundMode) {
    public object EnabledWhenSupported : WrapAroundMode(CoreWrapAroundMode.ENABLEDWHENSUPPORTED)
    public object Disabled : WrapAroundMode(CoreWrapAroundMode.DISABLED)

    public object Factory {
        public fun convertToPublic(coreWrapAroundMode: CoreWrapAroundMode): WrapAroundMode {
            // A given core value always gives the same object. Any other core value throws
            // IllegalArgumentException.
            return when (coreWrapAroundMode) {
                CoreWrapAroundMode.ENABLEDWHENSUPPORTED -> EnabledWhenSupported
                CoreWrapAroundMode.DISABLED -> Disabled
                else -> throw IllegalArgumentException(
                    "Could not convert internal CoreWrapAroundMode enum value to public type."
                )
            }
        }
    }
}
