/*
 * Hands each emitted two-pointer tap to the touch listener; TwoPointerTapLifecycleCollector builds
 * one for each repeatOnLifecycle run.
 */
package com.sytenix.mapping.view.internal

import com.sytenix.mapping.view.internal.TwoPointerTapGestureRecognizer.RecognizerTwoPointerTapEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * A coroutine [FlowCollector] that delegates
 * [RecognizerTwoPointerTapEvent]s to the [listener].
 */
internal class TwoPointerTapEventCollector<T>(
  private val scope: CoroutineScope,
  private val listener: DefaultMapViewOnTouchListener
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // Values are handled one at a time in emission order; a value of another type throws
    // ClassCastException.
    listener.onRecognizerTwoPointerTap(value as RecognizerTwoPointerTapEvent)
  }
}
