/*
 * Mirrors the core orientation enum as four public singleton objects, each keeping its core value
 * in an internal field. The Factory maps a core value back to its singleton, so each core value
 * always yields the same object instance.
 */
package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreDeviceOrientation

/**
 * Device orientation for a geographic view.
 *
 */
public sealed class DeviceOrientation(internal val coreDeviceOrientation: CoreDeviceOrientation) {
    public object LandscapeLeft : DeviceOrientation(CoreDeviceOrientation.LANDSCAPELEFT)
    public object LandscapeRight : DeviceOrientation(CoreDeviceOrientation.LANDSCAPERIGHT)
    public object ReversePortrait : DeviceOrientation(CoreDeviceOrientation.REVERSEPORTRAIT)
    public object Portrait : DeviceOrientation(CoreDeviceOrientation.PORTRAIT)

    /**
     * Factory object for initializing a DeviceOrientation.
     *
     * @suppress
     *
     */
    public object Factory {
        public fun convertToPublic(coreDeviceOrientation: CoreDeviceOrientation): DeviceOrientation {
            // A core value with no branch throws IllegalArgumentException, so a new core constant
            // needs both a new object above and a new branch here.
            return when (coreDeviceOrientation) {
                CoreDeviceOrientation.PORTRAIT -> Portrait
                CoreDeviceOrientation.LANDSCAPELEFT -> LandscapeLeft
                CoreDeviceOrientation.REVERSEPORTRAIT -> ReversePortrait
                CoreDeviceOrientation.LANDSCAPERIGHT -> LandscapeRight
                else -> throw IllegalArgumentException(
                    "Could not convert internal CoreDeviceOrientation enum value to public type."
                )
            }
        }
    }
}
