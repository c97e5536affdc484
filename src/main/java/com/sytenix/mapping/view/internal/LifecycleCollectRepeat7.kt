/*
 * Suspends until the owner's lifecycle is destroyed, collecting the flow into the listener's
 * long-press handler whenever the state is at least the minimum.
 */
package com.sytenix.mapping.view.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.flow.Flow

/**
 * Collects [flow] every time the lifecycle of [owner] reaches [minActiveState].
 */
class LifecycleCollectRepeat7<T>(
    private val owner: LifecycleOwner,
    private val minActiveState: Lifecycle.State,
    private val flow: Flow<T>,
    private val listener: DefaultSceneViewOnTouchListener,
) {
    suspend operator fun invoke() {
        val collectBlock = LifecycleCollectRepeat7Collect(flow, listener)
        // The block is cancelled when the state drops below the minimum, and a new collection
        // starts when it is reached again.
        owner.repeatOnLifecycle(minActiveState) {
            collectBlock(this)
        }
    }
}
