package com.sytenix.mapping.view

import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.jni.CoreCameraControllerHeadingChangedCallbackListener
import com.sytenix.internal.jni.CoreDistanceChangedCallbackListener
import com.sytenix.internal.jni.CoreOrbitGeoElementCameraController
import com.sytenix.internal.jni.CorePitchChangedCallbackListener
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.GeoElement
import com.sytenix.mapping.coreElement

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import java.util.concurrent.CancellationException

/**
 * Represents a [CameraController] that tracks the target by following the target [GeoElement] but positions the
 * target off-center within the view as determined by the target offsets.
 */
public class OrbitGeoElementCameraController(internal val coreOrbitGeoElementCameraController: CoreOrbitGeoElementCameraController) : CameraController(coreOrbitGeoElementCameraController) {

    /**
     * Creates the OrbitGeoElementCameraController with the target and distance.
     */
    public constructor(targetGeoElement: GeoElement, distance: Double) : this(
        CoreOrbitGeoElementCameraController(
            targetGeoElement.coreElement,
            distance
        )
    ) {
        // The secondary constructor body runs after every property initializer, including the `=
        // null` of _targetGeoElement, so this assignment is not overwritten. The caller's own
        // instance is cached, and targetGeoElement returns that same object.
        _targetGeoElement = targetGeoElement
    }

    /**
     * Seeded from the core's value when the wrapper is built. After that it changes only when the
     * core fires the distance callback; setCameraDistance never writes the flow directly.
     */
    private val _cameraDistance = MutableStateFlow(coreOrbitGeoElementCameraController.cameraDistance)

    /**
     * Current distance between the eye and the center of the target geo element.
     */
    public val cameraDistance: StateFlow<Double> = _cameraDistance.asStateFlow()
    private val cameraDistanceChangedCallbackListener =
        CoreDistanceChangedCallbackListener {
            // The new value is read back from the core rather than taken from the callback, so the
            // flow holds whatever the core reports.
            _cameraDistance.value = coreOrbitGeoElementCameraController.cameraDistance
        }

    /**
     * Same pattern as the distance flow: seeded once, then updated only by the heading offset
     * callback.
     */
    private val _cameraHeadingOffset =
        MutableStateFlow(coreOrbitGeoElementCameraController.cameraHeadingOffset)

    /**
     * Offset from the current heading for the camera controller to turn to.
     */
    public val cameraHeadingOffset: StateFlow<Double> = _cameraHeadingOffset.asStateFlow()
    private val cameraHeadingOffsetChangedCallbackListener =
        CoreCameraControllerHeadingChangedCallbackListener {
            _cameraHeadingOffset.value = coreOrbitGeoElementCameraController.cameraHeadingOffset
        }

    /**
     * Same pattern as the distance flow: seeded once, then updated only by the pitch offset
     * callback.
     */
    private val _cameraPitchOffset =
        MutableStateFlow(coreOrbitGeoElementCameraController.cameraPitchOffset)

    /**
     * Offset from the current pitch for the camera controller to turn to.
     */
    public val cameraPitchOffset: StateFlow<Double> = _cameraPitchOffset.asStateFlow()
    private val cameraPitchOffsetChangedCallbackListener =
        CorePitchChangedCallbackListener {
            _cameraPitchOffset.value = coreOrbitGeoElementCameraController.cameraPitchOffset
        }

    /**
     * Maximum allowed distance between the eye and the center of the target geo element.
     */
    public val maxCameraDistance: Double get() = coreOrbitGeoElementCameraController.maxCameraDistance

    /**
     * Maximum allowed heading offset.
     */
    public val maxCameraHeadingOffset: Double get() = coreOrbitGeoElementCameraController.maxCameraHeadingOffset

    /**
     * Maximum allowed pitch offset.
     */
    public val maxCameraPitchOffset: Double get() = coreOrbitGeoElementCameraController.maxCameraPitchOffset

    /**
     * Minimum allowed distance between the eye and the center of the target geo element.
     */
    public val minCameraDistance: Double get() = coreOrbitGeoElementCameraController.minCameraDistance

    /**
     * Minimum allowed heading offset.
     */
    public val minCameraHeadingOffset: Double get() = coreOrbitGeoElementCameraController.minCameraHeadingOffset

    /**
     * Minimum allowed pitch offset.
     */
    public val minCameraPitchOffset: Double get() = coreOrbitGeoElementCameraController.minCameraPitchOffset

    /**
     * Geo element on which the camera will be centered.
     */
    public val targetGeoElement: GeoElement
        get() = _targetGeoElement ?: (coreOrbitGeoElementCameraController.targetGeoElement.convertToPublic<Any?>()!! as GeoElement).also {
            // Later reads return this cached instance without asking the core again. Before this
            // point, `!!` throws if conversion yields null, and the cast throws if the result is
            // not a GeoElement.
            _targetGeoElement = it
        }

    /**
     * Cache behind targetGeoElement. For instances built by Factory around an existing core
     * controller, it stays null until the first read, which converts the core element once and
     * keeps the result.
     */
    private var _targetGeoElement: GeoElement? = null

    /**
     * X offset from the target position to the center of the geo element.
     */
    public val targetOffsetX: Double get() = coreOrbitGeoElementCameraController.targetOffsetX

    /**
     * Y offset from the target position to the center of the geo element.
     */
    public val targetOffsetY: Double get() = coreOrbitGeoElementCameraController.targetOffsetY

    /**
     * Z offset from the target position to the center of the geo element.
     */
    public val targetOffsetZ: Double get() = coreOrbitGeoElementCameraController.targetOffsetZ

    /**
     * Vertical position offset for the target.
     */
    public val targetVerticalScreenFactor: Float get() = coreOrbitGeoElementCameraController.targetVerticalScreenFactor

    /**
     * Kotlin runs property initializers and init blocks in the order they appear, so this block
     * must stay below the three listener properties. If it moved above them, it would register
     * listeners that are still null. Both constructors reach this block, because the secondary one
     * delegates to the primary.
     */
    init {
        coreOrbitGeoElementCameraController.setCameraDistanceChangedCallback(
            cameraDistanceChangedCallbackListener
        )
        coreOrbitGeoElementCameraController.setCameraHeadingOffsetChangedCallback(
            cameraHeadingOffsetChangedCallbackListener
        )
        coreOrbitGeoElementCameraController.setCameraPitchOffsetChangedCallback(
            cameraPitchOffsetChangedCallbackListener
        )
    }

    /**
     * Returns whether the heading of the camera controller will be automatically updated when the target geo element
     * is moved.
     */
    public val isAutoHeadingEnabled: Boolean get() = coreOrbitGeoElementCameraController.isAutoHeadingEnabled

    /**
     * Returns whether the pitch of the camera controller will be automatically updated when the target geo element is moved.
     */
    public val isAutoPitchEnabled: Boolean get() = coreOrbitGeoElementCameraController.isAutoPitchEnabled

    /**
     * Returns whether or not the roll of the camera controller will be automatically updated when the target geo element is moved.
     */
    public val isAutoRollEnabled: Boolean get() = coreOrbitGeoElementCameraController.isAutoRollEnabled

    /**
     * Returns whether the user is allowed to change the camera's distance to the orbited target or not.
     */
    public val isCameraDistanceInteractive: Boolean get() = coreOrbitGeoElementCameraController.isCameraDistanceInteractive

    /**
     * Returns whether the user is allowed to change the camera's heading or not.
     */
    public val isCameraHeadingOffsetInteractive: Boolean get() = coreOrbitGeoElementCameraController.isCameraHeadingOffsetInteractive

    /**
     * Returns whether the user is allowed to change the camera's pitch or not.
     */
    public val isCameraPitchOffsetInteractive: Boolean get() = coreOrbitGeoElementCameraController.isCameraPitchOffsetInteractive

    /**
     * Move the camera's distance, heading and pitch by the given offsets asynchronously.
     *
     * @param distanceDelta The change in distance
     * @param headingDelta The change in heading
     * @param pitchDelta The change in pitch
     * @param duration The duration of the move
     */
    public suspend fun moveCamera(
        distanceDelta: Double,
        headingDelta: Double,
        pitchDelta: Double,
        duration: Float,
    ): Result<Boolean> {
        return runCatching {
            // runCatching turns any throw here into a failed Result. That includes the
            // NullPointerException from `!!` when task conversion returns null, and a failure of
            // the task itself. On success the task's element is read as a Boolean.
            CoreTaskWrapper.Factory.convertToPublic(coreOrbitGeoElementCameraController.moveCameraAsync(distanceDelta, headingDelta, pitchDelta, duration))!!.await {
                coreElement -> coreElement.valueAsBool
            }
        }.also { result ->
            // cancellation is propagated instead of being reported as a failed result
            val exception = result.exceptionOrNull()
            // runCatching also catches cancellation. On the JVM, the coroutine
            // CancellationException is this same java.util.concurrent type, so this check matches
            // cancellation of the calling coroutine.
            if (exception is CancellationException) {
                throw exception
            }
        }
    }

    /**
     * Sets whether the heading of the camera controller will be automatically updated when the target geo element is moved.
     */
    public fun setAutoHeadingEnabled(value: Boolean) {
        coreOrbitGeoElementCameraController.isAutoHeadingEnabled = value
    }

    /**
     * Sets whether the pitch of the camera controller will be automatically updated when the target geo element is moved.
     */
    public fun setAutoPitchEnabled(value: Boolean) {
        coreOrbitGeoElementCameraController.isAutoPitchEnabled = value
    }

    /**
     * Sets whether or not the roll of the camera controller will be automatically updated when the target geo element is moved.
     */
    public fun setAutoRollEnabled(value: Boolean) {
        coreOrbitGeoElementCameraController.isAutoRollEnabled = value
    }

    /**
     * Current distance between the eye and the center of the target geo element.
     */
    public fun setCameraDistance(cameraDistance: Double) {
        // The cameraDistance flow picks up this value only when the core invokes the distance
        // callback.
        coreOrbitGeoElementCameraController.cameraDistance = cameraDistance
    }

    /**
     * Offset from the current heading for the camera controller to turn to.
     */
    public fun setCameraHeadingOffset(cameraHeadingOffset: Double) {
        // The cameraHeadingOffset flow picks up this value only when the core invokes the heading
        // callback.
        coreOrbitGeoElementCameraController.cameraHeadingOffset = cameraHeadingOffset
    }

    /**
     * Offset from the current pitch for the camera controller to turn to.
     */
    public fun setCameraPitchOffset(cameraPitchOffset: Double) {
        // The cameraPitchOffset flow picks up this value only when the core invokes the pitch
        // callback.
        coreOrbitGeoElementCameraController.cameraPitchOffset = cameraPitchOffset
    }

    /**
     * Sets whether the user is allowed to change the camera's distance to the orbited target or not.
     */
    public fun setCameraDistanceInteractive(value: Boolean) {
        coreOrbitGeoElementCameraController.isCameraDistanceInteractive = value
    }

    /**
     * Sets whether the user is allowed to change the camera's heading or not.
     */
    public fun setCameraHeadingOffsetInteractive(value: Boolean) {
        coreOrbitGeoElementCameraController.isCameraHeadingOffsetInteractive =
            value
    }

    /**
     * Sets whether the user is allowed to change the camera's pitch or not.
     */
    public fun setCameraPitchOffsetInteractive(value: Boolean) {
        coreOrbitGeoElementCameraController.isCameraPitchOffsetInteractive =
            value
    }

    /**
     * Maximum allowed distance between the eye and the center of the target geo element.
     */
    public fun setMaxCameraDistance(value: Double) {
        // The value is passed through unchanged; this wrapper does not compare it with
        // minCameraDistance or the current distance.
        coreOrbitGeoElementCameraController.maxCameraDistance = value
    }

    /**
     * Maximum allowed heading offset.
     */
    public fun setMaxCameraHeadingOffset(value: Double) {
        coreOrbitGeoElementCameraController.maxCameraHeadingOffset = value
    }

    /**
     * Maximum allowed pitch offset.
     */
    public fun setMaxCameraPitchOffset(value: Double) {
        coreOrbitGeoElementCameraController.maxCameraPitchOffset = value
    }

    /**
     * Minimum allowed distance between the eye and the center of the target geo element.
     */
    public fun setMinCameraDistance(value: Double) {
        // The value is passed through unchanged; this wrapper does not compare it with
        // maxCameraDistance or the current distance.
        coreOrbitGeoElementCameraController.minCameraDistance = value
    }

    /**
     * Minimum allowed heading offset.
     */
    public fun setMinCameraHeadingOffset(value: Double) {
        coreOrbitGeoElementCameraController.minCameraHeadingOffset = value
    }

    /**
     * Minimum allowed pitch offset.
     */
    public fun setMinCameraPitchOffset(value: Double) {
        coreOrbitGeoElementCameraController.minCameraPitchOffset = value
    }

    /**
     * X offset from the target position to the center of the geo element.
     */
    public fun setTargetOffsetX(value: Double) {
        coreOrbitGeoElementCameraController.targetOffsetX = value
    }

    /**
     * Y offset from the target position to the center of the geo element.
     */
    public fun setTargetOffsetY(value: Double) {
        coreOrbitGeoElementCameraController.targetOffsetY = value
    }

    /**
     * Z offset from the target position to the center of the geo element.
     */
    public fun setTargetOffsetZ(value: Double) {
        coreOrbitGeoElementCameraController.targetOffsetZ = value
    }

    /**
     * Sets the offsets for the target asynchronously.
     *
     * @param targetOffsetX X offset from the target position to the center of the geo element.
     * @param targetOffsetY Y offset from the target position to the center of the geo element.
     * @param targetOffsetZ Z offset from the target position to the center of the geo element.
     * @param duration The duration of the move
     */
    public suspend fun setTargetOffsets(
        targetOffsetX: Double,
        targetOffsetY: Double,
        targetOffsetZ: Double,
        duration: Float
    ): Result<Boolean> {
        return runCatching {
            // Same handling as moveCamera: a conversion or task failure becomes a failed Result,
            // and success is read as a Boolean.
            CoreTaskWrapper.Factory.convertToPublic(coreOrbitGeoElementCameraController.setTargetOffsetsAsync(targetOffsetX, targetOffsetY, targetOffsetZ, duration))!!.await {
                coreElement -> coreElement.valueAsBool
            }
        }.also { result ->
            // cancellation is propagated instead of being reported as a failed result
            val exception = result.exceptionOrNull()
            // Matches coroutine cancellation for the same reason as in moveCamera.
            if (exception is CancellationException) {
                throw exception
            }
        }
    }

    /**
     * Vertical position offset for the target.
     */
    public fun setTargetVerticalScreenFactor(value: Float) {
        coreOrbitGeoElementCameraController.targetVerticalScreenFactor = value
    }

    /**
     * Wraps an existing core controller through the primary constructor. The wrapper starts with
     * no cached target and registers its three callbacks on that core object.
     */
    public object Factory :
        WrappingFactory<CoreOrbitGeoElementCameraController, OrbitGeoElementCameraController>(::OrbitGeoElementCameraController)

}
