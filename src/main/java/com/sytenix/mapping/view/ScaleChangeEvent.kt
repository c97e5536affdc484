package com.sytenix.mapping.view

import android.view.MotionEvent

/**
 * Represents the current map view scaling, the status, and the factor
 * representing map change since the last scaling event.
 */
public data class ScaleChangeEvent(
    val focusPoint: DoubleXY,
    val scaleFactor: Double,
    val status: ScaleStatus,
    internal val motionEventInternal: MotionEvent
) {
    /**
     * The sealed classes to represent different statuses of ScaleChangeEvent.
     * The ScaleStatus changes from [Start] to [Scaling] and after scaling ends,
     * it then changes to [End].
     */
    public sealed class ScaleStatus {

        /**
         * Represents the start of scaling.
         */
        public data object Start : ScaleStatus()

        /**
         * Represents the current scaling that is taking place.
         */
        public data object Scaling : ScaleStatus()

        /**
         * Represents the end of scaling.
         */
        public data object End : ScaleStatus()
    }
}
