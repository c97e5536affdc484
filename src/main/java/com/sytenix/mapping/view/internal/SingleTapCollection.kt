/*
 * Forwards each confirmed single-tap event from the flow to the listener's
 * onRecognizerSingleTapConfirmed, collecting only while the owner's lifecycle is at least
 * minActiveState.
 */
package com.sytenix.mapping.view.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Collects single tap events
 */
internal fun DefaultSceneViewOnTouchListener.collectSingleTaps(
  owner: LifecycleOwner,
  minActiveState: Lifecycle.State,
  flow: Flow<SingleTapConfirmedGestureRecognizer.RecognizerSingleTapEvent>
) {
  // The coroutine runs in lifecycleScope, so it is cancelled when the owner is destroyed and needs
  // no manual cleanup.
  owner.lifecycleScope.launch {
    owner.repeatOnLifecycle(minActiveState) {
      flow.collect {
        this@collectSingleTaps.onRecognizerSingleTapConfirmed(it)
      }
    }
  }
}
