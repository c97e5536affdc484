package com.sytenix.mapping.view

import android.view.MotionEvent
import com.sytenix.geometry.Point

/**
 * Data class that represents an event when the user double-taps the view.
 *
 */
public data class DoubleTapEvent(
    /**
     * Where in the view the user double-tapped.
     *
     */
    public val screenCoordinate: DoubleXY,
    /**
     * The location in the coordinate system of the map corresponding to 'screenCoordinate' at the
     * time of 'motionEvent'.
     *
     */
    public val mapPoint: Point?,
    internal val motionEventInternal: MotionEvent
)
