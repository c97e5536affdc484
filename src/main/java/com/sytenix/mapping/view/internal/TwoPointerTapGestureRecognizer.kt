package com.sytenix.mapping.view.internal

import android.view.MotionEvent
import com.sytenix.internal.viewextensions.midpoint
import com.sytenix.internal.viewextensions.timeSince
import com.sytenix.mapping.view.DoubleXY
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * A [GestureRecognizer] for taps with two pointers: a second pointer goes down, and one of the
 * two goes up, within [ThresholdsAndTimeouts.longPressTimeout] of the first down, no pointer
 * having moved beyond the touch slop and no third pointer having come down.
 */
internal class TwoPointerTapGestureRecognizer(
    private val currentGestureState: GestureState,
    private val thresholdsAndTimeouts: ThresholdsAndTimeouts
) : GestureRecognizer {

    data class RecognizerTwoPointerTapEvent(
        val screenMidpoint: DoubleXY,
        val motionEvent: MotionEvent
    )

    private val _onTwoPointerTap = MutableSharedFlow<RecognizerTwoPointerTapEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val onTwoPointerTap: SharedFlow<RecognizerTwoPointerTapEvent> = _onTwoPointerTap

    private var isCandidate = false

    override fun onTouch(event: MotionEvent) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> isCandidate = false
            MotionEvent.ACTION_POINTER_DOWN -> isCandidate = event.pointerCount == 2 && inTime(event)
            MotionEvent.ACTION_MOVE -> if (currentGestureState.hasAnyPointerMoved) isCandidate = false
            MotionEvent.ACTION_POINTER_UP -> {
                if (isCandidate && event.pointerCount == 2 && inTime(event)) {
                    _onTwoPointerTap.tryEmit(RecognizerTwoPointerTapEvent(event.midpoint, event))
                }
                isCandidate = false
            }
        }
    }

    private fun inTime(event: MotionEvent): Boolean {
        val lastDownEvent = currentGestureState.lastDownEvent ?: return false
        return event.timeSince(lastDownEvent) < thresholdsAndTimeouts.longPressTimeout
    }
}
