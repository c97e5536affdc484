package com.sytenix.mapping.view.internal

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.sytenix.internal.viewextensions.midpoint
import com.sytenix.mapping.ViewpointType
import com.sytenix.mapping.view.DoubleTapEvent
import com.sytenix.mapping.view.DoubleXY
import com.sytenix.mapping.view.DownEvent
import com.sytenix.mapping.view.InteractiveZoomingChangeEvent
import com.sytenix.mapping.view.LongPressEvent
import com.sytenix.mapping.view.PanChangeEvent
import com.sytenix.mapping.view.RotationChangeEvent
import com.sytenix.mapping.view.ScaleChangeEvent
import com.sytenix.mapping.view.SceneView
import com.sytenix.mapping.view.SceneViewInteractionOptions
import com.sytenix.mapping.view.SingleTapConfirmedEvent
import com.sytenix.mapping.view.TiltChangeEvent
import com.sytenix.mapping.view.TwoPointerTapEvent
import com.sytenix.mapping.view.UpEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

/**
 * Coordinates the creation and collecting of multiple [GestureRecognizer]
 *
 * This bridges the [GestureRecognizer]s and the [SceneView] connecting the resulting touch events from the
 * gesture recognizers in to the appropriate calls to the [SceneView] for rendering and Map
 * interaction
 */
internal class DefaultSceneViewOnTouchListener(
    context: Context,
    private val sceneView: SceneView
) : View.OnTouchListener {

    private val thresholdsAndTimeouts = ThresholdsAndTimeouts.fromContext(context)

    // state object holding object which must be shared between the gestures (multi finger)
    private val currentGestureState = GestureState(thresholdsAndTimeouts)
    var interactionOptions = SceneViewInteractionOptions()
    private val singleTapConfirmedGestureRecognizer =
        SingleTapConfirmedGestureRecognizer(
            currentGestureState,
            thresholdsAndTimeouts,
            sceneView.scope
        )
    private val doubleTapGestureRecognizer = DoubleTapGestureRecognizer(
        currentGestureState,
        thresholdsAndTimeouts
    )
    private val doubleTapDragGestureRecognizer = DoubleTapDragGestureRecognizer(
        currentGestureState,
        thresholdsAndTimeouts,
        {
            // Screen size comes from the display metrics, not the view, and is re-read on every
            // call, so size or orientation changes are picked up.
            val displayMetrics = context.resources.displayMetrics
            DoubleXY(displayMetrics.widthPixels.toDouble(), displayMetrics.heightPixels.toDouble())
        }
    )

    private val twoPointerTapGestureRecognizer =
        TwoPointerTapGestureRecognizer(currentGestureState, thresholdsAndTimeouts)
    private val longPressGestureRecognizer =
        LongPressGestureRecognizer(
            currentGestureState,
            thresholdsAndTimeouts,
            scope = sceneView.scope
        )
    private val pinchGestureRecognizer =
        PinchGestureRecognizer(currentGestureState, thresholdsAndTimeouts, interactionOptions)
    private val rotateGestureRecognizer =
        RotateGestureRecognizer(currentGestureState, thresholdsAndTimeouts, interactionOptions)
    private val panAndTiltRecognizer =
        PanAndTiltGestureRecognizer(currentGestureState, thresholdsAndTimeouts)

    /**
     * Each motion event is passed to the recognizers in this order.
     */
    private val recognizers: List<GestureRecognizer> = listOf(
        singleTapConfirmedGestureRecognizer,
        doubleTapGestureRecognizer,
        twoPointerTapGestureRecognizer,
        longPressGestureRecognizer,
        panAndTiltRecognizer,
        pinchGestureRecognizer,
        rotateGestureRecognizer,
        doubleTapDragGestureRecognizer
    )

    // events fired from the internal recognizers are converted and re-emitted as one of a set of
    // shared flows
    private val _onDown = MutableSharedFlow<DownEvent>(0, 1, BufferOverflow.DROP_OLDEST)
    /**
     * Every flow here has no replay and room for one extra value with DROP_OLDEST, so tryEmit
     * never suspends or fails. With no subscriber the event is dropped; with a slow one only the
     * newest pending event is kept.
     */
    val onDown: SharedFlow<DownEvent> = _onDown.asSharedFlow()
    private val _onUp = MutableSharedFlow<UpEvent>(0, 1, BufferOverflow.DROP_OLDEST)
    val onUp: SharedFlow<UpEvent> = _onUp.asSharedFlow()
    private val _onSingleTapConfirmed =
        MutableSharedFlow<SingleTapConfirmedEvent>(0, 1, BufferOverflow.DROP_OLDEST)
    val onSingleTapConfirmed: SharedFlow<SingleTapConfirmedEvent> =
        _onSingleTapConfirmed.asSharedFlow()
    private val _onDoubleTap = MutableSharedFlow<DoubleTapEvent>(0, 1, BufferOverflow.DROP_OLDEST)
    val onDoubleTap: SharedFlow<DoubleTapEvent> = _onDoubleTap.asSharedFlow()
    private val _onTwoPointerTap = MutableSharedFlow<TwoPointerTapEvent>(0, 1, BufferOverflow.DROP_OLDEST)
    val onTwoPointerTap: SharedFlow<TwoPointerTapEvent> = _onTwoPointerTap.asSharedFlow()
    private val _onLongPress = MutableSharedFlow<LongPressEvent>(0, 1, BufferOverflow.DROP_OLDEST)
    val onLongPress: SharedFlow<LongPressEvent> = _onLongPress.asSharedFlow()
    private val _onPan = MutableSharedFlow<PanChangeEvent>(0, 1, BufferOverflow.DROP_OLDEST)
    val onPan: SharedFlow<PanChangeEvent> = _onPan
    private val _onRotate = MutableSharedFlow<RotationChangeEvent>(0, 1, BufferOverflow.DROP_OLDEST)
    val onRotate: SharedFlow<RotationChangeEvent> = _onRotate.asSharedFlow()
    private val _onScale = MutableSharedFlow<ScaleChangeEvent>(0, 1, BufferOverflow.DROP_OLDEST)
    val onScale: SharedFlow<ScaleChangeEvent> = _onScale.asSharedFlow()
    private val _onDoubleTapDragInternal = MutableSharedFlow<DoubleTapDragGestureRecognizer.RecognizerDoubleTapDragEvent>(0, 1, BufferOverflow.DROP_OLDEST)

    // (internal) the onDoubleTapDrag event is merged with the scale events and
    // converted to an onInteractiveZooming event which is emitted in the public API
    private val _onInteractiveZooming = MutableSharedFlow<InteractiveZoomingChangeEvent>(0, 1, BufferOverflow.DROP_OLDEST)
    /**
     * Only ever carries true. One event goes out for each pinch step and each double-tap-drag
     * step, even when zooming is disabled.
     */
    val onInteractiveZooming: SharedFlow<InteractiveZoomingChangeEvent> = _onInteractiveZooming.asSharedFlow()

    /**
     * Convenience method for collecting a flow in a coroutine tied to the lifecycle of the SceneView,
     * which only runs while the lifecycle is at least resumed.
     */
    private inline fun <T> Flow<T>.launchAndCollectInSceneViewResumed(
        crossinline action: suspend CoroutineScope.(T) -> Unit
    ): Job {
        // repeatOnLifecycle cancels collection when the owner drops below RESUMED and restarts it
        // on resume, so events emitted while paused are not collected.
        val lifecycleOwner = sceneView.lifeCycleOwner
        return lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                collect {
                    action(it)
                }
            }
        }
    }

    /**
     * Collects the events of each gesture recognizer.
     * The gestures are broken up into independent recognizers for clarity but are hooked
     * into the [sceneView] here and controlled from one location
     */
    internal fun onLifecycleReady() {
        // the recognizers are launched separately so there isn't any coupling between various
        //  recognizers

        // bind the panAndTilt recognizer to the sceneView
        panAndTiltRecognizer.onPanChange.launchAndCollectInSceneViewResumed {
            onRecognizerPan(it)
        }
        panAndTiltRecognizer.onTiltChange.launchAndCollectInSceneViewResumed {
            onRecognizerTilt(it)
        }
        panAndTiltRecognizer.onFling.launchAndCollectInSceneViewResumed {
            onRecognizerFling()
        }
        // single tap recognizer
        singleTapConfirmedGestureRecognizer.onSingleTapConfirmed.launchAndCollectInSceneViewResumed {
            onRecognizerSingleTapConfirmed(it)
        }
        // double tap recognizer
        doubleTapGestureRecognizer.onDoubleTap.launchAndCollectInSceneViewResumed {
            onRecognizerDoubleTap(it)
        }
        // two finger tap recognizer
        twoPointerTapGestureRecognizer.onTwoPointerTap.launchAndCollectInSceneViewResumed {
            onRecognizerTwoPointerTap(it)
        }
        // long press recognizer
        longPressGestureRecognizer.onLongPress.launchAndCollectInSceneViewResumed {
            onRecognizerLongPress(it)
        }
        // pinch recognizer
        pinchGestureRecognizer.onScaleChange.launchAndCollectInSceneViewResumed {
            onRecognizerScaleChange(it)
        }
        // rotation recognizer
        rotateGestureRecognizer.onRotationChange.launchAndCollectInSceneViewResumed {
            onRecognizerRotationChangeEvent(it)
        }
        // double tap drag recognizer
        doubleTapDragGestureRecognizer.onDoubleTapDrag.launchAndCollectInSceneViewResumed {
            onRecognizerDoubleTapDragEvent(it)
        }
        // pinching and double-tap-dragging both zoom the view interactively
        ZoomingChangeFlow(merge(_onScale, _onDoubleTapDragInternal))
            .launchAndCollectInSceneViewResumed { zoomingChangeEvent ->
                _onInteractiveZooming.tryEmit(zoomingChangeEvent)
            }
    }

    /**
     * onTouch never calls performClick, so the accessibility lint warning is suppressed here.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // A null event is not consumed.
        if (event == null) return false

        // a new gesture starts, so the scene view is interacting
        if (event.actionMasked == MotionEvent.ACTION_DOWN &&
            interactionOptions.isEnabled) {
            // Interacting is only set true when interaction is enabled, but the UP and CANCEL
            // branches below always reset it to false.
            sceneView.updateInteracting(true)
        }
        // The shared gesture state is updated before any recognizer sees this event, so they all
        // read state that already includes it.
        currentGestureState.onTouch(event)
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            val screenCoordinate = DoubleXY(event.x.toDouble(), event.y.toDouble())
            // The down event is emitted before the recognizers handle this event. mapPoint is
            // always left null here.
            _onDown.tryEmit(DownEvent(screenCoordinate = screenCoordinate, mapPoint = null, motionEventInternal = event))
        }

        // the origin needs to be updated if event is DOWN, POINTER DOWN or POINTER UP
        if (event.actionMasked == MotionEvent.ACTION_DOWN ||
            event.actionMasked == MotionEvent.ACTION_POINTER_DOWN ||
            event.actionMasked == MotionEvent.ACTION_POINTER_UP) {
            // Zoom and rotation pivot on this origin. It is reset before the recognizers run, so a
            // change in finger count takes effect for this same event.
            sceneView.interactionSetOrigin(event.midpoint)
        }

        // process events by all the recognizers
        recognizers.forEach { it.onTouch(event) }
        // fire an onUp event only if the UP event is from the last finger
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            val screenCoordinate = DoubleXY(event.x.toDouble(), event.y.toDouble())
            // ACTION_UP is only reported when the last pointer lifts. A finger lifting while
            // others stay down arrives as ACTION_POINTER_UP and emits nothing.
            _onUp.tryEmit(UpEvent(screenCoordinate = screenCoordinate, mapPoint = null, motionEventInternal = event))
            sceneView.updateInteracting(false)
        }
        if (event.actionMasked == MotionEvent.ACTION_CANCEL) {
            sceneView.updateInteracting(false)
        }

        // the event is consumed
        return true
    }

    private fun onRecognizerDoubleTap(recognizerDoubleTapEvent: DoubleTapGestureRecognizer.RecognizerDoubleTapEvent) {
        // a double-tap triggers a zoom action to zoom in
        if (interactionOptions.isEnabled &&
            interactionOptions.isZoomEnabled) {
            // The public double-tap event below is emitted even when the zoom is disabled.
            sceneView.zoomInAnimated(recognizerDoubleTapEvent.screenCoordinate, interactionOptions.zoomFactor)
        }
        _onDoubleTap.tryEmit(
            com.sytenix.mapping.view.DoubleTapEvent(
                screenCoordinate = recognizerDoubleTapEvent.screenCoordinate,
                mapPoint = null,
                motionEventInternal = recognizerDoubleTapEvent.motionEvent
            )
        )
    }

    private fun onRecognizerDoubleTapDragEvent(doubleTapDragEvent: DoubleTapDragGestureRecognizer.RecognizerDoubleTapDragEvent) {
        // A double tap drag modifies the interaction appropriately (scale factor tuned for sceneview)
        if (interactionOptions.isEnabled &&
            interactionOptions.isZoomEnabled) {

            // A null viewpoint falls back to 1.0, so the zoom still runs. Only a NaN value stops
            // it.
            val targetScale = sceneView.getCurrentViewpoint(ViewpointType.CenterAndScale)?.targetScale ?: 1.0
            // clamp to +/- 0.25
            val percentage = doubleTapDragEvent.dragDeltaPercent.y.coerceIn(-0.25, 0.25)
            // The drag fraction is clamped to ±0.25 first, so one step scales by 0.5 to 2.5. For
            // example, a drag of 0.1 gives 1.0 + 6.0 × 0.1 = 1.6, and anything past 0.25 gives
            // 2.5.
            val scaleFactor = (1.0 + 6.0 * percentage).coerceAtLeast(0.5)
            // This only gates the zoom. The internal drag event below is emitted whether or not
            // this zoom ran.
            if (!targetScale.isNaN()) {
                sceneView.interactionUpdateZoomToOrigin(scaleFactor)
            }
        }
        // emit the doubleTapDragged event
        _onDoubleTapDragInternal.tryEmit(doubleTapDragEvent)
    }

    private fun onRecognizerFling() {
        if (interactionOptions.isEnabled &&
            interactionOptions.isFlingEnabled &&
            interactionOptions.isPanEnabled) {
            // A fling needs fling and pan both enabled. There is no public fling event.
            sceneView.interactionFling()
        }
    }

    private fun onRecognizerLongPress(recognizerLongPressEvent: LongPressGestureRecognizer.RecognizerLongPressEvent) {
        _onLongPress.tryEmit(
            com.sytenix.mapping.view.LongPressEvent(
                screenCoordinate = recognizerLongPressEvent.screenCoordinate,
                mapPoint = null,
                motionEventInternal = recognizerLongPressEvent.motionEvent
            )
        )
    }

    private fun onRecognizerPan(panChangeEvent: PanChangeEvent) {
        // When a single finger moves a pan action should be emitted
        if (interactionOptions.isEnabled &&
            interactionOptions.isPanEnabled) {
            sceneView.interactionPan(panChangeEvent.motion)
        }
        // The pan event is emitted whether or not the view was panned.
        _onPan.tryEmit(panChangeEvent)
    }

    private fun onRecognizerRotationChangeEvent(rotationChangeEvent: RotationChangeEvent) {
        // When two fingers twist a rotation action should be emitted
        if (interactionOptions.isEnabled &&
            interactionOptions.isRotateEnabled) {
            // The rotation event is emitted below with the recognizer's sign; only the value
            // passed to the scene view is negated.
            sceneView.interactionRotate(-rotationChangeEvent.deltaSinceLastEvent)
        }
        _onRotate.tryEmit(rotationChangeEvent)
    }

    private fun onRecognizerScaleChange(scaleChangeEvent: ScaleChangeEvent) {
        // When two fingers scale a zoom action should be emitted
        if (interactionOptions.isEnabled &&
            interactionOptions.isZoomEnabled) {
            // The scale event is emitted even when zooming is disabled. It also feeds
            // onInteractiveZooming.
            sceneView.interactionUpdateZoomToOrigin(scaleChangeEvent.scaleFactor)
        }
        _onScale.tryEmit(scaleChangeEvent)
    }

    private fun onRecognizerSingleTapConfirmed(recognizerSingleTapEvent: SingleTapConfirmedGestureRecognizer.RecognizerSingleTapEvent) {
        _onSingleTapConfirmed.tryEmit(
            com.sytenix.mapping.view.SingleTapConfirmedEvent(
                screenCoordinate = recognizerSingleTapEvent.screenCoordinate,
                mapPoint = null,
                motionEventInternal = recognizerSingleTapEvent.motionEvent
            )
        )
    }

    private fun onRecognizerTilt(tiltChangeEvent: TiltChangeEvent) {
        // A tilt gesture pitches the view
        if (interactionOptions.isEnabled) {
            // Tilt checks only the overall enabled flag and emits no public event.
            sceneView.interactionPitch(tiltChangeEvent.deltaSinceLastEvent)
        }
    }

    private fun onRecognizerTwoPointerTap(recognizerTwoPointerTapEvent: TwoPointerTapGestureRecognizer.RecognizerTwoPointerTapEvent) {
        // A two finger tap triggers a zoom action to zoom out
        if (interactionOptions.isEnabled &&
            interactionOptions.isZoomEnabled) {
            // The midpoint between the two pointers is used both as the zoom anchor and as the
            // event coordinate.
            sceneView.zoomOutAnimated(recognizerTwoPointerTapEvent.screenMidpoint, interactionOptions.zoomFactor)
        }
        _onTwoPointerTap.tryEmit(
            com.sytenix.mapping.view.TwoPointerTapEvent(
                screenCoordinate = recognizerTwoPointerTapEvent.screenMidpoint,
                mapPoint = null,
                motionEventInternal = recognizerTwoPointerTapEvent.motionEvent
            )
        )
    }
}
