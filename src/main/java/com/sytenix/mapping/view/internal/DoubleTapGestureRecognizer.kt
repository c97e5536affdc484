package com.sytenix.mapping.view.internal

import android.view.MotionEvent
import com.sytenix.internal.viewextensions.distanceTo
import com.sytenix.internal.viewextensions.timeSince
import com.sytenix.mapping.view.DoubleXY
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Recognizer for a double tap gesture. Returns the screen coordinate of a generated double tap.
 */
internal class DoubleTapGestureRecognizer(
    private val currentGestureState: GestureState,
    private val thresholdsAndTimeouts: ThresholdsAndTimeouts
) : GestureRecognizer {

    /**
     * reset() returns here. A double tap is emitted only from WAITING_FOR_SECOND_UP.
     */
    private var waitingState = WaitingState.WAITING_FOR_FIRST_DOWN

    /** Used to record the previous tap event for calculating double tap criteria. */
    private lateinit var previousTapUp: MotionEvent

    /**
     * Event describing the double tap gesture. `screenCoordinate` is the
     * screen point where the double tap occurred. In case it is needed,
     * `motionEvent` is the underlying android.view.MotionEvent that was received, and triggered
     * this event. If it is remembered across multiple calls to `onTouch`, it must be copied using
     * `MotionEvent.obtain` to prevent it from changing from underneath you
     * as you handle the gesture.
     */
    data class RecognizerDoubleTapEvent(val screenCoordinate: DoubleXY, val motionEvent: MotionEvent)

    /**
     * tryEmit never suspends. If the collector is slow, an undelivered older double tap is dropped
     * in favour of the newest.
     */
    private val _onDoubleTap =
        MutableSharedFlow<RecognizerDoubleTapEvent>(
            replay = 0,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    val onDoubleTap: Flow<RecognizerDoubleTapEvent> = _onDoubleTap

    private fun emitDoubleTap(event: MotionEvent) {
        _onDoubleTap.tryEmit(
            RecognizerDoubleTapEvent(
                screenCoordinate = DoubleXY(event.x.toDouble(), event.y.toDouble()),
                motionEvent = event
            )
        )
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
                    // A down while already waiting for the second up is out of sequence, so the
                    // attempt is abandoned.
                    WaitingState.WAITING_FOR_SECOND_UP -> {
                        // If we weren't waiting for a first down that means we are getting an
                        // artifact from a previous gesture. Reset recognizer state so we don't
                        // recognize a gesture.
                        reset()
                    }
                    WaitingState.WAITING_FOR_FIRST_DOWN -> {
                        waitingState = WaitingState.WAITING_FOR_FIRST_UP
                    }
                    // A gap equal to doubleTapTimeout counts as timed out. A late down starts a
                    // new first tap instead of being dropped.
                    WaitingState.WAITING_FOR_SECOND_DOWN -> {
                        // Check if the tap timed out.
                        waitingState =
                            if (event.timeSince(previousTapUp) >= thresholdsAndTimeouts.doubleTapTimeout) {
                                // If the tap timed out we turn into a WAITING_FOR_FIRST_UP since this
                                // could be the start of another tap.
                                WaitingState.WAITING_FOR_FIRST_UP
                            } else {
                                // Transition to the WAITING_FOR_SECOND_UP state.
                                WaitingState.WAITING_FOR_SECOND_UP
                            }
                    }
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // Moves with no actual movement are ignored. Any real movement, even between the
                // two taps, cancels the double tap.
                if (!currentGestureState.hasAnyPointerMoved) return
                // If we get a move after the first down event then this isn't a tap. Reset and skip.
                reset()
            }
            MotionEvent.ACTION_UP -> {
                // Only handle ups that we are waiting for.
                if (waitingState == WaitingState.WAITING_FOR_FIRST_UP || waitingState == WaitingState.WAITING_FOR_SECOND_UP) {
                    val lastDownEvent = currentGestureState.lastDownEvent
                    if (lastDownEvent != null && event.timeSince(lastDownEvent) < thresholdsAndTimeouts.longPressTimeout) {
                        when (waitingState) {
                            WaitingState.WAITING_FOR_FIRST_UP -> {
                                // Transition to the WAITING_FOR_SECOND_DOWN state.
                                waitingState = WaitingState.WAITING_FOR_SECOND_DOWN
                                // The fallback copy made with obtain keeps previousTapUp valid
                                // after the incoming event is reused.
                                previousTapUp = currentGestureState.lastUpEvent ?: MotionEvent.obtain(event)
                            }
                            WaitingState.WAITING_FOR_SECOND_UP -> {
                                // The distance is only checked once the time threshold is met.
                                val inDistance by lazy {
                                    // The limit is inclusive, measured between the two up
                                    // positions.
                                    event.distanceTo(previousTapUp) <= thresholdsAndTimeouts.maxDistanceBetweenDoubleTaps
                                }
                                // Check if the second tap happened within time and distance thresholds.
                                if (event.timeSince(previousTapUp) < thresholdsAndTimeouts.doubleTapTimeout && inDistance) {
                                    // Fire double tap.
                                    emitDoubleTap(event)
                                }
                                // Resets whether or not the tap fired, so a third tap starts a new
                                // pair instead of pairing with the second.
                                reset()
                            }
                            else -> {}
                        }
                    } else {
                        // The press was too long to use for a double tap.
                        reset()
                    }
                }
            }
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
     * WaitingState is used to track the state of the Double Tap Recognizer through the
     * gesture process. Enum values are used to assist with this state tracking.
     */
    enum class WaitingState {
        /** The default state. Waiting for the first down event. */
        WAITING_FOR_FIRST_DOWN,

        /** Waiting for the first up event. */
        WAITING_FOR_FIRST_UP,

        /** Waiting for the second down event. */
        WAITING_FOR_SECOND_DOWN,

        /** Waiting for the second up event. */
        WAITING_FOR_SECOND_UP
    }
}
