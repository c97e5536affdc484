package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreStartTimeUsage

/**
 * Enum which specifies how the startTime argument passed in to a Travel Time analysis is used.
 */
public sealed class StartTimeUsage(internal val coreStartTimeUsage: CoreStartTimeUsage) {

    /**
     * The startTime argument is used as the requested time of arrival.
     */
    public object ArrivalTime: StartTimeUsage(CoreStartTimeUsage.ARRIVALTIME)

    /**
     * The startTime argument is used as the requested time of departure.
     */
    public object DepartureTime: StartTimeUsage(CoreStartTimeUsage.DEPARTURETIME)

    internal object Factory {

        /**
         * Maps each core value to its singleton object. Any core value without a public
         * counterpart throws IllegalArgumentException instead of returning null.
         */
        fun convertToPublic(coreStartTimeUsage: CoreStartTimeUsage) = when(coreStartTimeUsage) {
            CoreStartTimeUsage.DEPARTURETIME -> DepartureTime
            CoreStartTimeUsage.ARRIVALTIME -> ArrivalTime
            else -> throw IllegalArgumentException("Could not convert internal CoreStartTimeUsage enum value to public type.")
        }
    }
}
