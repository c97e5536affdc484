package com.sytenix.mapping.view

import android.view.MotionEvent

/**
 * The event of a tilt gesture: two pointers moving together vertically.
 *
 * @property deltaSinceLastEvent the vertical move of the pointers since the last event, in pixels
 */
public data class TiltChangeEvent(
    val deltaSinceLastEvent: Double,
    internal val motionEventInternal: MotionEvent
)
