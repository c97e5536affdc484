/*
 * Keeps a single isDragging flag across the events of a gesture and reads and writes the shared
 * GestureState, so each event must reach it after GestureState.onTouch has updated the state. Drag
 * moves and ends leave through two shared flows whose emits never suspend the caller.
 */
package com.sytenix.mapping.view.internal

import android.view.MotionEvent
import com.sytenix.mapping.view.DoubleXY
import com.sytenix.mapping.view.GeometryEditorDragEndEvent
import com.sytenix.mapping.view.GeometryEditorDragMoveEvent
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * A [GestureRecognizer] for dragging in the geometry editor: when a single pointer first moves
 * beyond the touch slop, [geometryEditorDragStart] is asked at the down position. If the editor
 * accepts, the other gestures are blocked and each move is a [GeometryEditorDragMoveEvent] until
 * the up, a [GeometryEditorDragEndEvent]; if it refuses, the drag is blocked for this gesture.
 */
internal class GeometryEditorDragGestureRecognizer(
    private val currentGestureState: GestureState,
    private val geometryEditorDragStart: (DoubleXY) -> Boolean
) : GestureRecognizer {

    /**
     * With one buffer slot and DROP_OLDEST, tryEmit always succeeds, and a slow collector loses
     * older moves rather than the newest.
     */
    private val _onDragMove = MutableSharedFlow<GeometryEditorDragMoveEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val onDragMove: SharedFlow<GeometryEditorDragMoveEvent> = _onDragMove

    private val _onDragEnd = MutableSharedFlow<GeometryEditorDragEndEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val onDragEnd: SharedFlow<GeometryEditorDragEndEvent> = _onDragEnd

    private var isDragging = false

    override fun onTouch(event: MotionEvent) {
        val position = DoubleXY(event.x.toDouble(), event.y.toDouble())
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> isDragging = false
            // A second pointer before a drag starts rules the drag out for the rest of the
            // gesture. Once a drag is under way, extra pointers are ignored.
            MotionEvent.ACTION_POINTER_DOWN -> if (!isDragging) currentGestureState.shouldNotGeometryEditorDrag = true
            MotionEvent.ACTION_MOVE -> {
                if (!isDragging) {
                    // Waits until a single pointer has passed the touch slop. The drag is decided
                    // once, on the first such move, and the editor is asked at the down position
                    // rather than the current one.
                    if (event.pointerCount != 1 || !currentGestureState.hasAnyPointerMoved ||
                        currentGestureState.shouldNotGeometryEditorDrag
                    ) return
                    val down = currentGestureState.lastDownEvent ?: return
                    if (!geometryEditorDragStart(DoubleXY(down.x.toDouble(), down.y.toDouble()))) {
                        currentGestureState.shouldNotGeometryEditorDrag = true
                        return
                    }
                    // The editor accepted, so every other gesture stays blocked until the next
                    // down lifts the blocks.
                    isDragging = true
                    currentGestureState.apply {
                        shouldNotPan = true
                        shouldNotFling = true
                        shouldNotPinch = true
                        shouldNotRotate = true
                        shouldNotTilt = true
                    }
                }
                _onDragMove.tryEmit(GeometryEditorDragMoveEvent(position))
            }
            // An up or cancel ends an active drag at its own position. With no drag under way,
            // nothing is emitted.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (isDragging) {
                isDragging = false
                _onDragEnd.tryEmit(GeometryEditorDragEndEvent(position))
            }
        }
    }
}
