package com.sytenix.mapping.view.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * A function to collect flow of sceneView gesture recognizers
 */

internal suspend fun DefaultSceneViewOnTouchListener.collectSceneViewEvents(
    scope: CoroutineScope,
    flow: Flow<SceneViewEvent>
) {
    // Suspends until the flow completes or the calling coroutine is cancelled.
    flow.collect(SceneViewEventCollector(scope, this))
}
