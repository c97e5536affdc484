/*
 * Forwards each double-tap event from the flow to the listener's onRecognizerDoubleTap, collecting
 * only while the owner's lifecycle is at least minActiveState.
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
 * Collects double tap events
 */
internal fun DefaultSceneViewOnTouchListener.collectDoubleTaps(
  owner: LifecycleOwner,
  minActiveState: Lifecycle.State,
  flow: Flow<DoubleTapGestureRecognizer.RecognizerDoubleTapEvent>,
) {
  owner.lifecycleScope.launch {
    // Collection is cancelled when the lifecycle falls below minActiveState and restarted with a
    // fresh collect when it returns.
    owner.repeatOnLifecycle(minActiveState) {
      flow.collect {
        this@collectDoubleTaps.onRecognizerDoubleTap(it)
      }
    }
  }
}
