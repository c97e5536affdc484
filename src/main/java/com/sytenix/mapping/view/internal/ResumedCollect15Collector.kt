/*
 * Relays each collected value, cast to an InteractiveZoomingChangeEvent, into the listener's
 * _onInteractiveZooming member.
 */
package com.sytenix.mapping.view.internal

import com.sytenix.mapping.view.InteractiveZoomingChangeEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

public class ResumedCollect15Collector<T>(
    private val scope: CoroutineScope,
    internal val listener: DefaultMapViewOnTouchListener
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null or non-InteractiveZoomingChangeEvent value makes this cast throw before d is
        // called.
        listener._onInteractiveZooming.d(value as InteractiveZoomingChangeEvent)
    }
}
