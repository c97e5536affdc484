package com.sytenix.mapping.view.internal

import android.view.MotionEvent
import com.sytenix.mapping.view.DoubleXY
import kotlin.math.hypot

/**
 * The state that the gesture recognizers of a view share: the last down and up events, whether a
 * pointer has moved beyond the touch slop in this gesture (and did in the previous one), and the
 * gestures that a recognizer has blocked for the rest of this gesture. A down event starts a new
 * gesture and lifts every block.
 */
class GestureState(private val thresholdsAndTimeouts: ThresholdsAndTimeouts) {

    /** A copy of the last down event, or null before the first one. */
    var lastDownEvent: MotionEvent? = null
        private set

    /** A copy of the last up event, or null before the first one. */
    var lastUpEvent: MotionEvent? = null
        private set

    var hasAnyPointerMoved: Boolean = false
        private set

    var hasAnyPointerMovedPreviously: Boolean = false
        private set

    var shouldNotPan: Boolean = false
    var shouldNotFling: Boolean = false
    var shouldNotPinch: Boolean = false
    var shouldNotRotate: Boolean = false
    var shouldNotTilt: Boolean = false
    var shouldNotGeometryEditorDrag: Boolean = false

    /** Where each pointer of this gesture went down, by pointer id. */
    private val downPositions = mutableMapOf<Int, DoubleXY>()

    fun onTouch(event: MotionEvent) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                hasAnyPointerMovedPreviously = hasAnyPointerMoved
                hasAnyPointerMoved = false
                shouldNotPan = false
                shouldNotFling = false
                shouldNotPinch = false
                shouldNotRotate = false
                shouldNotTilt = false
                shouldNotGeometryEditorDrag = false
                downPositions.clear()
                lastDownEvent = MotionEvent.obtain(event)
                downPositions[event.getPointerId(0)] = DoubleXY(event.x.toDouble(), event.y.toDouble())
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                val index = event.actionIndex
                downPositions[event.getPointerId(index)] =
                    DoubleXY(event.getX(index).toDouble(), event.getY(index).toDouble())
            }
            MotionEvent.ACTION_MOVE -> if (!hasAnyPointerMoved) {
                hasAnyPointerMoved = (0 until event.pointerCount).any { index ->
                    val down = downPositions[event.getPointerId(index)] ?: return@any false
                    hypot(event.getX(index) - down.x, event.getY(index) - down.y) > thresholdsAndTimeouts.touchSlop
                }
            }
            MotionEvent.ACTION_UP -> lastUpEvent = MotionEvent.obtain(event)
        }
    }
}
