/*
 * Relays drag-move values collected by resumedCollect13 to the listener's move handler while the
 * lifecycle stays at or above its minimum state.
 */
package com.sytenix.mapping.view.internal

import com.sytenix.mapping.view.GeometryEditorDragMoveEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

public class ResumedCollect13Collector<T>(
    private val scope: CoroutineScope,
    internal val listener: DefaultMapViewOnTouchListener
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null or non-GeometryEditorDragMoveEvent value makes this cast throw out of emit.
        listener.onGeometryEditorDragRecognizerMove(value as GeometryEditorDragMoveEvent)
    }
}
