/*
 * Adapts a flow of untyped gesture events into InteractiveZoomingChangeEvent values. A private
 * collector converts each scale or double-tap-drag event and passes it downstream in order. Any
 * other event type aborts collection with IllegalArgumentException.
 */
package com.sytenix.mapping.view.internal

import com.sytenix.mapping.view.InteractiveZoomingChangeEvent
import com.sytenix.mapping.view.ScaleChangeEvent
import com.sytenix.mapping.view.extensions.toInteractiveZoomingStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The flow implementation for the interactive zooming change events.
 */
internal class ZoomingChangeFlow(
  private val flow: Flow<Any>
) : Flow<InteractiveZoomingChangeEvent> {

  /**
   * Each collect call collects the wrapped flow again, through a new Collector wrapping this
   * caller's collector.
   */
  override suspend fun collect(collector: FlowCollector<InteractiveZoomingChangeEvent>) {
    flow.collect(Collector(collector))
  }

  private class Collector<T>(
    private val collector: FlowCollector<InteractiveZoomingChangeEvent>
  ) : FlowCollector<T> {

    override suspend fun emit(value: T) {
      // Both event kinds map their status through toInteractiveZoomingStatus and keep their motion
      // event.
      val interactiveZoomingChangeEvent = when (value) {
        is ScaleChangeEvent -> {
          InteractiveZoomingChangeEvent(
            value.status.toInteractiveZoomingStatus(),
            value.motionEventInternal
          )
        }
        is DoubleTapDragGestureRecognizer.RecognizerDoubleTapDragEvent -> {
          InteractiveZoomingChangeEvent(
            status = value.status.toInteractiveZoomingStatus(),
            motionEventInternal = value.motionEvent
          )
        }
        else -> throw IllegalArgumentException("Unexpected event type: $value")
      }
      // Emits in the collecting coroutine, so a slow downstream collector also suspends the
      // upstream flow.
      collector.emit(interactiveZoomingChangeEvent)
    }
  }
}
