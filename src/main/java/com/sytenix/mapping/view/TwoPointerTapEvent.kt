package com.sytenix.mapping.view

import android.view.MotionEvent
import com.sytenix.geometry.Point

/**
 * The event of a tap with two pointers; screenCoordinate is their midpoint, at [screenCoordinate] and, where the view knows it, [mapPoint].
 */
public data class TwoPointerTapEvent(
    public val screenCoordinate: DoubleXY,
    public val mapPoint: Point?,
    internal val motionEventInternal: MotionEvent
)
