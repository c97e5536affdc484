package com.sytenix.mapping.view.internal

import android.view.MotionEvent

import com.sytenix.internal.viewextensions.angleTo
import com.sytenix.internal.viewextensions.midpoint
import com.sytenix.internal.viewextensions.posFromId
import com.sytenix.mapping.view.DoubleXY
import com.sytenix.mapping.view.InteractionOptions
import com.sytenix.mapping.view.RotationChangeEvent
import com.sytenix.mapping.view.RotationChangeEvent.RotationStatus
import com.sytenix.mapping.view.zero

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import kotlin.math.abs

/**
 * Tracks the first two pointers down and emits the change in their angle as RotationChangeEvents
 * once the rotation leaves the minimum range.
 */
class RotateGestureRecognizer(
    private val currentGestureState: GestureState,
    private val thresholdsAndTimeouts: ThresholdsAndTimeouts,
    private val interactionOptions: InteractionOptions
) : GestureRecognizer {

    val onRotationChange: SharedFlow<RotationChangeEvent>
        get() = _onRotationChange

    private val _onRotationChange = MutableSharedFlow<RotationChangeEvent>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val onRotationStart: SharedFlow<Unit>
        get() = _onRotationStart.asSharedFlow()

    private val _onRotationStart = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private var isRotating = false

    // These track the IDs of the first two down pointers
    private var firstPointerId = -1
    private var secondPointerId = -1

    /**
     * The angle between [firstPointerId] and [secondPointerId] at the time the rotation state was last initialized.
     */
    private var initialPointerAngle = 0.0

    /**
     * Tracks the previous absolute rotation angle relative to [initialPointerAngle]. Used to compute the change in
     * angle(delta) on every move event. When the rotation state is initialized, this is set to zero.
     */
    private var previousRotation = 0.0

    /**
     * The last computed midpoint between [firstPointerId] and [secondPointerId].
     */
    private var midpoint = DoubleXY.zero

    private fun computeRotation(currentPointerAngle: Double, initialPointerAngle: Double): Double {
        // The sign follows initial minus current, so the delta's direction is opposite to the
        // change in the raw pointer angle.
        return normalize(initialPointerAngle - currentPointerAngle)
    }

    private fun computeDelta(currentRotation: Double, previousRotation: Double): Double {
        return normalize(currentRotation - previousRotation)
    }

    /**
     * Helper function to efficiently find the smallest of 0, 1 and 2 not equal to [xId] or [yId].
     * This is used to find a new pointer index if a finger is lifted while still rotating.
     */
    private fun chooseSmallestUnusedIndex(xId: Int, yId: Int): Int {
        return when {
            // Assumes two distinct indices among 0, 1 and 2. For example, (0, 1) or (1, 0) gives
            // 2, (0, 2) gives 1, and (1, 2) gives 0. With more than two pointers, index 2 always
            // exists.
            xId == 0 || yId == 0 -> if (xId == 1 || yId == 1) 2 else 1
            else -> 0
        }
    }

    private fun computeAngleBetweenFirstTwoPointers(event: MotionEvent): Double {
        return event.posFromId(firstPointerId).angleTo(event.posFromId(secondPointerId))
    }

    private fun computeMidpointOfFirstTwoPointers(event: MotionEvent): DoubleXY {
        return listOf(
            event.posFromId(firstPointerId),
            event.posFromId(secondPointerId)
        ).midpoint
    }

    private fun emitRotationChanged(
        currentRotation: Double,
        midpoint: DoubleXY,
        status: RotationStatus,
        motionEvent: MotionEvent
    ) {
        _onRotationChange.tryEmit(
            RotationChangeEvent(
                deltaSinceLastEvent = computeDelta(currentRotation, previousRotation),
                midpoint = midpoint,
                status = status,
                motionEventInternal = motionEvent
            )
        )
    }

    private fun emitRotationStarted() {
        _onRotationStart.tryEmit(Unit)
    }

    private fun initializeRotationState(event: MotionEvent) {
        initialPointerAngle = computeAngleBetweenFirstTwoPointers(event)
        previousRotation = 0.0
    }

    override fun onTouch(
        event: MotionEvent,
    ) {
        // shouldNotRotate only stops a rotation from starting. Once isRotating is set, locks taken
        // by other recognizers no longer interrupt it.
        if (currentGestureState.shouldNotRotate && !isRotating) {
            return
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                isRotating = false
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                // The pair is chosen only when the second finger lands. A third finger leaves the
                // tracked pair unchanged.
                if (event.pointerCount == 2) {
                    firstPointerId = event.getPointerId(0)
                    secondPointerId = event.getPointerId(1)
                    initializeRotationState(event)
                    // pointer count is guaranteed to be 2
                    emitRotationStarted()
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (event.pointerCount < 2) {
                    return
                }
                val currentPointerAngle = computeAngleBetweenFirstTwoPointers(event)
                val currentRotation = computeRotation(currentPointerAngle, initialPointerAngle)
                val minRotationRange = thresholdsAndTimeouts.minRotationRange
                val absoluteRotation = abs(currentRotation)
                // Rotation begins only after a pointer has moved and the angle leaves [0,
                // minRotationRange]. previousRotation is still zero at that point, so the Start
                // delta covers the whole angle from initialPointerAngle, not just the part past
                // the range.
                val angleInRange = 0.0 <= absoluteRotation && absoluteRotation <= minRotationRange
                if (isRotating ||
                    (currentGestureState.hasAnyPointerMoved && !angleInRange)) {

                    midpoint = computeMidpointOfFirstTwoPointers(event)

                    // Other gestures are locked on every rotating move, but only while rotation is
                    // enabled.
                    if (interactionOptions.isRotateEnabled) {
                        currentGestureState.shouldNotFling = true
                        currentGestureState.shouldNotTilt = true
                        currentGestureState.shouldNotGeometryEditorDrag = true
                    }

                    if (!isRotating) {
                        isRotating = true
                        emitRotationChanged(
                            currentRotation = currentRotation,
                            midpoint = midpoint,
                            status = RotationStatus.Start,
                            motionEvent = event
                        )
                    } else {
                        emitRotationChanged(
                            currentRotation = currentRotation,
                            midpoint = midpoint,
                            status = RotationStatus.Rotating,
                            motionEvent = event
                        )
                    }
                    // Must follow the emit, because emitRotationChanged reads previousRotation to
                    // compute the delta.
                    previousRotation = currentRotation
                }
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // Handle the case where there are three or more fingers on the screen
                if (event.pointerCount > 2) {
                    val firstPointerIndex = event.findPointerIndex(firstPointerId)
                    val secondPointerIndex = event.findPointerIndex(secondPointerId)

                    // nothing to do if neither the first nor the second pointer was lifted
                    if ((firstPointerIndex == event.actionIndex || secondPointerIndex == event.actionIndex)) {
                        // a new index keeps either the first or second pointer index valid
                        val newIndex =
                            chooseSmallestUnusedIndex(firstPointerIndex, secondPointerIndex)
                        val newPointerId = event.getPointerId(newIndex)

                        // Only the lifted member of the pair is replaced. The state is then
                        // reinitialized, so the new pair's different angle does not show up as a
                        // rotation jump.
                        if (firstPointerIndex == event.actionIndex) {
                            firstPointerId = newPointerId
                        } else if (secondPointerIndex == event.actionIndex) {
                            secondPointerId = newPointerId
                        }

                        // reinitialize the rotation state for the new pointer pair
                        initializeRotationState(event)
                    }
                }
            }
            // on cancel and up
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (isRotating) {
                    // previousRotation is passed as the current rotation, so the End delta comes
                    // from a difference of zero. The midpoint is taken from all pointers in the
                    // event, not from the tracked pair.
                    emitRotationChanged(
                        currentRotation = previousRotation,
                        midpoint = event.midpoint,
                        status = RotationStatus.End,
                        motionEvent = event
                    )
                }
            }
        }
    }
}
