package com.sytenix.mapping.view.internal

import android.view.MotionEvent

import com.sytenix.internal.viewextensions.timeSince
import com.sytenix.mapping.view.DoubleXY

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * Emits a single tap only after an up with no following down within the double-tap timeout, so
 * taps that begin a double tap are not reported.
 */
class SingleTapConfirmedGestureRecognizer(
    private val currentGestureState: GestureState,
    private val thresholdsAndTimeouts: ThresholdsAndTimeouts,
    private val scope: CoroutineScope
) : GestureRecognizer {

    /**
    Represents the different waiting states in the context of gesture recognition.
     */
    enum class WaitingState {
        /**
         * Indicates the state of waiting for a DOWN touch event.
         */
        WAITING_FOR_DOWN,

        /**
         * Indicates the state of waiting for an UP touch event.
         */
        WAITING_FOR_UP,

        /**
         * Indicates the state of waiting for a timeout period post the last event,
         * which is required to differentiate between a single tap and a double tap.
         */
        WAITING_FOR_TIMER
    }

    val onSingleTapConfirmed: SharedFlow<RecognizerSingleTapEvent>
        get() = _onSingleTapConfirmed

    private val _onSingleTapConfirmed =
        MutableSharedFlow<RecognizerSingleTapEvent>(
            replay = 0,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    private var timerJob: Job? = null

    private var waitingState = WaitingState.WAITING_FOR_DOWN

    private fun emitSingleTapConfirmed(
        recognizerSingleTapEvent: RecognizerSingleTapEvent
    ) {
        _onSingleTapConfirmed.tryEmit(recognizerSingleTapEvent)
    }

    private fun isTimerJobRunning(): Boolean = timerJob?.isActive == true

    /**
     * Reset the detection state and cancel the Job for the coolDown timer.
     */
    private fun reset() {
        waitingState = WaitingState.WAITING_FOR_DOWN
        timerJob?.cancel()
        timerJob = null
    }

    /**
     * Calls [reset] if timer job is not active
     */
    private fun cleanUpFromPreviousGesture() {
        // After the timer has fired, the state is still WAITING_FOR_TIMER. This returns it to
        // WAITING_FOR_DOWN before the next event is handled.
        if (waitingState == WaitingState.WAITING_FOR_TIMER && !isTimerJobRunning()) reset()
    }

    /**
     * When the state is [WaitingState.WAITING_FOR_DOWN]:
     *  On ACTION_DOWN, transition to [WaitingState.WAITING_FOR_UP], unless it follows the last
     *  unmoved ACTION_UP within the double-tap timeout.
     *  If an ACTION_UP occurs, stay in [WaitingState.WAITING_FOR_DOWN].
     * When the state is [WaitingState.WAITING_FOR_UP]:
     *  On ACTION_UP, verify that the long-press timeout has not been reached, then switch to [WaitingState.WAITING_FOR_TIMER].
     *  If a ACTION_DOWN occurs, reset the state machine and clean up any state.
     * When the state is [WaitingState.WAITING_FOR_TIMER]:
     *  An incoming ACTION_DOWN or ACTION_UP causes the state machine to reset, cleaning up any state.
     * @param event the event that triggered the gesture recognition.
     */
    override fun onTouch(event: MotionEvent) {
        cleanUpFromPreviousGesture()
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                when (waitingState) {
                    WaitingState.WAITING_FOR_UP -> reset()
                    WaitingState.WAITING_FOR_DOWN -> {
                        // A down soon after an up with no movement is the second tap of a double
                        // tap, so the state stays WAITING_FOR_DOWN and this tap is never
                        // confirmed.
                        val lastUpEvent = currentGestureState.lastUpEvent
                        if (lastUpEvent == null) {
                            waitingState = WaitingState.WAITING_FOR_UP
                        } else if (!currentGestureState.hasAnyPointerMovedPreviously &&
                            event.timeSince(lastUpEvent) <
                            thresholdsAndTimeouts.doubleTapTimeout
                        ) {
                            // Stay in WAITING_FOR_DOWN if the last ACTION_UP was less than
                            // the double-tap timeout ago.
                        } else {
                            waitingState = WaitingState.WAITING_FOR_UP
                        }
                    }
                    WaitingState.WAITING_FOR_TIMER -> {
                        reset()
                    }
                }
            }

            MotionEvent.ACTION_UP -> {
                when (waitingState) {
                    WaitingState.WAITING_FOR_UP -> {
                        val lastDownEvent = currentGestureState.lastDownEvent
                        // When the last down and up were performed within the long-press timeout
                        // start the timer that waits for a double tap within the double-tap timeout
                        if (lastDownEvent != null &&
                            event.timeSince(lastDownEvent) <
                            thresholdsAndTimeouts.longPressTimeout
                        ) {
                            // The coordinates are captured when the up arrives, not when the timer
                            // fires.
                            val screenCoordinate = DoubleXY(event.x.toDouble(), event.y.toDouble())
                            val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
                                throwable.printStackTrace()
                            }
                            timerJob = scope.launch(Dispatchers.Main.immediate + exceptionHandler) {
                                // A down during this wait reaches reset(), which cancels the job
                                // before it can emit.
                                delay(timeMillis = thresholdsAndTimeouts.doubleTapTimeout)
                                val recognizerSingleTapEvent = RecognizerSingleTapEvent(
                                    screenCoordinate = screenCoordinate,
                                    motionEvent = event
                                )
                                emitSingleTapConfirmed(recognizerSingleTapEvent)
                            }.also { job ->
                                job.start()
                            }
                             // Set after the launch so that later events see the timer state. A
                             // reset cancels timerJob.
                             waitingState = WaitingState.WAITING_FOR_TIMER
                        } else {
                            reset()
                        }
                    }
                    WaitingState.WAITING_FOR_DOWN -> {
                        reset()
                    }
                    WaitingState.WAITING_FOR_TIMER -> {
                        reset()
                    }
                }
            }

            // Movement beyond the recognizer's own check ends tap detection.
            MotionEvent.ACTION_MOVE -> {
                if (currentGestureState.hasAnyPointerMoved) {
                    reset()
                }
            }

            // Any second finger, whether landing or lifting, rules out a single tap.
            MotionEvent.ACTION_POINTER_UP -> {
                reset()
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                reset()
            }

            MotionEvent.ACTION_CANCEL -> {
                reset()
            }
        }
    }

    data class RecognizerSingleTapEvent(
        val screenCoordinate: DoubleXY,
        val motionEvent: MotionEvent
    )
}
