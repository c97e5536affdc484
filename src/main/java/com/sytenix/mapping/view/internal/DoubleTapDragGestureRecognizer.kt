package com.sytenix.mapping.view.internal

import android.view.MotionEvent
import com.sytenix.internal.viewextensions.midpoint
import com.sytenix.internal.viewextensions.timeSince
import com.sytenix.mapping.view.DoubleXY
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * A recognizer for a double-tap-drag gesture. Returns DoubleTapDragStatus as well as the screen
 * coordinate and the amount that the midpoint has changed since the previous event of the gesture.
 */
internal class DoubleTapDragGestureRecognizer(
    private val currentGestureState: GestureState,
    private val thresholdsAndTimeouts: ThresholdsAndTimeouts,
    private val getViewSizePixels: () -> DoubleXY
) : GestureRecognizer {

    /**
     * Every gesture begins here. reset() returns to this state, and any state other than DRAGGING
     * emits nothing.
     */
    private var waitingState = WaitingState.WAITING_FOR_FIRST_DOWN

    /**
     * Track the previous midpoint so we can report the movement since the previous event.
     */
    private lateinit var previousPositionWhileScaling: DoubleXY

    /** Used to record the previous tap up event for timing the second tap. */
    private lateinit var previousTapUp: MotionEvent

    /**
     * Event describing the double tap drag gesture. `screenCoordinate` is the
     * current midpoint of the gesture. `dragDeltaPercent` is the screen
     * percent displacement of the gesture midpoint. `status` is the
     * current state of the gesture. In case it is needed, `motionEvent` is the
     * underlying android.view.MotionEvent that was received, and triggered this event. If it is
     * remembered across multiple calls to `onTouch`, it must be copied using `MotionEvent.obtain`
     * to prevent it from changing from underneath you as you handle the gesture.
     */
    data class RecognizerDoubleTapDragEvent(
        val screenCoordinate: DoubleXY,
        val dragDeltaPercent: DoubleXY,
        val status: DoubleTapDragStatus,
        val motionEvent: MotionEvent
    ) {
        sealed class DoubleTapDragStatus {
            data object Start : DoubleTapDragStatus()
            data object Dragging : DoubleTapDragStatus()
            data object End : DoubleTapDragStatus()
        }
    }

    /**
     * With no replay, one extra slot and DROP_OLDEST, tryEmit never suspends or fails. If the
     * collector falls behind, older undelivered events are dropped and only the newest one waits.
     */
    private val _onDoubleTapDrag =
        MutableSharedFlow<RecognizerDoubleTapDragEvent>(
            replay = 0,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    val onDoubleTapDrag: Flow<RecognizerDoubleTapDragEvent> = _onDoubleTapDrag

    /**
     * Calculate the drag distance since the previous event, and emit updated values in an event.
     */
    private fun emitDoubleTapDrag(
        status: RecognizerDoubleTapDragEvent.DoubleTapDragStatus,
        event: MotionEvent
    ) {
        // calculate the midpoint movement since the previous event
        val midpoint = event.midpoint
        // previousPositionWhileScaling is set on the second down before WAITING_FOR_DRAG. Emits
        // happen only from WAITING_FOR_DRAG or DRAGGING, so it is always set here.
        val dragDeltaY = midpoint.y - previousPositionWhileScaling.y
        val dragDeltaX = midpoint.x - previousPositionWhileScaling.x
        // Deltas are fractions of the view size. For example, a midpoint moving from y 400 to 460
        // in a 1200 px tall view gives y = 60 / 1200 = 0.05. A zero size on an axis gives infinity
        // or NaN, because this is Double division.
        val viewSizeInPixels = getViewSizePixels()

        _onDoubleTapDrag.tryEmit(
            RecognizerDoubleTapDragEvent(
                screenCoordinate = event.midpoint,
                dragDeltaPercent = DoubleXY(dragDeltaX / viewSizeInPixels.x, dragDeltaY / viewSizeInPixels.y),
                status = status,
                motionEvent = event,
            )
        )
        // Stored after emitting, so each delta is measured from the last reported event, not from
        // the start of the drag.
        previousPositionWhileScaling = midpoint
    }

    private fun reset() {
        waitingState = WaitingState.WAITING_FOR_FIRST_DOWN
    }

    override fun onTouch(event: MotionEvent) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                when (waitingState) {
                    WaitingState.WAITING_FOR_FIRST_UP -> {
                        // If we weren't waiting for a first down that means we are getting an
                        // artifact from a previous gesture. Reset recognizer state so we don't
                        // recognize a gesture.
                        reset()
                    }
                    WaitingState.WAITING_FOR_FIRST_DOWN -> {
                        waitingState = WaitingState.WAITING_FOR_FIRST_UP
                    }
                    WaitingState.WAITING_FOR_SECOND_DOWN -> {
                        // Check if the tap timed out.
                        waitingState = if (event.timeSince(previousTapUp) >= thresholdsAndTimeouts.doubleTapTimeout) {
                            // If the tap timed out we turn into a WAITING_FOR_FIRST_UP since this
                            // could be the start of another tap.
                            WaitingState.WAITING_FOR_FIRST_UP
                        } else {
                            // Start tracking the drag and keep the view from panning.
                            previousPositionWhileScaling = event.midpoint
                            // Set on the second down, before any move arrives, so the shared
                            // gesture state already blocks panning when the drag begins.
                            currentGestureState.shouldNotPan = true
                            WaitingState.WAITING_FOR_DRAG
                        }
                    }
                    WaitingState.WAITING_FOR_DRAG -> {
                        // Do nothing.
                    }
                    WaitingState.DRAGGING -> {
                        // Do nothing
                    }
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // If there is no movement this may be a long click, and we don't want to report it.
                if (!currentGestureState.hasAnyPointerMoved) return
                when (waitingState) {
                    WaitingState.WAITING_FOR_DRAG -> {
                        emitDoubleTapDrag(
                            RecognizerDoubleTapDragEvent.DoubleTapDragStatus.Start,
                            event
                        )
                        waitingState = WaitingState.DRAGGING
                    }
                    WaitingState.DRAGGING -> {
                        emitDoubleTapDrag(
                            RecognizerDoubleTapDragEvent.DoubleTapDragStatus.Dragging,
                            event
                        )
                    }
                    else -> {
                        // Movement before the second down means this is not a double-tap-drag.
                        reset()
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                if (waitingState == WaitingState.WAITING_FOR_FIRST_UP) {
                    val lastDownEvent = currentGestureState.lastDownEvent
                    // A missing down event, or a press lasting at least longPressTimeout, cannot
                    // be the first tap.
                    if (lastDownEvent != null && event.timeSince(lastDownEvent) < thresholdsAndTimeouts.longPressTimeout) {
                        // The first tap was short enough, wait for the second down.
                        waitingState = WaitingState.WAITING_FOR_SECOND_DOWN
                        // The fallback copies the event with obtain, because the incoming event
                        // may be reused after onTouch returns.
                        previousTapUp = currentGestureState.lastUpEvent ?: MotionEvent.obtain(event)
                    } else {
                        // The press was too long to be the first tap.
                        reset()
                    }
                } else {
                    // End is sent only if Start was sent. A second tap released without moving
                    // ends silently.
                    if (waitingState == WaitingState.DRAGGING) {
                        emitDoubleTapDrag(
                            RecognizerDoubleTapDragEvent.DoubleTapDragStatus.End,
                            event
                        )
                    }
                    reset()
                }
            }
            // The gesture is single-pointer only. A second finger cancels it from any state.
            MotionEvent.ACTION_POINTER_DOWN -> {
                // Something isn't right, reset state and fail.
                reset()
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // Something isn't right, reset state and fail.
                reset()
            }
            MotionEvent.ACTION_CANCEL -> {
                // Something isn't right, reset state and fail.
                reset()
            }
        }
    }

    /**
     * The normal path is FIRST_DOWN, FIRST_UP, SECOND_DOWN, WAITING_FOR_DRAG, DRAGGING, then back
     * to FIRST_DOWN on up.
     */
    enum class WaitingState {
        /**
         * The default state. Waiting for the first down.
         */
        WAITING_FOR_FIRST_DOWN,
        /**
         * Waiting for the first up.
         */
        WAITING_FOR_FIRST_UP,
        /**
         * Waiting for the second down.
         */
        WAITING_FOR_SECOND_DOWN,
        /**
         * Waiting for the motion to start.
         */
        WAITING_FOR_DRAG,
        /**
         * Dragging!
         */
        DRAGGING
    }
}
