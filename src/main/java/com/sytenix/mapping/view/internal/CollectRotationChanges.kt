package com.sytenix.mapping.view.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.sytenix.mapping.view.RotationChangeEvent
import kotlinx.coroutines.flow.Flow

/**
 * Collects the received rotation change events when the `lifecycleOwner` is in
 * `minActiveState` state, and forwards the events to [sceneViewGestureHandler].
 */
internal suspend fun collectRotationChanges(
  lifecycleOwner: LifecycleOwner,
  minActiveState: Lifecycle.State,
  flow: Flow<RotationChangeEvent>,
  sceneViewGestureHandler: DefaultSceneViewOnTouchListener
) {
  // Suspends until the owner is destroyed; events arriving while below minActiveState are not
  // forwarded, because collection is cancelled then and restarted on re-entry.
  lifecycleOwner.repeatOnLifecycle(minActiveState) {
    flow.collect {
      sceneViewGestureHandler.onRecognizerRotationChangeEvent(it)
    }
  }
}
