package com.sytenix.mapping.view

import android.view.MotionEvent
import com.sytenix.geometry.Point

/**
 * The event of the last pointer lifting from the view, at [screenCoordinate] and, where the view knows it, [mapPoint].
 */
public data class UpEvent(
    public val screenCoordinate: DoubleXY,
    public val mapPoint: Point?,
    internal val motionEventInternal: MotionEvent
)
