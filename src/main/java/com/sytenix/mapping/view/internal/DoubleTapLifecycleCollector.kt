package com.sytenix.mapping.view.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.sytenix.mapping.view.internal.DoubleTapGestureRecognizer.RecognizerDoubleTapEvent
import kotlinx.coroutines.flow.Flow

/**
 * Collects the [flow] of [RecognizerDoubleTapEvent]s whenever the [owner] is at least
 * in [minActiveState], delegating each event to the [listener].
 */
internal class DoubleTapLifecycleCollector(
  private val owner: LifecycleOwner,
  private val minActiveState: Lifecycle.State,
  private val flow: Flow<RecognizerDoubleTapEvent>,
  private val listener: DefaultMapViewOnTouchListener
) {

  suspend fun collectWhenActive() {
    // This suspends until the owner is destroyed. The block is cancelled when the state drops
    // below minActiveState and restarts with a fresh collector when the state returns.
    owner.repeatOnLifecycle(minActiveState) {
      flow.collect(DoubleTapEventCollector(this, listener))
    }
  }
}
