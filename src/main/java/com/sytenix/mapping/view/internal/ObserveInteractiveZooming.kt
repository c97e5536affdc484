package com.sytenix.mapping.view.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.sytenix.mapping.view.InteractiveZoomingChangeEvent
import kotlinx.coroutines.flow.Flow

/**
 * A function to collect interactive zooming changes while the owner is at least in the given state
 */

internal suspend fun DefaultSceneViewOnTouchListener.observeInteractiveZooming(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    flow: Flow<InteractiveZoomingChangeEvent>
) =
    owner.repeatOnLifecycle(minActiveState) {
        // Collects only while the owner is at least minActiveState; each re-entry restarts
        // collection, and destruction ends the call.
        collectInteractiveZooming(this, flow)
    }
