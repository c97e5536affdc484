/*
 * Runs one collection of the flow, handing each value to a collector bound to this scope and
 * listener.
 */
package com.sytenix.mapping.view.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class LifecycleCollectRepeat5Collect<T>(
    private val flow: Flow<T>,
    private val listener: DefaultSceneViewOnTouchListener,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        flow.collect(LifecycleCollectRepeat5Collector<T>(scope, listener))
    }
}
