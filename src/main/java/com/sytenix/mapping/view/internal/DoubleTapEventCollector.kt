/*
 * Hands each emitted double-tap event to the touch listener; DoubleTapLifecycleCollector makes a
 * new one for each repeatOnLifecycle run.
 */
package com.sytenix.mapping.view.internal

import com.sytenix.mapping.view.internal.DoubleTapGestureRecognizer.RecognizerDoubleTapEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * A coroutine [FlowCollector] that delegates
 * [RecognizerDoubleTapEvent]s to the [listener].
 */
internal class DoubleTapEventCollector<T>(
  private val scope: CoroutineScope,
  private val listener: DefaultMapViewOnTouchListener
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // A value of any other type throws ClassCastException, which ends that collect call.
    listener.onRecognizerDoubleTap(value as RecognizerDoubleTapEvent)
  }
}
