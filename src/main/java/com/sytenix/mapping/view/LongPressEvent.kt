package com.sytenix.mapping.view

import android.view.MotionEvent
import com.sytenix.geometry.Point

/**
 * Represents a long-press alongside the event that created it and information about
 * the screen position at which it occurred and the corresponding point on the map,
 * when available.
 */
public data class LongPressEvent internal constructor(
    /** The position of the press, measured in screen points from the top-left of the view. */
    public val screenCoordinate: DoubleXY,

    /**
     * The position of the press on the map, if available. May be null in situations where
     * the corresponding map point could not be determined.
     */
    public val mapPoint: Point?,

    /** The Android MotionEvent used to create the long-press. */
    internal val motionEventInternal: MotionEvent
)
