package com.sytenix.mapping.view.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Collects the events of [flow] when the `lifecycleOwner` is in
 * `minActiveState` state, handing them to a collector bound to [sceneViewGestureHandler].
 */
internal suspend fun collectZoomChanges(
  lifecycleOwner: LifecycleOwner,
  minActiveState: Lifecycle.State,
  flow: Flow<Any>,
  sceneViewGestureHandler: DefaultSceneViewOnTouchListener
) {
  // Collection is cancelled when the owner drops below minActiveState and restarts, with a new
  // collector, each time that state is reached again.
  lifecycleOwner.repeatOnLifecycle(minActiveState) {
    flow.collect(ZoomChangeCollector(this, sceneViewGestureHandler))
  }
}
