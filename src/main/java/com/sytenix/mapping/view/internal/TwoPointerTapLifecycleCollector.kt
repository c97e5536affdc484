package com.sytenix.mapping.view.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.sytenix.mapping.view.internal.TwoPointerTapGestureRecognizer.RecognizerTwoPointerTapEvent
import kotlinx.coroutines.flow.Flow

/**
 * Collects the [flow] of [RecognizerTwoPointerTapEvent]s whenever the [owner] is at least
 * in [minActiveState], delegating each event to the [listener].
 */
internal class TwoPointerTapLifecycleCollector(
  private val owner: LifecycleOwner,
  private val minActiveState: Lifecycle.State,
  private val flow: Flow<RecognizerTwoPointerTapEvent>,
  private val listener: DefaultMapViewOnTouchListener
) {

  suspend fun collectWhenActive() {
    // minActiveState must not be INITIALIZED, which repeatOnLifecycle rejects with an
    // IllegalArgumentException. Each restart builds a new collector.
    owner.repeatOnLifecycle(minActiveState) {
      flow.collect(TwoPointerTapEventCollector(this, listener))
    }
  }
}
