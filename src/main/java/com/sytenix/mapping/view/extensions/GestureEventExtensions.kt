package com.sytenix.mapping.view.extensions

import com.sytenix.mapping.view.internal.DoubleTapDragGestureRecognizer
import android.view.MotionEvent

import com.sytenix.mapping.view.DoubleTapEvent
import com.sytenix.mapping.view.DownEvent
import com.sytenix.mapping.view.InteractiveZoomingChangeEvent
import com.sytenix.mapping.view.LongPressEvent
import com.sytenix.mapping.view.PanChangeEvent
import com.sytenix.mapping.view.RotationChangeEvent
import com.sytenix.mapping.view.ScaleChangeEvent
import com.sytenix.mapping.view.SingleTapConfirmedEvent
import com.sytenix.mapping.view.TwoPointerTapEvent
import com.sytenix.mapping.view.UpEvent

/**
 * The result of a doubleTapped gesture.
 */
public val DoubleTapEvent.motionEvent: MotionEvent get() = motionEventInternal

/**
 * Converts [ScaleChangeEvent.ScaleStatus] to the corresponding value of [InteractiveZoomingChangeEvent.InteractiveZoomingStatus].
 */
public fun ScaleChangeEvent.ScaleStatus.toInteractiveZoomingStatus(): InteractiveZoomingChangeEvent.InteractiveZoomingStatus =
  when (this) {
    // The when has no else branch, so it must list every ScaleStatus, and a new status stops
    // compilation here until it is mapped. Only the middle state changes name: Scaling becomes
    // Zooming, while Start and End map to their namesakes.
    ScaleChangeEvent.ScaleStatus.Start -> InteractiveZoomingChangeEvent.InteractiveZoomingStatus.Start
    // Each status maps to exactly one zooming status, so a Start, Scaling…, End run of scale
    // events converts to Start, Zooming…, End in the same order.
    ScaleChangeEvent.ScaleStatus.Scaling -> InteractiveZoomingChangeEvent.InteractiveZoomingStatus.Zooming
    ScaleChangeEvent.ScaleStatus.End -> InteractiveZoomingChangeEvent.InteractiveZoomingStatus.End
  }

/**
 * The result of a long pressed gesture.
 */
public val LongPressEvent.motionEvent: MotionEvent get() = motionEventInternal

/**
 * When a pan gesture is used to pan the Map.
 */
public val PanChangeEvent.motionEvent: MotionEvent get() = motionEventInternal

/**
 * Represents a pinch rotation.
 */
public val RotationChangeEvent.motionEvent: MotionEvent get() = motionEventInternal

/**
 * Represents a change of the scale.
 */
public val ScaleChangeEvent.motionEvent: MotionEvent get() = motionEventInternal

/**
 * Represents a change in MapView.interactionZoom.
 */
public val InteractiveZoomingChangeEvent.motionEvent: MotionEvent get() = motionEventInternal

/**
 * When the SceneView has been tapped once.
 */
public val SingleTapConfirmedEvent.motionEvent: MotionEvent get() = motionEventInternal

/**
 * The user began a touch event at a given location.
 */
public val DownEvent.motionEvent: MotionEvent get() = motionEventInternal

/**
 * The user ended a touch event at a given location.
 */
public val UpEvent.motionEvent: MotionEvent get() = motionEventInternal

/**
 * The user performed a pointer tap event (one finger is on the screen, the other is released) at a given location.
 */
public val TwoPointerTapEvent.motionEvent: MotionEvent get() = motionEventInternal

/**
 * Converts a double-tap-drag status to the interactive zooming status it reports: Dragging is Zooming.
 */
internal fun DoubleTapDragGestureRecognizer.RecognizerDoubleTapDragEvent.DoubleTapDragStatus.toInteractiveZoomingStatus():
    InteractiveZoomingChangeEvent.InteractiveZoomingStatus =
  when (this) {
    DoubleTapDragGestureRecognizer.RecognizerDoubleTapDragEvent.DoubleTapDragStatus.Start -> InteractiveZoomingChangeEvent.InteractiveZoomingStatus.Start
    DoubleTapDragGestureRecognizer.RecognizerDoubleTapDragEvent.DoubleTapDragStatus.Dragging -> InteractiveZoomingChangeEvent.InteractiveZoomingStatus.Zooming
    DoubleTapDragGestureRecognizer.RecognizerDoubleTapDragEvent.DoubleTapDragStatus.End -> InteractiveZoomingChangeEvent.InteractiveZoomingStatus.End
  }
