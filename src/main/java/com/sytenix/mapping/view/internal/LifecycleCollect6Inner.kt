/*
 * Collects pan-change events, sending each through a LifecycleCollect6Collector to the listener.
 */
package com.sytenix.mapping.view.internal

import com.sytenix.mapping.view.PanChangeEvent

import kotlinx.coroutines.flow.Flow

import kotlinx.coroutines.CoroutineScope

internal class LifecycleCollect6Inner(
    private val flow: Flow<PanChangeEvent>,
    private val listener: DefaultMapViewOnTouchListener
) {
    /**
     * Returns only when the flow completes or collection is cancelled; LifecycleCollect6 starts it
     * again each time the lifecycle re-enters the active state.
     */
    suspend operator fun invoke(scope: CoroutineScope) =
        flow.collect(LifecycleCollect6Collector(scope, listener))
}
