/*
 * Collects a flow for the touch listener only while the owner's lifecycle is at least
 * minActiveState.
 */
package com.sytenix.mapping.view.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Suspending helper for launching and collecting from [owner] using lifecycle [minActiveState].
 */
suspend fun launchAndCollectInMapViewResumed15(
  owner: LifecycleOwner,
  minActiveState: Lifecycle.State,
  flow: Flow<Any?>,
  listener: DefaultMapViewOnTouchListener,
) {
  // The block is cancelled when the lifecycle drops below minActiveState and rerun when it
  // returns; this call suspends until the owner is destroyed.
  owner.repeatOnLifecycle(minActiveState) {
    // Each run gets a new emitter bound to that run's scope.
    flow.collect(
      LaunchAndCollectInMapViewResumed15Emitter(
        scope = this,
        listener
      )
    )
  }
}
