package com.sytenix.mapping.view.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * A function to collect the sceneView gesture recognizers while the owner is at least in the given state
 */

internal suspend fun DefaultSceneViewOnTouchListener.observeSceneViewEvents(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    flow: Flow<SceneViewEvent>
) =
    owner.repeatOnLifecycle(minActiveState) {
        // Restarted each time the owner reaches minActiveState and cancelled when it drops below;
        // returns only once destroyed.
        collectSceneViewEvents(this, flow)
    }
