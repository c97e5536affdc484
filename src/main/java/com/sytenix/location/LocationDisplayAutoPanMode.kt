package com.sytenix.location

import com.sytenix.internal.jni.CoreLocationDisplayAutoPanMode

/** Specifies the auto pan mode of the [LocationDisplay].
 *
 * @see LocationDisplay
 */
public sealed class LocationDisplayAutoPanMode private constructor(
    internal val coreLocationDisplayAutoPanMode: CoreLocationDisplayAutoPanMode
) {

    /** Auto pan is turned off. The map display does not move to center the location indicator.
     */
    public object Off : LocationDisplayAutoPanMode(CoreLocationDisplayAutoPanMode.OFF)

    /** Recenter the map when the location indicator (blue dot) goes outside a circular boundary centered on the map.
     */
    public object Recenter : LocationDisplayAutoPanMode(CoreLocationDisplayAutoPanMode.RECENTER)

    /** Auto pan mode recenters the map with the device location indicator in the center and also rotates the map as the heading changes.
     */
    public object Navigation : LocationDisplayAutoPanMode(CoreLocationDisplayAutoPanMode.NAVIGATION)

    /** Auto pan mode recenters the map with the device location indicator in the center and also rotates the map when the compass heading changes.
     */
    public object CompassNavigation : LocationDisplayAutoPanMode(CoreLocationDisplayAutoPanMode.COMPASSNAVIGATION)

    /**
     * Turns core auto pan modes into the shared public objects, which code can compare by
     * identity.
     */
    public object Factory {

        /** Convert internal [CoreLocationDisplayAutoPanMode] enum values to public type. */
        public fun convertToPublic(
            coreLocationDisplayAutoPanMode: CoreLocationDisplayAutoPanMode
        ): LocationDisplayAutoPanMode {
            // There are only four mapped modes. Any other core value throws
            // IllegalArgumentException instead of falling back to Off, so a new core mode needs a
            // new object and a branch here.
            return when (coreLocationDisplayAutoPanMode) {
                CoreLocationDisplayAutoPanMode.OFF -> Off
                CoreLocationDisplayAutoPanMode.RECENTER -> Recenter
                CoreLocationDisplayAutoPanMode.NAVIGATION -> Navigation
                CoreLocationDisplayAutoPanMode.COMPASSNAVIGATION -> CompassNavigation
                else -> throw IllegalArgumentException("Could not convert internal CoreLocationDisplayAutoPanMode enum value to public type.")
            }
        }
    }

}
