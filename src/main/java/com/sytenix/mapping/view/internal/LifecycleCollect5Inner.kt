/*
 * Collects the Unit flow, routing every emission through a LifecycleCollect5Collector to the
 * listener.
 */
package com.sytenix.mapping.view.internal

import kotlinx.coroutines.flow.Flow

import kotlinx.coroutines.CoroutineScope

internal class LifecycleCollect5Inner(
    private val flow: Flow<Unit>,
    private val listener: DefaultMapViewOnTouchListener
) {
    /**
     * A new collector is built on each call, so every repeatOnLifecycle restart gets its own.
     */
    suspend operator fun invoke(scope: CoroutineScope) =
        flow.collect(LifecycleCollect5Collector(scope, listener))
}
