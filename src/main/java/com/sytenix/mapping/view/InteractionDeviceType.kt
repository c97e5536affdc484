/*
 * Mirrors the core interaction-device values as three singleton public objects. Each object keeps
 * its core value for passing back to the core, and Factory maps a core value to the matching
 * object.
 */
package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreInteractionDeviceType

/**
 * A type of device used for input interaction
 */
public sealed class InteractionDeviceType(
    internal val coreInteractionDeviceType: CoreInteractionDeviceType
) {

    /** Stylus input.
     */
    public object Stylus : InteractionDeviceType(CoreInteractionDeviceType.STYLUS)

    /** Touch input.
     */
    public object Touch : InteractionDeviceType(CoreInteractionDeviceType.TOUCH)

    /** Mouse input.
     */
    public object Mouse : InteractionDeviceType(CoreInteractionDeviceType.MOUSE)

    internal object Factory {
        /**
         * A core value with no branch here throws IllegalArgumentException, so a new core value
         * also needs a new object and branch.
         */
        fun convertToPublic(coreInteractionDeviceType: CoreInteractionDeviceType): InteractionDeviceType =
            when (coreInteractionDeviceType) {
                CoreInteractionDeviceType.STYLUS -> Stylus
                CoreInteractionDeviceType.TOUCH -> Touch
                CoreInteractionDeviceType.MOUSE -> Mouse
                else -> throw IllegalArgumentException("Could not convert internal CoreInteractionDeviceType enum value to public type.")
            }
    }
}
