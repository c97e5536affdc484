package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreStopType

/**
 * The types of stops along the vehicle route.
 */
public sealed class StopType(internal val coreStopType: CoreStopType) {

    /**
     * A regular stop along the route.
     */
    public object Stop : StopType(CoreStopType.STOP)

    /**
     * A waypoint along the route.
     */
    public object Waypoint : StopType(CoreStopType.WAYPOINT)

    /**
     * A rest break along the route.
     */
    public object RestBreak : StopType(CoreStopType.RESTBREAK)

    internal object Factory {

        /**
         * Maps core stop types to the three singletons. Any other core value throws
         * IllegalArgumentException, which the stopType getter on Stop passes on to its caller.
         */
        fun convertToPublic(coreStopType: CoreStopType) = when (coreStopType) {
            CoreStopType.STOP -> Stop
            CoreStopType.WAYPOINT -> Waypoint
            CoreStopType.RESTBREAK -> RestBreak
            else -> throw IllegalArgumentException("Could not convert internal CoreStopType enum value to public type.")
        }
    }
}
