/*
 * Forwards long-press events from an untyped flow to the listener while the owner's lifecycle is
 * at least minActiveState.
 */
package com.sytenix.mapping.view.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Suspending helper for launching and collecting from [owner] using lifecycle [minActiveState].
 */
suspend fun launchAndCollectLongPress(
  owner: LifecycleOwner,
  minActiveState: Lifecycle.State,
  flow: Flow<Any?>,
  listener: DefaultMapViewOnTouchListener,
) {
  // Collection restarts from scratch whenever the lifecycle re-enters the state.
  owner.repeatOnLifecycle(minActiveState) {
    flow.collect {
      // Null or any other type throws ClassCastException, ending collection.
      val event = it as LongPressGestureRecognizer.RecognizerLongPressEvent
      listener.onRecognizerLongPress(event)
    }
  }
}
