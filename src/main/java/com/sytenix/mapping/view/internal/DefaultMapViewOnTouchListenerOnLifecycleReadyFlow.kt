package com.sytenix.mapping.view.internal

import com.sytenix.mapping.view.InteractiveZoomingChangeEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Mapped flow: collects the upstream flow through a collector that transforms each value
 * before passing it on to the downstream collector.
 */
internal class DefaultMapViewOnTouchListenerOnLifecycleReadyFlow(
    private val upstream: Flow<InteractiveZoomingChangeEvent>
) : Flow<InteractiveZoomingChangeEvent> {
    /**
     * Each call starts its own upstream collection, with nothing shared between collectors.
     */
    override suspend fun collect(collector: FlowCollector<InteractiveZoomingChangeEvent>) {
        // A fresh wrapper per call keeps collector state from carrying over.
        upstream.collect(DefaultMapViewOnTouchListenerOnLifecycleReadyFlowCollector(collector))
    }
}
