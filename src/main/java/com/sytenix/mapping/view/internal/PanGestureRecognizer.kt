/*
 * Keeps per-gesture state (a velocity tracker, the last midpoint and isPanning), which a down, the
 * last up or a cancel clears through reset. It reads GestureState, which must already hold the
 * current event. Moves drive the pan, and the last up ends it and may add a fling from the
 * tracker's velocity. If another recognizer sets shouldNotPan in the middle of a pan, the pan ends
 * at the next move.
 */
package com.sytenix.mapping.view.internal

import android.view.MotionEvent
import android.view.VelocityTracker
import com.sytenix.internal.viewextensions.midpoint
import com.sytenix.mapping.view.DoubleXY
import com.sytenix.mapping.view.FlingEvent
import com.sytenix.mapping.view.PanChangeEvent
import com.sytenix.mapping.view.PanChangeEvent.PanStatus
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlin.math.hypot

/**
 * A [GestureRecognizer] for pans: once a pointer has moved beyond the touch slop, every move of
 * the pointers' midpoint is a [PanChangeEvent] (Start, Panning, then End at the last up), and an
 * up faster than [ThresholdsAndTimeouts.minimumFlingVelocity] is a [FlingEvent].
 */
internal class PanGestureRecognizer(
    private val currentGestureState: GestureState,
    private val thresholdsAndTimeouts: ThresholdsAndTimeouts
) : GestureRecognizer {

    /**
     * One buffer slot with DROP_OLDEST lets tryEmit run without suspending; a slow collector loses
     * the older events.
     */
    private val _onPanChange = MutableSharedFlow<PanChangeEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val onPanChange: SharedFlow<PanChangeEvent> = _onPanChange

    private val _onFling = MutableSharedFlow<FlingEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val onFling: SharedFlow<FlingEvent> = _onFling

    /**
     * Obtained at each down and recycled by reset, so it exists only during a gesture.
     */
    private var velocityTracker: VelocityTracker? = null

    /** The midpoint of the last event, or null when the pointers have changed since. */
    private var previousPosition: DoubleXY? = null

    private var isPanning = false

    override fun onTouch(event: MotionEvent) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                reset()
                velocityTracker = VelocityTracker.obtain().apply { addMovement(event) }
                previousPosition = event.midpoint
            }
            // The midpoint jumps when a pointer goes down or up, so the next move starts from
            // the new midpoint.
            MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP -> previousPosition = null
            MotionEvent.ACTION_MOVE -> {
                velocityTracker?.addMovement(event)
                val position = event.midpoint
                val previous = previousPosition
                previousPosition = position
                // The first move after a down or a pointer change only records the midpoint, and
                // nothing pans until some pointer passes the touch slop.
                if (previous == null || !currentGestureState.hasAnyPointerMoved) return
                if (currentGestureState.shouldNotPan) {
                    if (isPanning) end(event, position)
                    return
                }
                // The first emitted move gets Start and later moves get Panning. The delta is the
                // position minus the previous midpoint, so (110,200) after (100,195) gives (10,5).
                val status = if (isPanning) PanStatus.Panning else PanStatus.Start
                isPanning = true
                _onPanChange.tryEmit(PanChangeEvent(position - previous, status, position, event))
            }
            MotionEvent.ACTION_UP -> {
                velocityTracker?.addMovement(event)
                if (isPanning) {
                    // Only one pointer is left at the last up, so its position stands for the
                    // midpoint.
                    val position = DoubleXY(event.x.toDouble(), event.y.toDouble())
                    end(event, position)
                    velocityTracker?.let { tracker ->
                        tracker.computeCurrentVelocity(1000)
                        val velocity = DoubleXY(tracker.xVelocity.toDouble(), tracker.yVelocity.toDouble())
                        if (!currentGestureState.shouldNotFling &&
                            hypot(velocity.x, velocity.y) > thresholdsAndTimeouts.minimumFlingVelocity
                        ) {
                            _onFling.tryEmit(FlingEvent(velocity))
                        }
                    }
                }
                reset()
            }
            MotionEvent.ACTION_CANCEL -> {
                // A cancelled pan ends at the last midpoint seen, or at the current one if the
                // pointers have changed since.
                if (isPanning) end(event, previousPosition ?: event.midpoint)
                reset()
            }
        }
    }

    private fun end(event: MotionEvent, position: DoubleXY) {
        isPanning = false
        _onPanChange.tryEmit(PanChangeEvent(DoubleXY(0.0, 0.0), PanStatus.End, position, event))
    }

    private fun reset() {
        isPanning = false
        previousPosition = null
        velocityTracker?.recycle()
        velocityTracker = null
    }
}
