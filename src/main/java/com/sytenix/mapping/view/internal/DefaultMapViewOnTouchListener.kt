package com.sytenix.mapping.view.internal

import androidx.core.math.MathUtils
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Lifecycle
import com.sytenix.internal.kotlinextensions.launchAndCollectIn
import com.sytenix.mapping.view.extensions.toInteractiveZoomingStatus
import com.sytenix.mapping.view.DoubleTapEvent
import com.sytenix.mapping.view.DoubleXY
import com.sytenix.mapping.view.DownEvent
import com.sytenix.mapping.view.FlingEvent
import com.sytenix.mapping.view.GeometryEditorDragEndEvent
import com.sytenix.mapping.view.GeometryEditorDragMoveEvent
import com.sytenix.mapping.view.InteractiveZoomingChangeEvent
import com.sytenix.mapping.view.LongPressEvent
import com.sytenix.mapping.view.MapView
import com.sytenix.mapping.view.MapViewInteractionOptions
import com.sytenix.mapping.view.PanChangeEvent
import com.sytenix.mapping.view.RotationChangeEvent
import com.sytenix.mapping.view.ScaleChangeEvent
import com.sytenix.mapping.view.SingleTapConfirmedEvent
import com.sytenix.mapping.view.TwoPointerTapEvent
import com.sytenix.mapping.view.UpEvent
import com.sytenix.mapping.view.internal.DoubleTapDragGestureRecognizer.RecognizerDoubleTapDragEvent
import com.sytenix.mapping.view.internal.DoubleTapGestureRecognizer.RecognizerDoubleTapEvent
import com.sytenix.mapping.view.internal.LongPressGestureRecognizer.RecognizerLongPressEvent
import com.sytenix.mapping.view.internal.SingleTapConfirmedGestureRecognizer.RecognizerSingleTapEvent
import com.sytenix.mapping.view.internal.TwoPointerTapGestureRecognizer.RecognizerTwoPointerTapEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

/**
 * A default [View.OnTouchListener] for the [MapView].
 *
 * This touch listener is responsible for receiving raw touch events (touch down, up, and move
 * events), interpreting this motion via the managed [recognizers], and updating the map
 * accordingly.
 *
 * The [recognizers] interpret the motion events; this listener applies the resulting map
 * manipulation.
 *
 * @property mapView the [MapView] to target with this touch event listener
 */
internal class DefaultMapViewOnTouchListener(context: Context, private val mapView: MapView) :
  View.OnTouchListener {

  // whether the magnifier is currently shown
  private var isMagnifying = false

  /**
   * A single instance of the thresholds and of the gesture state is shared by all recognizers, so
   * they judge motion against the same values.
   */
  private val thresholdsAndTimeouts: ThresholdsAndTimeouts = ThresholdsAndTimeouts.fromContext(context)
  private val currentGestureState = GestureState(thresholdsAndTimeouts)

  // default configuration of map view interactions
  var interactionOptions = MapViewInteractionOptions()

  // configuration of gesture handling
  private val singleTapConfirmedGestureRecognizer = SingleTapConfirmedGestureRecognizer(
    currentGestureState,
    thresholdsAndTimeouts,
    mapView.scope
  )

  private val panGestureRecognizer = PanGestureRecognizer(currentGestureState, thresholdsAndTimeouts)
  private val rotateGestureRecognizer = RotateGestureRecognizer(currentGestureState, thresholdsAndTimeouts, interactionOptions)

  // keeps track of the current rotation angle and applies each rotation delta to it
  private val mapViewRotator = MapViewRotator()
  private val doubleTapGestureRecognizer = DoubleTapGestureRecognizer(currentGestureState, thresholdsAndTimeouts)
  private val doubleTapDragGestureRecognizer = DoubleTapDragGestureRecognizer(
    currentGestureState,
    thresholdsAndTimeouts,
    {
      // The display size is read each time the lambda is invoked, not at construction.
      val displayMetrics = context.resources.displayMetrics
      DoubleXY(displayMetrics.widthPixels.toDouble(), displayMetrics.heightPixels.toDouble())
    }
  )

  private val longPressGestureRecognizer = LongPressGestureRecognizer(
    currentGestureState,
    thresholdsAndTimeouts,
    { isMagnifying },
    { screenCoordinate ->
    // return whether a geometry editor drag can be started at this coordinate
    val canStartGeometryEditorDrag = mapView.geometryEditorDragStart(screenCoordinate)
    // When a drag can start here, the editor operation is cancelled and true is returned to the
    // recognizer.
    if (canStartGeometryEditorDrag) {
      // cancel the current editing operation when a drag can start at this coordinate
      mapView.geometryEditorCancel()
    }
    canStartGeometryEditorDrag
  },
    mapView.scope
  )

  private val twoPointerTapGestureRecognizer = TwoPointerTapGestureRecognizer(currentGestureState, thresholdsAndTimeouts)
  private val pinchGestureRecognizer = PinchGestureRecognizer(
    currentGestureState,
    thresholdsAndTimeouts,
    interactionOptions
  ) { mapView.useLocationDisplayAnchor() }

  /**
   * This recognizer is first in the list so editor drags see each event before the map gestures.
   */
  private val geometryEditorDragRecognizer = GeometryEditorDragGestureRecognizer(currentGestureState, { mapView.geometryEditorDragStart(it) })

  // the recognizers receive each motion event in the order of this list
  private val recognizers = listOf(
    // geometry editor interaction is handled before all other interactions,
    // so this recognizer appears first in this list
    geometryEditorDragRecognizer,
    pinchGestureRecognizer,
    panGestureRecognizer,
    singleTapConfirmedGestureRecognizer,
    twoPointerTapGestureRecognizer,
    rotateGestureRecognizer,
    doubleTapGestureRecognizer,
    longPressGestureRecognizer,
    doubleTapDragGestureRecognizer,
  )

  /**
   * extraBufferCapacity 1 with DROP_OLDEST means tryEmit never fails or suspends. A slow collector
   * sees only the newest pending event, and with no collector the event is lost since replay is 0.
   * The flows below use the same settings.
   */
  private val _onDown = MutableSharedFlow<DownEvent>(
    replay = 0,
    extraBufferCapacity = 1,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
  )

  /**
   * Emitted when a touch down motion has been received.
   */
  val onDown = _onDown.asSharedFlow()

  private val _onUp = MutableSharedFlow<UpEvent>(
    replay = 0,
    extraBufferCapacity = 1,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
  )

  /**
   * Emitted when the touch up motion has been received.
   */
  val onUp = _onUp.asSharedFlow()

  private val _onSingleTapConfirmed = MutableSharedFlow<SingleTapConfirmedEvent>(
    replay = 0,
    extraBufferCapacity = 1,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
  )

  /**
   * Emitted following a single tap event.
   */
  val onSingleTapConfirmed: SharedFlow<SingleTapConfirmedEvent> = _onSingleTapConfirmed.asSharedFlow()

  private val _onDoubleTap = MutableSharedFlow<DoubleTapEvent>(
    replay = 0,
    extraBufferCapacity = 1,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
  )

  /**
   * Emitted when a double tap event has been interpreted.
   */
  val onDoubleTap: SharedFlow<DoubleTapEvent> = _onDoubleTap.asSharedFlow()

  private val _onLongPress = MutableSharedFlow<LongPressEvent>(
    replay = 0,
    extraBufferCapacity = 1,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
  )

  /**
   * Emitted when a long press has been recognized.
   */
  val onLongPress: SharedFlow<LongPressEvent> = _onLongPress.asSharedFlow()

  private val _onTwoPointerTap = MutableSharedFlow<TwoPointerTapEvent>(
    replay = 0,
    extraBufferCapacity = 1,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
  )

  /**
   * Emitted when a two pointer tap is detected.
   */
  val onTwoPointerTap: SharedFlow<TwoPointerTapEvent> = _onTwoPointerTap.asSharedFlow()

  private val _onPan = MutableSharedFlow<PanChangeEvent>(
    replay = 0,
    extraBufferCapacity = 1,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
  )

  /**
   * Emitted when a panning gesture has started, update, or has ended.
   */
  val onPan: SharedFlow<PanChangeEvent> = _onPan.asSharedFlow()

  private val _onRotate = MutableSharedFlow<RotationChangeEvent>(
    replay = 0,
    extraBufferCapacity = 1,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
  )

  /**
   * Emitted when a rotating gesture has started or been updated.
   */
  val onRotate: SharedFlow<RotationChangeEvent> = _onRotate.asSharedFlow()

  private val _onScale = MutableSharedFlow<ScaleChangeEvent>(
    replay = 0,
    extraBufferCapacity = 1,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
  )

  /**
   * Emitted when a scaling, or pinch-zooming, gesture has started or been updated.
   */
  val onScale: SharedFlow<ScaleChangeEvent> = _onScale.asSharedFlow()

  /**
   * This flow is not exposed. It only feeds the merged interactive zooming flow.
   */
  private val _onDoubleTapDragInternal = MutableSharedFlow<RecognizerDoubleTapDragEvent>(
    replay = 0,
    extraBufferCapacity = 1,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
  )

  private val _onInteractiveZooming = MutableSharedFlow<InteractiveZoomingChangeEvent>(
    replay = 0,
    extraBufferCapacity = 1,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
  )

  /**
   * Emitted when an interactive zooming gesture has started or been updated.
   */
  val onInteractiveZooming: SharedFlow<InteractiveZoomingChangeEvent> = _onInteractiveZooming.asSharedFlow()

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouch(v: View?, event: MotionEvent?): Boolean {
    // A null event is not consumed. Returning false lets the parent handle it.
    if (event == null) return false

    // mark the map view as interacting on touch down if interactions are enabled
    if (event.actionMasked == MotionEvent.ACTION_DOWN && interactionOptions.isEnabled) {
      // Interacting is set only when interactions are enabled. It is cleared on up or cancel
      // regardless of that setting.
      mapView.updateInteracting(true)
    }
    // The shared gesture state is updated before any recognizer sees the event, so every
    // recognizer reads the state for this event.
    currentGestureState.onTouch(event)

    // emit the touch down event
    if (event.actionMasked == MotionEvent.ACTION_DOWN) {
      val screenCoordinate = DoubleXY(event.x.toDouble(), event.y.toDouble())
      // The down event is emitted before the recognizers run, and the up event after them.
      _onDown.tryEmit(DownEvent(screenCoordinate, mapView.screenToLocation(screenCoordinate), event))
    }

    // propagate the motion event to all recognizers
    recognizers.forEach { it.onTouch(event) }

    // emit the touch up event
    if (event.actionMasked == MotionEvent.ACTION_UP) {
      val screenCoordinate = DoubleXY(event.x.toDouble(), event.y.toDouble())
      _onUp.tryEmit(UpEvent(screenCoordinate, mapView.screenToLocation(screenCoordinate), event))
      mapView.updateInteracting(false)
    }

    // the gesture has been cancelled
    if (event.actionMasked == MotionEvent.ACTION_CANCEL) {
      // A cancelled gesture also cancels any editor operation, discarding its changes.
      mapView.updateInteracting(false)
      // cancel current editor operation (if any) and reject changes
      mapView.geometryEditorCancel()
    }

    // the return value indicates whether subsequent events (move, up, etc) from the same gesture
    // will be sent here and not to the parent view
    return true
  }

  //region SharedFlow callbacks for each recognizer

  private fun onGeometryEditorDragRecognizerEnd(dragEndEvent: GeometryEditorDragEndEvent) {
    mapView.geometryEditorDragEnd(dragEndEvent.screenCoordinate)
  }

  private fun onGeometryEditorDragRecognizerMove(dragMoveEvent: GeometryEditorDragMoveEvent) {
    mapView.geometryEditorDragMove(dragMoveEvent.screenCoordinate)
  }

  private fun onRecognizerDoubleTap(recognizerDoubleTapEvent: RecognizerDoubleTapEvent) {
    // perform zoom operation to the recognizerDoubleTapEvent focus point if enabled
    if (interactionOptions.isEnabled && interactionOptions.isZoomEnabled) {
      // The zoom is requested before the event is emitted. The event is emitted even when zoom is
      // disabled.
      mapView.zoomInAnimated(recognizerDoubleTapEvent.screenCoordinate, interactionOptions.zoomFactor)
    }

    // emit the double tap event
    val doubleTapEvent = DoubleTapEvent(
      recognizerDoubleTapEvent.screenCoordinate,
      mapView.screenToLocation(recognizerDoubleTapEvent.screenCoordinate),
      recognizerDoubleTapEvent.motionEvent
    )
    _onDoubleTap.tryEmit(doubleTapEvent)
  }

  /**
   * The vertical drag maps to a multiplier in [0.25, 1.75]. For example, a dragDeltaPercent.y of
   * -0.1 is inverted to 0.1, giving 0.1 * 3 + 1 = 1.3, so the current scale value is multiplied by
   * 1.3.
   */
  private fun onRecognizerDoubleTapDrag(doubleTapDragEvent: RecognizerDoubleTapDragEvent) {
    // perform zoom operation if enabled
    if (interactionOptions.isEnabled && interactionOptions.isZoomEnabled) {

      // invert the vertical drag amount and clamp it
      val clampedDragAmount = MathUtils.clamp(doubleTapDragEvent.dragDeltaPercent.y * -1, -0.25, 0.25)

      // the zoomFactor equation will produce a number [0.25, 1.75]
      val zoomFactor = clampedDragAmount * 3 + 1

      // mapScale can be NaN, and a NaN scale times any factor stays NaN, so the zoom is skipped
      // rather than passing NaN to zoomToScale.
      val scaleFactor = mapView.mapScale.value.toDouble()
      if (!scaleFactor.isNaN()) {
        // The zoom anchors on the centre of the view's visible rect, not on the touch point, so
        // the map does not drift while the finger moves.
        val screenRegion = Rect()
        mapView.getLocalVisibleRect(screenRegion)
        mapView.zoomToScale(
          scaleFactor * zoomFactor,
          DoubleXY(screenRegion.centerX().toDouble(), screenRegion.centerY().toDouble())
        )
      }
    }

    // emit the double tap drag event
    _onDoubleTapDragInternal.tryEmit(doubleTapDragEvent)
  }

  private fun onRecognizerFling(flingEvent: FlingEvent) {
    // perform the fling operation with a damped velocity if enabled
    if (interactionOptions.isEnabled && interactionOptions.isFlingEnabled && interactionOptions.isPanEnabled) {
      // The fling velocity is divided by 5 before use, so 1000 px/s becomes 200. Fling needs both
      // fling and pan enabled.
      mapView.fling(flingEvent.velocity.div(5.0))
    }
  }

  private fun onRecognizerLongPress(recognizerLongPressEvent: RecognizerLongPressEvent) {
    // The magnifier settings are copied from interactionOptions on each long press, so option
    // changes take effect at the next press.
    mapView.setIsMagnifierEnabled(interactionOptions.isMagnifierEnabled)
    mapView.setAllowMagnifierToPan(interactionOptions.allowMagnifierToPan)

    // isMagnifying records whether the magnifier was actually shown. The drag and end handlers
    // depend on it.
    isMagnifying = mapView.showMagnifierWithOffsetAt(recognizerLongPressEvent.screenCoordinate)

    // only if a geometry editor drag has not been started, emit the long press event
    if (mapView.geometryEditorDragStart(recognizerLongPressEvent.screenCoordinate)) {
      // cancel the current editing operation
      mapView.geometryEditorCancel()
    } else {
      val longPressEvent = LongPressEvent(
        recognizerLongPressEvent.screenCoordinate,
        mapView.screenToLocation(recognizerLongPressEvent.screenCoordinate),
        recognizerLongPressEvent.motionEvent
      )
      _onLongPress.tryEmit(longPressEvent)
    }
  }

  private fun onRecognizerLongPressDrag(screenCoordinate: DoubleXY) {
    // keep moving the magnifier while it is shown
    if (isMagnifying) {
      // If the magnifier can no longer be shown, later drags stop moving it.
      isMagnifying = mapView.showMagnifierWithOffsetAt(screenCoordinate)
    }
  }

  private fun onRecognizerLongPressEnd() {
    // hide the magnifier if it is shown
    if (isMagnifying) {
      mapView.hideMagnifier()
      // Reset so a later end event does not hide the magnifier again.
      isMagnifying = false
    }
  }

  private fun onRecognizerPanChange(panChangeEvent: PanChangeEvent) {
    // perform the drag operation if enabled
    if (interactionOptions.isEnabled && interactionOptions.isPanEnabled) {
      // The pan event is emitted even when panning is disabled, so listeners still observe the
      // gesture.
      mapView.drag(panChangeEvent.motion)
    }
    _onPan.tryEmit(panChangeEvent)
  }

  /**
   * The current scale is divided by the gesture's factor. A pinch factor of 2 on scale 10000
   * targets 5000. The End event applies no zoom but is still emitted.
   */
  private fun onRecognizerScaleChange(scaleChangeEvent: ScaleChangeEvent) {
    // only perform scaling operation if scaling is enabled and it isn't the end of gesture
    if (interactionOptions.isEnabled && interactionOptions.isZoomEnabled &&
      scaleChangeEvent.status != ScaleChangeEvent.ScaleStatus.End
    ) {
      val scaleFactor = mapView.mapScale.value.toDouble()
      if (!scaleFactor.isNaN()) {
        // zoom to the scaleFactor at the focus point
        mapView.zoomToScale((scaleFactor / scaleChangeEvent.scaleFactor), scaleChangeEvent.focusPoint)
      }
    }
    _onScale.tryEmit(scaleChangeEvent)
  }

  private fun onRecognizerSingleTapConfirmed(recognizerSingleTapEvent: RecognizerSingleTapEvent) {
    // only if the geometry editor hasn't handled the tap event, we emit the single tap event
    if (!mapView.geometryEditorTap(recognizerSingleTapEvent.screenCoordinate)) {
      val tapEvent = SingleTapConfirmedEvent(
        recognizerSingleTapEvent.screenCoordinate,
        mapView.screenToLocation(recognizerSingleTapEvent.screenCoordinate),
        recognizerSingleTapEvent.motionEvent
      )
      _onSingleTapConfirmed.tryEmit(tapEvent)
    }
  }

  private fun onRecognizerTwoPointerTap(recognizerTwoPointerTapEvent: RecognizerTwoPointerTapEvent) {
    // A two-pointer tap zooms out by the same zoomFactor that a double tap zooms in by.
    if (interactionOptions.isEnabled && interactionOptions.isZoomEnabled) {
      // zoom out
      mapView.zoomOutAnimated(recognizerTwoPointerTapEvent.screenMidpoint, interactionOptions.zoomFactor)
    }

    // emit a two-pointer tap event
    val tapEvent = TwoPointerTapEvent(
      recognizerTwoPointerTapEvent.screenMidpoint,
      mapView.screenToLocation(recognizerTwoPointerTapEvent.screenMidpoint),
      recognizerTwoPointerTapEvent.motionEvent
    )
    _onTwoPointerTap.tryEmit(tapEvent)
  }

  /**
   * A class to handle all of the state and logic for tracking and changing the MapView rotation.
   */
  internal inner class MapViewRotator {

    private var currentRotation: Double = 0.0

    /**
     * Re-read at gesture start so accumulation begins from the map's actual rotation, which may
     * have changed since the last gesture.
     */
    fun onRotationStartEvent() {
      currentRotation = mapView.mapRotation.value.toDouble()
    }

    fun onRotationChangeEvent(rotationChangeEvent: RotationChangeEvent) {
      // Each delta is added to the value captured at rotation start. If a change arrives before
      // its start event, the deltas build on the previous gesture's value. The rotation event is
      // emitted even when rotation is disabled.
      currentRotation = normalize(currentRotation + rotationChangeEvent.deltaSinceLastEvent)

      // perform a rotation operation if enabled
      if (interactionOptions.isEnabled && interactionOptions.isRotateEnabled) {
        // update the current rotation of the MapView, snapping to north if required
        mapView.rotate(
          snapToNorth(currentRotation, interactionOptions.snapToNorthThreshold),
          rotationChangeEvent.midpoint
        )
      }

      _onRotate.tryEmit(rotationChangeEvent)
    }
  }

  //endregion
  //region Launch and collect

  /**
   * A helper function that calls [launchAndCollectIn] with the [MapView.lifeCycleOwner] and the
   * Lifecycle.State.RESUMED state, so that the flow is only collected while the view is resumed.
   */
  private inline fun <T> Flow<T>.launchAndCollectInMapViewResumed(
    crossinline action: suspend CoroutineScope.(T) -> Unit
  ): Job = mapView.lifeCycleOwner.run {
    // Here this is the lifecycle owner, and this@launchAndCollectInMapViewResumed is the flow
    // being collected.
    this@launchAndCollectInMapViewResumed.launchAndCollectIn(this, Lifecycle.State.RESUMED, action)
  }

  /**
   * Iterates through the recognizers and collects from their respective flow when the
   * lifecycleOwner's lifecycle is in the [Lifecycle.State.RESUMED] state
   */
  internal fun onLifecycleReady() {
    // Each call launches a new set of collectors and does not keep the returned jobs, so calling
    // it twice handles every event twice.
    doubleTapGestureRecognizer.onDoubleTap.launchAndCollectInMapViewResumed { onRecognizerDoubleTap(it) }
    singleTapConfirmedGestureRecognizer.onSingleTapConfirmed.launchAndCollectInMapViewResumed { onRecognizerSingleTapConfirmed(it) }
    longPressGestureRecognizer.onLongPress.launchAndCollectInMapViewResumed { onRecognizerLongPress(it) }
    longPressGestureRecognizer.onLongPressDrag.launchAndCollectInMapViewResumed { onRecognizerLongPressDrag(it) }
    longPressGestureRecognizer.onLongPressEnd.launchAndCollectInMapViewResumed { onRecognizerLongPressEnd() }
    panGestureRecognizer.onPanChange.launchAndCollectInMapViewResumed { onRecognizerPanChange(it) }
    panGestureRecognizer.onFling.launchAndCollectInMapViewResumed { onRecognizerFling(it) }
    pinchGestureRecognizer.onScaleChange.launchAndCollectInMapViewResumed { onRecognizerScaleChange(it) }
    rotateGestureRecognizer.onRotationStart.launchAndCollectInMapViewResumed { mapViewRotator.onRotationStartEvent() }
    rotateGestureRecognizer.onRotationChange.launchAndCollectInMapViewResumed { mapViewRotator.onRotationChangeEvent(it) }
    twoPointerTapGestureRecognizer.onTwoPointerTap.launchAndCollectInMapViewResumed { onRecognizerTwoPointerTap(it) }
    doubleTapDragGestureRecognizer.onDoubleTapDrag.launchAndCollectInMapViewResumed { onRecognizerDoubleTapDrag(it) }
    geometryEditorDragRecognizer.onDragMove.launchAndCollectInMapViewResumed { onGeometryEditorDragRecognizerMove(it) }
    geometryEditorDragRecognizer.onDragEnd.launchAndCollectInMapViewResumed { onGeometryEditorDragRecognizerEnd(it) }
    // merge the pinch scale and double tap drag flows to emit interactive zooming events
    val interactiveZoomFlow = merge(
      _onScale,
      _onDoubleTapDragInternal
    ).map { event ->
      when (event) {
        // return the event corresponding to the current scale factor
        is ScaleChangeEvent -> {
          // The event carries the target scale, current scale / factor. A NaN scale maps to null,
          // which the collector drops.
          val scale: Double = mapView.mapScale.value.toDouble()
          if (scale.isNaN()) null else {
            InteractiveZoomingChangeEvent(event.status.toInteractiveZoomingStatus(), event.motionEventInternal)
          }
        }

        // calculate and return the current scale factor
        is RecognizerDoubleTapDragEvent -> {
          // This must match the factor computation in onRecognizerDoubleTapDrag, so interactive
          // zooming reports the same target scale that the drag zoom applies.
          val clampedDragAmount =
            MathUtils.clamp(event.dragDeltaPercent.y * -1, -0.25, 0.25)
          // the scaleFactor equation will produce a number [0.25, 1.75]
          val scaleFactor = (clampedDragAmount * 3 + 1)
          InteractiveZoomingChangeEvent(event.status.toInteractiveZoomingStatus(), event.motionEvent)
        }
        else -> null
      }
    }
    // Null events from a NaN scale are filtered out here.
    interactiveZoomFlow.launchAndCollectInMapViewResumed { event ->
      event?.let { _onInteractiveZooming.tryEmit(it) }
    }
  }

  //endregion
}
