package com.sytenix.mapping.view

import com.sytenix.geometry.Point
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.jni.CoreCameraControllerHeadingChangedCallbackListener
import com.sytenix.internal.jni.CoreDistanceChangedCallbackListener
import com.sytenix.internal.jni.CoreOrbitLocationCameraController
import com.sytenix.internal.jni.CorePitchChangedCallbackListener
import com.sytenix.internal.wrapping.WrappingFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.concurrent.CancellationException

/**
 * A CameraController which orbits the camera around a target location.
 *
 * @see [CameraController]
 */
public class OrbitLocationCameraController internal constructor(
    internal val coreOrbitLocationCameraController: CoreOrbitLocationCameraController
) : CameraController(coreOrbitLocationCameraController) {

    /**
     * Creates an [OrbitLocationCameraController] targeting the provided location, with the camera
     * [distance] from the location.
     */
    public constructor(targetPoint: Point, distance: Double) :
            this(CoreOrbitLocationCameraController(targetPoint.corePoint, distance))

    /**
     * Creates an [OrbitLocationCameraController] targeting the provided location, with the camera
     * located at [cameraPoint].
     */
    public constructor(targetPoint: Point, cameraPoint: Point) :
            this(CoreOrbitLocationCameraController(targetPoint.corePoint, cameraPoint.corePoint))

    // Cached public version of the underlying point
    private var _targetLocation: Point? = null

    /**
     * The target location of the camera.
     */
    public val targetLocation: Point
        get() {
            // The first read converts the core target to a public Point and caches it. Later reads
            // return that same object without asking the core again.
            if (_targetLocation == null) {
                _targetLocation = Point.Factory.convertToPublic(coreOrbitLocationCameraController.targetLocation)
            }
            return _targetLocation!!
        }

    // A private mutable state flow that propagates the underlying value.
    private val _cameraDistance = MutableStateFlow(coreOrbitLocationCameraController.cameraDistance)

    /**
     * The distance of the camera's position to the target location.
     */
    public val cameraDistance: StateFlow<Double> = _cameraDistance.asStateFlow()

    /**
     * The distance callback to be passed to [coreOrbitLocationCameraController] in [init]
     * that will be called on the underlying native distance object when [cameraDistance] changes.
     */
    private val cameraDistanceChangedCallbackListener = CoreDistanceChangedCallbackListener {
        // The callback re-reads the value from the core object instead of taking it as an
        // argument. StateFlow ignores assignments equal to its current value, so repeated
        // notifications with an unchanged distance emit nothing.
        _cameraDistance.value = coreOrbitLocationCameraController.cameraDistance
    }

    // A private mutable state flow that propagates the underlying value.
    private val _cameraHeadingOffset = MutableStateFlow(coreOrbitLocationCameraController.cameraHeadingOffset)

    /**
     * The heading of the camera offset from looking directly at the target location.
     */
    public val cameraHeadingOffset: StateFlow<Double> = _cameraHeadingOffset.asStateFlow()

    /**
     * The heading callback to be passed to [coreOrbitLocationCameraController] in [init]
     * that will be called on the underlying native heading object when [cameraHeadingOffset] changes.
     */
    private val cameraHeadingOffsetChangedCallbackListener = CoreCameraControllerHeadingChangedCallbackListener {
        // Same pattern as the distance listener. Until the core fires this callback, collectors
        // only see the value captured at construction.
        _cameraHeadingOffset.value = coreOrbitLocationCameraController.cameraHeadingOffset
    }

    // A private mutable state flow that propagates the underlying value.
    private val _cameraPitchOffset = MutableStateFlow(coreOrbitLocationCameraController.cameraPitchOffset)

    /**
     * The pitch of the camera offset from looking directly at the target location.
     */
    public val cameraPitchOffset: StateFlow<Double> = _cameraPitchOffset.asStateFlow()

    /**
     * The pitch callback to be passed to [coreOrbitLocationCameraController] in [init]
     * that will be called on the underlying native pitch object when [cameraPitchOffset] changes.
     */
    private val cameraPitchOffsetChangedCallbackListener = CorePitchChangedCallbackListener {
        // Same pattern as the distance listener. The flow changes only through this callback,
        // never directly from setCameraPitchOffset or moveCamera.
        _cameraPitchOffset.value = coreOrbitLocationCameraController.cameraPitchOffset
    }

    /**
     * The minimum allowed distance that the camera can be from the target location.
     */
    public var minCameraDistance: Double
        get() = coreOrbitLocationCameraController.minCameraDistance
        set(value) {
            // The value goes straight to the core object with no range check here. The getter
            // always reads back from the core object, so there is no local copy to keep in sync.
            coreOrbitLocationCameraController.minCameraDistance = value
        }

    /**
     * The maximum allowed distance that the camera can be from the target location.
     */
    public var maxCameraDistance: Double
        get() = coreOrbitLocationCameraController.maxCameraDistance
        set(value) {
            coreOrbitLocationCameraController.maxCameraDistance = value
        }

    /**
     * The minimum allowed heading offset of the camera around the target location.
     */
    public var minCameraHeadingOffset: Double
        get() = coreOrbitLocationCameraController.minCameraHeadingOffset
        set(value) {
            coreOrbitLocationCameraController.minCameraHeadingOffset = value
        }

    /**
     * The maximum allowed heading offset of the camera around the target location.
     */
    public var maxCameraHeadingOffset: Double
        get() = coreOrbitLocationCameraController.maxCameraHeadingOffset
        set(value) {
            coreOrbitLocationCameraController.maxCameraHeadingOffset = value
        }

    /**
     * The minimum allowed pitch offset of the camera around the target location.
     */
    public var minCameraPitchOffset: Double
        get() = coreOrbitLocationCameraController.minCameraPitchOffset
        set(value) {
            coreOrbitLocationCameraController.minCameraPitchOffset = value
        }

    /**
     * The maximum allowed pitch offset of the camera around the target location.
     */
    public var maxCameraPitchOffset: Double
        get() = coreOrbitLocationCameraController.maxCameraPitchOffset
        set(value) {
            coreOrbitLocationCameraController.maxCameraPitchOffset = value
        }

    /**
     * Determines whether camera distance can be interactively changed. If this property is set to false,
     * the camera distance can still be set using [setCameraDistance] or [moveCamera]
     */
    public var isCameraDistanceInteractive: Boolean
        get() = coreOrbitLocationCameraController.isCameraDistanceInteractive
        set(value) {
            coreOrbitLocationCameraController.isCameraDistanceInteractive = value
        }

    /**
     * Determines whether camera heading can be interactively changed. If this property is set to false,
     * the camera heading can still be set using [setCameraHeadingOffset] or [moveCamera]
     */
    public var isCameraHeadingOffsetInteractive: Boolean
        get() = coreOrbitLocationCameraController.isCameraHeadingOffsetInteractive
        set(value) {
            coreOrbitLocationCameraController.isCameraHeadingOffsetInteractive = value
        }

    /**
     * Determines whether camera pitch can be interactively changed. If this property is set to false,
     * the camera pitch can still be set using [setCameraPitchOffset] or [moveCamera]
     */
    public var isCameraPitchOffsetInteractive: Boolean
        get() = coreOrbitLocationCameraController.isCameraPitchOffsetInteractive
        set(value) {
            coreOrbitLocationCameraController.isCameraPitchOffsetInteractive = value
        }

    /**
     * Moves the camera from its current position to an offset with respect to the target location according to the given parameters.
     *
     * @param distanceDelta The change in camera distance.
     * @param headingDelta The change in camera heading offset.
     * @param pitchDelta The change in camera pitch offset.
     * @param duration The animation duration.
     */
    public suspend fun moveCamera(
        distanceDelta: Double,
        headingDelta: Double,
        pitchDelta: Double,
        duration: Float
    ): Result<Boolean> = runCatching {
        // runCatching turns any failure into a failed Result. The await lambda maps the finished
        // core element to a Boolean through valueAsBool.
        CoreTaskWrapper.Factory.convertToPublic(
            coreOrbitLocationCameraController.moveCameraAsync(
                distanceDelta,
                headingDelta,
                pitchDelta,
                duration
            )
        )!!
            .await { coreElement -> coreElement.valueAsBool }
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Sets the distance of the camera position to the target location.
     */
    public fun setCameraDistance(cameraDistance: Double) {
        // This does not update cameraDistance directly. The flow changes only when the core fires
        // the distance callback.
        coreOrbitLocationCameraController.setCameraDistance(cameraDistance)
    }

    /**
     * Sets the heading of the camera around the target location.
     */
    public fun setCameraHeadingOffset(cameraHeadingOffset: Double) {
        coreOrbitLocationCameraController.setCameraHeadingOffset(cameraHeadingOffset)
    }

    /**
     * Sets the pitch of the camera around the target location.
     */
    public fun setCameraPitchOffset(cameraPitchOffset: Double) {
        coreOrbitLocationCameraController.setCameraPitchOffset(cameraPitchOffset)
    }

    /**
     * The OrbitLocationCameraController registers the corresponding distance, heading and pitch callbacks.
     */
    init {
        // Set the callbacks on the underlying orbit location camera controller object
        coreOrbitLocationCameraController.setCameraDistanceChangedCallback(cameraDistanceChangedCallbackListener)
        // This init block must stay below every listener and flow property. Kotlin runs
        // initializers in declaration order, so moving it up would register listeners that are
        // still null.
        coreOrbitLocationCameraController.setCameraHeadingOffsetChangedCallback(cameraHeadingOffsetChangedCallbackListener)
        coreOrbitLocationCameraController.setCameraPitchOffsetChangedCallback(cameraPitchOffsetChangedCallbackListener)
    }

    /**
     * Wrapping goes through the internal constructor, so every wrapper created here runs init and
     * registers its own listeners on the core object.
     */
    internal object Factory :
        WrappingFactory<CoreOrbitLocationCameraController, OrbitLocationCameraController>(::OrbitLocationCameraController)
}
