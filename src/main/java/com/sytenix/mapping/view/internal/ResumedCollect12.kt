package com.sytenix.mapping.view.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Each time the [owner]'s [Lifecycle] reaches the [minActiveState], collects [launchAndCollectIn]
 * and hands its values to a collector for [listener]. Once the [Lifecycle] drops below the
 * [minActiveState], the collection is cancelled.
 */
internal suspend fun resumedCollect12(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    launchAndCollectIn: Flow<Any?>,
    listener: DefaultMapViewOnTouchListener
) {
    // Suspends the caller until the lifecycle is destroyed; the block restarts on each re-entry,
    // so every restart builds a fresh collector.
    owner.repeatOnLifecycle(minActiveState) {
        // The collector gets this repeat's scope, which is cancelled when the lifecycle drops
        // below minActiveState.
        launchAndCollectIn.collect(ResumedCollect12Collector(this, listener))
    }
}
