package com.sytenix.mapping.view.internal

import com.sytenix.mapping.view.InteractiveZoomingChangeEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * A function to collect flow of interactive zooming changes
 */

internal suspend fun DefaultSceneViewOnTouchListener.collectInteractiveZooming(
    scope: CoroutineScope,
    flow: Flow<InteractiveZoomingChangeEvent>
) {
    // Each call builds a new collector bound to this listener and the given scope.
    flow.collect(InteractiveZoomingCollector(scope, this))
}
