package com.sytenix.mapping.view.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.sytenix.mapping.view.RotationChangeEvent
import kotlinx.coroutines.flow.Flow

/**
 * Collects the [flow] of [RotationChangeEvent]s whenever the [owner] is at least
 * in [minActiveState], delegating each event to the [listener].
 */
internal class RotationChangeLifecycleCollector(
  private val owner: LifecycleOwner,
  private val minActiveState: Lifecycle.State,
  private val flow: Flow<RotationChangeEvent>,
  private val listener: DefaultMapViewOnTouchListener
) {

  suspend fun collectWhenActive() {
    // Collection stops below minActiveState and starts anew on each return, so a cold flow replays
    // from its start. This call returns only after the owner is destroyed.
    owner.repeatOnLifecycle(minActiveState) {
      flow.collect(RotationChangeEventCollector(this, listener))
    }
  }
}
