package com.sytenix.mapping.view.internal

import com.sytenix.mapping.view.DoubleXY
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector class for the long press drag gesture event.
 */
class LongPressDragEmitter<T>(
  private val scope: CoroutineScope,
  private val listener: DefaultMapViewOnTouchListener
) : FlowCollector<T> {

  override suspend fun emit(value: T) {
    // Values must be DoubleXY; anything else, or null, throws a cast exception here.
    listener.onRecognizerLongPressDrag(value as DoubleXY)
  }
}
