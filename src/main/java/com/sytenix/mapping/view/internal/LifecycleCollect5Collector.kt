/*
 * Forwards each Unit emission to the touch listener as an end-of-long-press call.
 */
package com.sytenix.mapping.view.internal

import kotlinx.coroutines.CoroutineScope

import kotlinx.coroutines.flow.FlowCollector

internal class LifecycleCollect5Collector(
    private val scope: CoroutineScope,
    private val listener: DefaultMapViewOnTouchListener
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // Each emission, repeats included, makes exactly one call.
        listener.onRecognizerLongPressEnd()
    }
}
