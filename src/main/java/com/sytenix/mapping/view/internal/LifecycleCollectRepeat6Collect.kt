/*
 * Runs one collection of the flow, and each value must be a two-pointer tap event because the
 * collector casts it before calling the listener.
 */
package com.sytenix.mapping.view.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class LifecycleCollectRepeat6Collect<T>(
    private val flow: Flow<T>,
    private val listener: DefaultSceneViewOnTouchListener,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        flow.collect(LifecycleCollectRepeat6Collector<T>(scope, listener))
    }
}
