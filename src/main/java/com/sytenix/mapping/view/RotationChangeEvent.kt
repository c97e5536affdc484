package com.sytenix.mapping.view

import android.view.MotionEvent

/**
 * Represents the current rotation event, the status, and the delta
 * rotation since the last rotation event.
 */
public data class RotationChangeEvent(
    val deltaSinceLastEvent: Double,
    val midpoint: DoubleXY,
    val status: RotationStatus,
    internal val motionEventInternal: MotionEvent
) {
    /**
     * The sealed classes to represent different statuses of RotationChangeEvent.
     * The RotationStatus changes from [Start] to [Rotating] and after rotation ends,
     * it then changes to [End].
     */
    public sealed class RotationStatus {

        /**
         * Represents the start of rotation.
         */
        public data object Start : RotationStatus()

        /**
         * Represents the current rotation that is taking place.
         */
        public data object Rotating : RotationStatus()

        /**
         * Represents the end of rotation.
         */
        public data object End : RotationStatus()
    }
}
