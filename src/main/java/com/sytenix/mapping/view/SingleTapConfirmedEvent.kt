package com.sytenix.mapping.view

import android.view.MotionEvent
import com.sytenix.geometry.Point

/**
 * Represents a confirmed single tap event that holds the tapped Android screen coordinate and
 * the corresponding map point.
 *
 * @property screenCoordinate The tapped screen coordinate.
 * @property mapPoint The tapped map point, if the point is visible on the map, null otherwise.
 * @property motionEventInternal The [MotionEvent] associated with this [SingleTapConfirmedEvent]
 */
public data class SingleTapConfirmedEvent internal constructor(
  val screenCoordinate: DoubleXY,
  val mapPoint: Point?,
  internal val motionEventInternal: MotionEvent,
)
