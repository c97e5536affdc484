package com.sytenix.mapping.view.internal

import android.view.MotionEvent
import com.sytenix.mapping.view.FlingEvent
import com.sytenix.mapping.view.PanChangeEvent
import com.sytenix.mapping.view.TiltChangeEvent
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlin.math.abs

/**
 * A [GestureRecognizer] for a scene view: pans and flings as [PanGestureRecognizer] recognizes
 * them, and tilts: two pointers moving the same way vertically more than horizontally. A tilt
 * blocks panning for the rest of the gesture; each [TiltChangeEvent] carries the vertical move of
 * the pointers since the last event, in pixels.
 */
internal class PanAndTiltGestureRecognizer(
    private val currentGestureState: GestureState,
    thresholdsAndTimeouts: ThresholdsAndTimeouts
) : GestureRecognizer {

    private val panGestureRecognizer = PanGestureRecognizer(currentGestureState, thresholdsAndTimeouts)

    val onPanChange: SharedFlow<PanChangeEvent> = panGestureRecognizer.onPanChange

    val onFling: SharedFlow<FlingEvent> = panGestureRecognizer.onFling

    private val _onTiltChange = MutableSharedFlow<TiltChangeEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val onTiltChange: SharedFlow<TiltChangeEvent> = _onTiltChange

    /** The y of the first two pointers at the last event, or null when they have changed since. */
    private var previousY: Pair<Float, Float>? = null
    private var previousX: Pair<Float, Float>? = null

    override fun onTouch(event: MotionEvent) {
        panGestureRecognizer.onTouch(event)
        if (event.actionMasked != MotionEvent.ACTION_MOVE || event.pointerCount != 2) {
            previousY = null
            previousX = null
            return
        }
        val y = event.getY(0) to event.getY(1)
        val x = event.getX(0) to event.getX(1)
        val lastY = previousY
        val lastX = previousX
        previousY = y
        previousX = x
        if (lastY == null || lastX == null || currentGestureState.shouldNotTilt || !currentGestureState.hasAnyPointerMoved) return
        val dy0 = y.first - lastY.first
        val dy1 = y.second - lastY.second
        val dx = ((x.first - lastX.first) + (x.second - lastX.second)) / 2
        val dy = (dy0 + dy1) / 2
        if (dy0 * dy1 <= 0 || abs(dy) <= abs(dx)) return
        currentGestureState.shouldNotPan = true
        _onTiltChange.tryEmit(TiltChangeEvent(dy.toDouble(), event))
    }
}
