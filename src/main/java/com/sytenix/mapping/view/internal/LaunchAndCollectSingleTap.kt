/*
 * Forwards confirmed single-tap events from an untyped flow to the listener while the owner's
 * lifecycle is at least minActiveState.
 */
package com.sytenix.mapping.view.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Suspending helper for launching and collecting from [owner] using lifecycle [minActiveState].
 */
suspend fun launchAndCollectSingleTap(
  owner: LifecycleOwner,
  minActiveState: Lifecycle.State,
  flow: Flow<Any?>,
  listener: DefaultMapViewOnTouchListener,
) {
  // Collection is cancelled below the state and restarted above it.
  owner.repeatOnLifecycle(minActiveState) {
    flow.collect {
      // Null or any other type throws ClassCastException and stops collection.
      val event = it as SingleTapConfirmedGestureRecognizer.RecognizerSingleTapEvent
      listener.onRecognizerSingleTapConfirmed(event)
    }
  }
}
