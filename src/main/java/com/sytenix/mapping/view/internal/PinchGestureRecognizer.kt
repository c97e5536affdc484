package com.sytenix.mapping.view.internal

import android.view.MotionEvent

import com.sytenix.internal.viewextensions.midpoint
import com.sytenix.internal.viewextensions.span
import com.sytenix.mapping.view.DoubleXY
import com.sytenix.mapping.view.InteractionOptions
import com.sytenix.mapping.view.ScaleChangeEvent
import com.sytenix.mapping.view.ScaleChangeEvent.ScaleStatus

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

import kotlin.math.max

/**
 * A gesture recognizer responsible for detecting the pertinent events in a pinch gesture
 * and emitting them as [ScaleChangeEvent]s.
 *
 * @param currentGestureState used to determine which gestures should or should not proceed at
 * any given time.
 * @param thresholdsAndTimeouts contains all the thresholds and timeouts used in the geoview gestures.
 */
class PinchGestureRecognizer(
    private val currentGestureState: GestureState,
    private val thresholdsAndTimeouts: ThresholdsAndTimeouts,
    private val interactionOptions: InteractionOptions,
    private val useLocationDisplayAnchor: () -> Boolean = { false }
) : GestureRecognizer {

    /**
     * A flow that emits when the pinch gesture has changed. It provides details
     * about the pinch, including state and anchor.
     */
    val onScaleChange: SharedFlow<ScaleChangeEvent>
        get() = _onScaleChange

    /**
     * Tracks whether the gesture has disabled rotation and fling,
     * ensuring these actions are only disabled once during the gesture.
     */
    private var hasDisabledRotatationAndFling = false

    /**
     * Tracks whether the gesture has disabled tilt, ensuring this action
     * is only disabled once during the gesture.
     */
    private var hasDisabledTilt = false

    /**
     * Whether the pinch has started and its start event has been emitted.
     */
    private var pinchStarted = false

    /**
     * The initial span between the first two pointers on the screen where pinch has started
     */
    private var initialSpan: Double = 1.0

    /**
     * The current ongoing pinch span between the first two pointers directly assigned from the move event
     */
    private var currentSpan: Double = 1.0

    // With no replay, one buffer slot and DROP_OLDEST, tryEmit never suspends. A slow collector
    // misses older scale events, and with no collector they are dropped.
    private val _onScaleChange = MutableSharedFlow<ScaleChangeEvent>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Checks if [currentSpan] or [initialSpan] is varying within the defined threshold.
     */
    private fun compareToThreshold(threshold: Double): Boolean {
        // the span has not changed enough while the ratio stays within the threshold around 1
        val percentage = currentSpan / initialSpan
        // True when the ratio leaves [1 - threshold, 1 + threshold]. With a threshold of 0.1,
        // spans of 200 then 225 give 1.125, which returns true; 200 then 215 gives 1.075, which
        // returns false.
        return !(percentage <= (1 + threshold) && percentage >= (1 - threshold))
    }

    private fun emitScaleChanged(
        focusPoint: DoubleXY,
        scaleFactor: Double,
        status: ScaleChangeEvent.ScaleStatus,
        motionEvent: MotionEvent
    ) {
        _onScaleChange.tryEmit(
            ScaleChangeEvent(
                focusPoint = focusPoint,
                scaleFactor = scaleFactor,
                status = status,
                motionEventInternal = motionEvent
            )
        )
    }

    /**
     * Reset the spans, [pinchStarted] and the gesture locks taken by this recognizer.
     */
    private fun reset() {
        // Spans start at 1.0, not 0.0. A move before any pointer-down would otherwise be skipped
        // by the zero-span check.
        initialSpan = 1.0
        currentSpan = 1.0
        hasDisabledRotatationAndFling = false
        hasDisabledTilt = false
        pinchStarted = false
    }

    override fun onTouch(event: MotionEvent) {
        // return above events if pinch should not occur and event action is not up or cancel
        if (currentGestureState.shouldNotPinch && event.actionMasked != MotionEvent.ACTION_UP && event.actionMasked != MotionEvent.ACTION_CANCEL) return
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                reset()
            }

            // Adding or lifting a finger changes the span abruptly. Re-basing both spans keeps
            // that jump from being read as a scale change.
            MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP -> {
                val midpoint = event.midpoint
                val span = event.span(midpoint)
                initialSpan = span
                currentSpan = span
            }

            MotionEvent.ACTION_MOVE -> {
                // pinch only if at least two pointers are on screen and one of them has moved
                if (event.pointerCount > 1 && currentGestureState.hasAnyPointerMoved) {
                    val midpoint = event.midpoint
                    val span = event.span(midpoint)
                    // skip the event if any of the spans is zero
                    if (initialSpan != 0.0 && span != 0.0 && currentSpan != 0.0) {
                        // whether the span has changed beyond the rotate lock threshold
                        val spanFactor = lazy {
                            compareToThreshold(thresholdsAndTimeouts.pinchRotateLockThreshold)
                        }
                        // lock rotate, fling and geometry editor drag once the span change exceeds the threshold
                        if (!hasDisabledRotatationAndFling && spanFactor.value) {
                            // The flag is set even when zooming is disabled, so this check and its
                            // locks run at most once per gesture.
                            if (interactionOptions.isZoomEnabled) {
                                currentGestureState.shouldNotRotate = true
                                currentGestureState.shouldNotFling = true
                                currentGestureState.shouldNotGeometryEditorDrag = true
                            }
                            hasDisabledRotatationAndFling = true
                        }
                        val zFactor = lazy {
                            compareToThreshold(thresholdsAndTimeouts.pinchTiltLockThreshold)
                        }
                        // prevent tilt if it should be locked
                        if (!hasDisabledTilt && zFactor.value) {
                            // Tilt is locked regardless of isZoomEnabled.
                            currentGestureState.shouldNotTilt = true
                            hasDisabledTilt = true
                        }
                        // ratio of the new span to the previous one
                        val scalar = span / currentSpan
                        // Amplify the change in span by 1.3
                        val calculatedScaleFactor = 1.3 * (scalar - 1) + 1
                        // Setting the minimum allowed scale to 0.01
                        val scaleFactor = max(calculatedScaleFactor, 0.01)

                        // Start already carries the first scale factor, so the first qualifying
                        // move is not lost. Factors are amplified and clamped: spans 200 to 220
                        // give 1.3 × 0.1 + 1 = 1.13. Spans 200 to 40 give 1.3 × (−0.8) + 1 =
                        // −0.04, and the clamp raises that to 0.01, because amplification alone
                        // can go negative.
                        if (!pinchStarted) {
                            pinchStarted = true
                            // disable panning while the location display anchor is in use
                            if (useLocationDisplayAnchor()) {
                                currentGestureState.shouldNotPan = true
                            }
                            emitScaleChanged(
                                focusPoint = midpoint,
                                scaleFactor = scaleFactor,
                                status = ScaleStatus.Start,
                                motionEvent = event
                            )
                        } else {
                            // pinch update notification
                            emitScaleChanged(
                                focusPoint = midpoint,
                                scaleFactor = scaleFactor,
                                status = ScaleStatus.Scaling,
                                motionEvent = event
                            )
                        }
                        // Updated after emitting, so each factor is relative to the previous move,
                        // not to initialSpan. The threshold checks still measure from initialSpan.
                        currentSpan = span
                    }
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (pinchStarted) {
                    // End reports a factor of 1.0, so it adds no scaling of its own.
                    emitScaleChanged(
                        focusPoint = event.midpoint,
                        scaleFactor = 1.0,
                        status = ScaleStatus.End,
                        motionEvent = event
                    )
                }
                reset()
            }
        }
    }
}
