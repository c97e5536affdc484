package com.sytenix.mapping.view.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Collects a flow such that the collection job is active only while the lifecycle is at least [minActiveState].
 * Each collected value is passed to [action] with this listener as receiver.
 */
internal inline fun <T> DefaultSceneViewOnTouchListener.collectWhenResumed(
  owner: LifecycleOwner,
  minActiveState: Lifecycle.State,
  flow: Flow<T>,
  crossinline action: suspend DefaultSceneViewOnTouchListener.(T) -> Unit
) {
  owner.lifecycleScope.launch {
    // Collection is cancelled below minActiveState and begins a fresh collect on each return.
    // Passing INITIALIZED is rejected.
    owner.repeatOnLifecycle(minActiveState) {
      flow.collect {
        // The receiver is passed explicitly because inside these lambdas, this is the coroutine
        // scope, not the listener.
        action(this@collectWhenResumed, it)
      }
    }
  }
}
