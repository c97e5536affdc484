package com.sytenix.mapping.view

import android.view.MotionEvent
import com.sytenix.geometry.Point

/**
 * Data class that represents the event whenever the user taps the view.
 *
 */
public data class DownEvent(
    /**
     * Where in the view the user tapped.
     *
     */
    public val screenCoordinate: DoubleXY,
    /**
     * The location in the coordinate system of the map corresponding to 'screenCoordinate'
     * at the time of 'motionEventInternal'.
     *
     */
    public val mapPoint: Point?,
    internal val motionEventInternal: MotionEvent
)
