/*
 * Forwards each pan-change event from the flow, unchanged and in emission order, to the touch
 * listener's pan-change handler.
 */
package com.sytenix.mapping.view.internal

import kotlinx.coroutines.CoroutineScope

import com.sytenix.mapping.view.PanChangeEvent

import kotlinx.coroutines.flow.FlowCollector

internal class LifecycleCollect6Collector(
    private val scope: CoroutineScope,
    private val listener: DefaultMapViewOnTouchListener
) : FlowCollector<PanChangeEvent> {
    override suspend fun emit(value: PanChangeEvent) {
        // The next event is not handled until this call returns.
        listener.onRecognizerPanChange(value)
    }
}
