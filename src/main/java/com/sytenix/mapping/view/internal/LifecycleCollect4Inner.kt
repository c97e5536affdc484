/*
 * Collects long-press events, passing each one to a LifecycleCollect4Collector built from the
 * scope and listener.
 */
package com.sytenix.mapping.view.internal

import kotlinx.coroutines.flow.Flow

import kotlinx.coroutines.CoroutineScope

internal class LifecycleCollect4Inner(
    private val flow: Flow<LongPressEvent>,
    private val listener: DefaultMapViewOnTouchListener
) {
    /**
     * Suspends until the flow ends or the caller's coroutine is cancelled.
     */
    suspend operator fun invoke(scope: CoroutineScope) =
        flow.collect(LifecycleCollect4Collector(scope, listener))
}
