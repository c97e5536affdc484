/*
 * Routes each emitted rotation change to the touch listener's mapViewRotator;
 * RotationChangeLifecycleCollector builds one for each repeatOnLifecycle run.
 */
package com.sytenix.mapping.view.internal

import com.sytenix.mapping.view.RotationChangeEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * A coroutine [FlowCollector] that delegates
 * [RotationChangeEvent]s to the [listener].
 */
internal class RotationChangeEventCollector<T>(
  private val scope: CoroutineScope,
  private val listener: DefaultMapViewOnTouchListener
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // The checked cast throws ClassCastException for any value that is not a RotationChangeEvent.
    listener.mapViewRotator.onRotationChangeEvent(value as RotationChangeEvent)
  }
}
