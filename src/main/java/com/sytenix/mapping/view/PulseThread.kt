package com.sytenix.mapping.view

import com.sytenix.internal.jni.CorePulseThread

/**
 * An enumeration of options for which thread to use for the animation of a symbol that is being pulsed.
 */
public sealed class PulseThread(internal val corePulseThread: CorePulseThread) {
    /**
     * Pulse the symbol using the same thread that is being used to draw the GeoView.
     */
    public object UseGeoView : PulseThread(CorePulseThread.USEGEOVIEW)

    /**
     * Pulse the symbol using a user-defined thread.
     */
    public object UserDefined : PulseThread(CorePulseThread.USERDEFINED)

    internal object Factory {
        fun convertToPublic(corePulseThread: CorePulseThread): PulseThread {
            // Each core value maps to one of the two singleton objects, so the result can be
            // compared by identity.
            return when (corePulseThread) {
                CorePulseThread.USEGEOVIEW -> UseGeoView
                // Any other core value has no public counterpart and throws
                // IllegalArgumentException instead of falling back to a default.
                CorePulseThread.USERDEFINED -> UserDefined
                else -> throw IllegalArgumentException("Could not convert internal " +
                                                               "CorePulseThread enum value to public type.")
            }
        }
    }
}
