/*
 * Hands each interactive zooming change from a collected flow to the listener's
 * _onInteractiveZooming stream.
 */
package com.sytenix.mapping.view.internal

import com.sytenix.mapping.view.InteractiveZoomingChangeEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class InteractiveZoomingCollector(
    private val scope: CoroutineScope,
    private val listener: DefaultSceneViewOnTouchListener
) :
    FlowCollector<InteractiveZoomingChangeEvent> {
    override suspend fun emit(value: InteractiveZoomingChangeEvent) {
        // The result of tryEmit is discarded, and this call does not wait on it.
        listener._onInteractiveZooming.tryEmit(value)
    }
}
