/*
 * Forwards each double-tap-drag event of a collected flow to the touch listener's handler; the
 * next event arrives only after the handler returns.
 */
package com.sytenix.mapping.view.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class DoubleTapDragCollector(
    private val scope: CoroutineScope,
    private val listener: DefaultSceneViewOnTouchListener
) :
    FlowCollector<DoubleTapDragGestureRecognizer.RecognizerDoubleTapDragEvent> {
    override suspend fun emit(value: DoubleTapDragGestureRecognizer.RecognizerDoubleTapDragEvent) {
        listener.onRecognizerDoubleTapDragEvent(value)
    }
}
