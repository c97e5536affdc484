package com.sytenix.mapping.view.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * A function to collect flow of doubleTapDrag gesture recognizer
 */
internal suspend fun DefaultSceneViewOnTouchListener.collectDoubleTapDrag(
    scope: CoroutineScope,
    flow: Flow<DoubleTapDragGestureRecognizer.RecognizerDoubleTapDragEvent>
) {
    // Events reach the listener one at a time, in emission order, until cancelled.
    flow.collect(DoubleTapDragCollector(scope, this))
}
