/*
 * Forwards each fling event from the collected flow straight to the touch listener's fling
 * handler.
 */
package com.sytenix.mapping.view.internal

import kotlinx.coroutines.CoroutineScope

import com.sytenix.mapping.view.FlingEvent

import kotlinx.coroutines.flow.FlowCollector

internal class LifecycleCollect7Collector(
    private val scope: CoroutineScope,
    private val listener: DefaultMapViewOnTouchListener
) : FlowCollector<FlingEvent> {
    override suspend fun emit(value: FlingEvent) {
        // Events are handled one at a time, so the next is not delivered until this call returns.
        listener.onRecognizerFling(value)
    }
}
