/*
 * Calls the listener's onRecognizerFling once per emission of the flow, collecting only while the
 * owner's lifecycle is at least minActiveState.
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
 * Collects fling events
 */
internal fun DefaultSceneViewOnTouchListener.collectFlings(
  owner: LifecycleOwner,
  minActiveState: Lifecycle.State,
  flow: Flow<Unit>
) {
  owner.lifecycleScope.launch {
    owner.repeatOnLifecycle(minActiveState) {
      flow.collect {
        // The emitted Unit carries no data; only the emission itself signals a fling.
        this@collectFlings.onRecognizerFling()
      }
    }
  }
}
