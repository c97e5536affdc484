/*
 * Collects the flow into the listener's two-pointer tap handler while the owner's lifecycle is at
 * least the minimum state, suspending until the lifecycle is destroyed.
 */
package com.sytenix.mapping.view.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.flow.Flow

class LifecycleCollectRepeat6<T>(
    private val owner: LifecycleOwner,
    private val minActiveState: Lifecycle.State,
    private val flow: Flow<T>,
    private val listener: DefaultSceneViewOnTouchListener,
) {
    suspend operator fun invoke() {
        val collectBlock = LifecycleCollectRepeat6Collect(flow, listener)
        // Restarts the collection each time the lifecycle re-enters the state.
        owner.repeatOnLifecycle(minActiveState) {
            collectBlock(this)
        }
    }
}
