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
 * A [GestureRecognizer] for long press.
 *
 * Any touch event that lasts longer than [ThresholdsAndTimeouts.longPressTimeout]
 * without any pointer moving is a long press gesture.
 *
 * This recognizer also provides the [shouldLongPressDrag] callback to support custom long-press-
 * and-drag behavior. If, during an active long press, the [MotionEvent.ACTION_MOVE] event is
 * received from touch and the [shouldLongPressDrag] callback returns true, the long press is
 * interpreted as a custom "long-press-and-drag" gesture. This recognizer emits a new flow called
 * [onLongPressDrag] for the drag location. If [shouldLongPressDrag] returns false, the long press
 * gesture continues like a normal long press.
 *
 * [ActionUp][MotionEvent.ACTION_UP] from the touch reports the end of a long press gesture
 * with the [onLongPressEnd] flow.
 *
 * The public gesture processing in views can use [onLongPress],
 * [onLongPressDrag] and [onLongPressEnd] instead of [onTouch]
 * to process the long press events caught by this recognizer.
 */
internal class LongPressGestureRecognizer(
  private val currentGestureState: GestureState,
  private val thresholdsAndTimeouts: ThresholdsAndTimeouts,
  private val shouldLongPressDrag: () -> Boolean = { false },
  private val checkIfGeometryEditorAccepts: (DoubleXY) -> Boolean = { false },
  private val scope: CoroutineScope,
) : GestureRecognizer {

  // Tracks transitions to one of the two temporary waiting states
  enum class WaitingState {
    // Waiting for down event to enter WAITING_FOR_TIMER state
    WAITING_FOR_DOWN,
    // Blocked from running again until expected return to WAITING_FOR_DOWN state
    WAITING_FOR_TIMER
  }

  private var timerJob: Job? = null

  private var waitingState: WaitingState = WaitingState.WAITING_FOR_DOWN

  data class RecognizerLongPressEvent(
    val screenCoordinate: DoubleXY,
    val motionEvent: MotionEvent
  )

  // One extra buffer slot with DROP_OLDEST means tryEmit never fails or suspends; with no
  // collector the event is lost.
  private val _onLongPress = MutableSharedFlow<RecognizerLongPressEvent>(
    extraBufferCapacity = 1,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
  )

  val onLongPress: SharedFlow<RecognizerLongPressEvent> = _onLongPress

  private val _onLongPressDrag = MutableSharedFlow<DoubleXY>(
    extraBufferCapacity = 1,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
  )

  val onLongPressDrag: SharedFlow<DoubleXY> = _onLongPressDrag

  private val _onLongPressEnd = MutableSharedFlow<Unit>(
    extraBufferCapacity = 1,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
  )

  val onLongPressEnd: SharedFlow<Unit> = _onLongPressEnd

  /**
   * Cleans up any remaining state from the previous gesture.
   * This resets the recognizer if it is still waiting for the timer while the
   * [timerJob] is no longer running.
   */
  private fun cleanUpFromPreviousGesture() {
    // After the timer fires, its job completes but waitingState stays WAITING_FOR_TIMER; without
    // this reset, the next ACTION_DOWN would only reset instead of starting a timer.
    if (waitingState == WaitingState.WAITING_FOR_TIMER && !isTimerJobRunning()) {
      reset()
    }
  }

  /**
   * Emits long press event to internal recognized long press gesture flow.
   */
  private fun emitLongPress(recognizerLongPressEvent: RecognizerLongPressEvent) {
    _onLongPress.tryEmit(recognizerLongPressEvent)
  }

  /**
   * Emits long press drag event to internal recognized long press and drag gesture flow.
   */
  private fun emitLongPressDrag(screenCoordinate: DoubleXY) {
    _onLongPressDrag.tryEmit(screenCoordinate)
  }

  /**
   * Emits long press end event to internal long press end flow.
   */
  private fun emitLongPressEnd() {
    _onLongPressEnd.tryEmit(Unit)
  }

  /**
   * Returns `true` if [timerJob] exists and is active.
   * Returns `false` otherwise.
   */
  private fun isTimerJobRunning() = timerJob != null && timerJob!!.isActive

  /**
   * Resets the long press [LongPressGestureRecognizer] to its initial state.
   */
  private fun reset() {
    waitingState = WaitingState.WAITING_FOR_DOWN
    // Cancelling stops a pending delay so no long press is emitted after the reset.
    timerJob?.cancel()
    timerJob = null
  }

  override fun onTouch(event: MotionEvent) {
    cleanUpFromPreviousGesture()

    when (event.actionMasked) {
      MotionEvent.ACTION_MOVE -> {
        // ACTION_MOVE event is only handled by this recognizer if this "long-press-and-drag"
        // behavior needs to be supported for the specific use case.
        if (shouldLongPressDrag()) {
          // Tentatively call this long press to be a custom "long-press-and-drag" gesture.
          // Drag positions are emitted until ACTION_UP ends the gesture; meanwhile the
          // other gestures are blocked.
          emitLongPressDrag(
            DoubleXY(event.x.toDouble(), event.y.toDouble())
          )
          // While dragging, other gestures are blocked so they do not act on the same pointer
          // movement.
          currentGestureState.apply {
            shouldNotFling = true
            shouldNotPinch = true
            shouldNotRotate = true
            shouldNotPan = true
          }
        } else if (currentGestureState.hasAnyPointerMoved) {
          // Some finger moved enough to suggest that the user may be panning the map soon.
          // We reset the LongPressGestureRecognizer to its initial state here so that it doesn't
          // accidentally detect a long press in the middle of a pan.
          reset()
        }
      }

      MotionEvent.ACTION_DOWN -> {
        when (waitingState) {
          // LongPressGestureRecognizer is still waiting for the LongPress timer, so the
          // new action down event resets it instead of starting a timer
          WaitingState.WAITING_FOR_TIMER -> reset()
          WaitingState.WAITING_FOR_DOWN -> {
            // Start the long press timer
            // Get the most recent up event; a down soon after it is not a long press start
            val lastUpEvent = currentGestureState.lastUpEvent
            // A down that soon after an up is treated as part of a double tap; for example, with a
            // 300 ms double tap timeout, a down 200 ms after the last up starts no timer.
            if (lastUpEvent != null && event.timeSince(lastUpEvent) <
              thresholdsAndTimeouts.doubleTapTimeout) return
            waitingState = WaitingState.WAITING_FOR_TIMER
            val downPos = DoubleXY(event.x.toDouble(), event.y.toDouble())
            // The timer runs on the main dispatcher, so the emit and the gesture-state write
            // happen on the same thread as onTouch; immediate skips a redispatch when launched
            // from the main thread.
            timerJob = scope.launch(Dispatchers.Main.immediate + CoroutineExceptionHandler { _, throwable ->
              throwable.printStackTrace()
            }) {
              delay(thresholdsAndTimeouts.longPressTimeout.toLong())
              // The geometry editor check uses the down position only after the timeout has
              // passed, and a refusal blocks geometry editor drag for this gesture.
              if (!checkIfGeometryEditorAccepts(downPos)) {
                currentGestureState.shouldNotGeometryEditorDrag = true
              }
              emitLongPress(
                RecognizerLongPressEvent(downPos, event)
              )
            }.apply { start() }
          }
        }

      }

      // A second pointer or a cancel aborts the long press without emitting an end event.
      MotionEvent.ACTION_POINTER_DOWN,
      MotionEvent.ACTION_CANCEL,
      MotionEvent.ACTION_POINTER_UP -> {
        reset()
      }

      // End is emitted on every ACTION_UP, even if no long press fired, so collectors must accept
      // an end without a prior start.
      MotionEvent.ACTION_UP -> {
        // Emit long press gesture end event and return to the initial state
        emitLongPressEnd()
        reset()
      }
    }
  }
}
