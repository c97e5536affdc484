package com.sytenix.mapping.view

import android.app.ActivityManager
import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.TextureView
import android.view.View
import android.view.WindowManager

import androidx.lifecycle.LifecycleOwner

import com.sytenix.Color
import com.sytenix.geometry.Point
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.coreextensions.instant
import com.sytenix.internal.jni.CoreGeoView
import com.sytenix.internal.jni.CoreDrawRequestedCallbackListener
import com.sytenix.internal.jni.CorePoint
import com.sytenix.internal.jni.CorePulseThread
import com.sytenix.internal.jni.CoreSceneView
import com.sytenix.internal.jni.CoreTotalMemoryRequestCallbackCallbackListener
import com.sytenix.internal.platformextensions.coreDateTime
import com.sytenix.mapping.ArcGISScene
import com.sytenix.mapping.view.internal.DefaultSceneViewOnTouchListener

import kotlinx.coroutines.flow.SharedFlow

import java.time.Instant
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A view that displays an [ArcGISScene] in 3D.
 */
public class SceneView(context: Context, attributeSet: AttributeSet?) : GeoView(context, attributeSet) {

    /**
     * Creates a SceneView that uses the specified [context]
     */
    public constructor(context: Context) : this(context, null)

    /** The [CoreSceneView] belonging to this SceneView. */
    private lateinit var coreSceneView: CoreSceneView

    /** The MutableListImpl of analysis overlays in this SceneView. */
    private lateinit var _analysisOverlays: MutableListImpl<AnalysisOverlay>

    /**
     * If true, frames are only rendered when [renderFrame] is called. The default value is false.
     * Once enabled, manual rendering cannot be disabled again.
     */
    var isManualRenderingEnabled: Boolean = false
        set(value) {
            // Once true, manual rendering stays on: assigning false afterwards leaves it true.
            field = field || value
        }

    /**
     * Controls default SceneView gesture actions.
     */
    private val defaultOnTouchListener = DefaultSceneViewOnTouchListener(context, this)

    /**
     * Interaction options and all gesture event flows are delegated to the default touch listener,
     * so replacing the view's touch listener leaves these flows silent.
     */
    override var interactionOptions: SceneViewInteractionOptions by defaultOnTouchListener::interactionOptions

    override val onDoubleTap: SharedFlow<DoubleTapEvent> by defaultOnTouchListener::onDoubleTap

    override val onDown: SharedFlow<DownEvent> by defaultOnTouchListener::onDown

    override val onInteractiveZooming: SharedFlow<InteractiveZoomingChangeEvent> by defaultOnTouchListener::onInteractiveZooming

    override val onLongPress: SharedFlow<LongPressEvent> by defaultOnTouchListener::onLongPress

    override val onPan: SharedFlow<PanChangeEvent> by defaultOnTouchListener::onPan

    override val onRotate: SharedFlow<RotationChangeEvent> by defaultOnTouchListener::onRotate

    override val onScale: SharedFlow<ScaleChangeEvent> by defaultOnTouchListener::onScale

    override val onSingleTapConfirmed: SharedFlow<SingleTapConfirmedEvent> by defaultOnTouchListener::onSingleTapConfirmed

    override val onTwoPointerTap: SharedFlow<TwoPointerTapEvent> by defaultOnTouchListener::onTwoPointerTap

    override val onUp: SharedFlow<UpEvent> by defaultOnTouchListener::onUp

    /** The [CameraController] for this SceneView. */
    private lateinit var _cameraController: CameraController

    /**
     * The time the sun lighting of this SceneView is set to.
     */
    private lateinit var _sunTime: Instant

    /**
     * A flag indicating whether the instance has already been disposed.
     */
    private val isDisposed = AtomicBoolean(false)

    /** The [ArcGISScene] belonging to this SceneView. */
    private var _scene: ArcGISScene? = null

    /** Supplies the memory limit when the core requests the total memory. */
    private lateinit var totalMemoryRequestListener: CoreTotalMemoryRequestCallbackCallbackListener

    /**
     * Creates a [CoreGeoView] instance.
     *
     * @param context The context to be used for view creation.
     * @return A [CoreGeoView] instance.
     */
    override fun createCoreView(context: Context): CoreGeoView {
        val displayMetrics = DisplayMetrics()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        // The core view starts with a 0 x 0 size. Only the screen density is taken from the
        // display here.
        coreSceneView =
            CoreSceneView(0, 0, displayMetrics.density, CorePulseThread.USERDEFINED)
        return coreSceneView
    }

    /**
     * Returns whether manual rendering has been enabled. See [isManualRenderingEnabled]
     *
     * @return True if isManualRenderingEnabled is true, false otherwise.
     */
    override fun checkManualRenderingEnabled(): Boolean = isManualRenderingEnabled

    /**
     * Initialize the SceneView from the given attributeSet.[context]
     *
     * @param context
     * @param attributeSet
     */
    init {
        // In the layout editor none of the core view, renderer or listeners are created. Any
        // member that reads the lateinit coreSceneView then throws.
        if (!isInEditMode) {
            // createCoreView also assigns coreSceneView, so this must run before anything below
            // that touches it.
            coreGeoView = createCoreView(context)
            onCoreViewCreated()
            textureView = TextureView(context)
            renderer = RenderingThread(this)
            renderer.start()
            // The renderer is ready before it becomes the surface listener, so surface callbacks
            // never reach a thread that is still starting.
            renderer.waitUntilReady()
            textureView.surfaceTextureListener = renderer
            addView(textureView)
            drawRequestedListener = CoreDrawRequestedCallbackListener {
                renderer.draw()
            }
            drawRequestCallback = drawRequestedListener
            setOnTouchListener(defaultOnTouchListener)
            // The limit is computed before the callback is registered, so the core never receives
            // a limit that has not been computed yet. The callback reads memoryLimit when the core
            // requests it, not at registration.
            initializeMemoryLimit(context)
            // Held in a field so the listener stays reachable as long as this view is.
            totalMemoryRequestListener = CoreTotalMemoryRequestCallbackCallbackListener {
                coreSceneView.setTotalMemory(memoryLimit)
            }
            coreSceneView.setTotalMemoryCallback(totalMemoryRequestListener)
        }
    }

    private fun initializeMemoryLimit(context: Context) {
        // memoryLimit lives in the companion object, so it is shared by every SceneView in the
        // process. Only the first view computes it, and later views reuse that value.
        if (memoryLimit == 0L) {
            // get the large heap size and the total memory available in the device
            val activityManager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val info = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(info)
            // compute 45% of total ram
            val memoryFraction = 0.45f
            // largeMemoryClass is in megabytes and is widened to Long first; an Int product would
            // overflow above 2047 MB. For example, 512 gives 536,870,912 bytes.
            val dalvikHeapBased = activityManager.largeMemoryClass * MEGABYTE.toLong()
            val ramBased = (info.totalMem * memoryFraction).toLong()
            // If the heap-based value is at most 2 GiB, use 45% of RAM capped at 2 GiB. A 3 GiB
            // device gives about 1.35 GiB, while a 6 GiB device gives about 2.7 GiB, capped to
            // 2,147,483,648. A heap class above 2048 MB is used as is, uncapped.
            val recommendedMaxMemory =
                if (dalvikHeapBased <= TWO_GIGABYTES) {
                    if (ramBased < TWO_GIGABYTES) {
                        ramBased
                    } else {
                        TWO_GIGABYTES
                    }
                } else {
                    dalvikHeapBased
                }
            setMemoryLimit(recommendedMaxMemory)
        }
    }

    /**
     * Overrides LifecycleObserver onCreate lifecycle to execute code when the associated lifecycle
     * component is created.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // The touch listener is told the lifecycle is ready only after the base class has handled
        // onCreate.
        defaultOnTouchListener.onLifecycleReady()
    }

    /**
     * Override LifecycleObserver onResume lifecycle to execute code when the associated lifecycle
     * component is resumed.
     */
    override fun onResume(owner: LifecycleOwner) {
        // Rendering follows the lifecycle: it resumes on the current texture view here and pauses
        // in onPause.
        renderer.resume(textureView)
    }

    /**
     * Override LifecycleObserver onPause lifecycle to execute code when the associated lifecycle
     * component is paused.
     */
    override fun onPause(owner: LifecycleOwner) {
        renderer.pause()
    }

    /**
     * Override LifecycleObserver onDestroy lifecycle to execute code when the associated lifecycle
     * component is destroyed. This releases any resources used by the SceneView.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        // compareAndSet makes the teardown run at most once, even if onDestroy is called again.
        if (isDisposed.compareAndSet(false, true)) {
            super.onDestroy(owner)
            // Reading analysisOverlays creates the wrapped list if it was never accessed, so
            // clearing always acts on the core view's overlays.
            analysisOverlays.clear()
            // This goes through the scene setter, so the core view is also detached from the
            // scene, not only the cached field.
            scene = null
            renderer.dispose()
        }
    }

    /**
     * Called when the view should layout its children.
     *
     * Refer to [View] documentation for more information.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val count = childCount
        for (i in 0 until count) {
            val child = getChildAt(i)
            if (child.visibility != View.GONE) {
                // Every visible child is placed at the top-left padding corner at its measured
                // size. Right and bottom padding play no part in placement.
                val left = this.paddingLeft
                val top = this.paddingTop
                child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
            }
        }
    }

    /**
     * Measure the view and its content to determine the measured width and the measured
     * height. This method is invoked by `measure(int, int)` and should be overridden by
     * subclasses to provide accurate and efficient measurement of their contents.
     *
     * Refer to [View] documentation for more information.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // adjust child view bounds
        val size = childCount
        for (i in 0 until size) {
            val child = getChildAt(i)
            if (child.visibility != View.GONE) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec)
            }
        }
        // adjust this container
        val selfWidth = this.paddingLeft + this.paddingRight
        val selfHeight = this.paddingTop + this.paddingBottom
        setMeasuredDimension(
            resolveSize(selfWidth, widthMeasureSpec),
            resolveSize(selfHeight, heightMeasureSpec),
        )
    }

    /**
     * The analysis overlays displayed in this SceneView.
     */
    val analysisOverlays: MutableList<AnalysisOverlay>
        get() {
            // The core list is wrapped on first access, and the same instance is returned from
            // then on.
            if (!::_analysisOverlays.isInitialized) {
                _analysisOverlays = coreSceneView.getAnalysisOverlays().convertToPublic()
            }
            return _analysisOverlays
        }

    /**
     * The [CameraController] of this SceneView.
     */
    var cameraController: CameraController
        get() {
            if (!::_cameraController.isInitialized) {
                // The !! throws if the core view returns no camera controller.
                _cameraController = CameraController.Factory.convertToPublic(coreSceneView.getCameraController())!!
            }
            return _cameraController
        }
        set(value) {
            _cameraController = value
            coreSceneView.setCameraController(_cameraController.coreCameraController)
        }

    /**
     * The viewpoint for the SceneView.
     */
    fun setViewpointCamera(camera: Camera) {
        coreSceneView.setViewpointCamera(camera.coreCamera)
    }

    /**
     * The viewpoint for the SceneView set with an animated transition from the existing
     * viewpoint to the provided viewpoint, taking the given duration.
     */
    suspend fun setViewpointCameraAnimated(camera: Camera, duration: Float): Result<Boolean> {
        // A null task from convertToPublic makes the !! throw inside runCatching, so it comes back
        // as a failed Result rather than escaping.
        val result = runCatching {
            CoreTaskWrapper.Factory
                .convertToPublic(coreSceneView.setViewpointCameraWithDurationAsync(camera.coreCamera, duration))!!
                .await { it.valueAsBool }
        }
        // cancellation is rethrown instead of being returned as a failure
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        return result
    }

    /**
     * The viewpoint for the SceneView set with an animated transition from the existing
     * viewpoint to the provided viewpoint.
     */
    suspend fun setViewpointCameraAnimated(camera: Camera): Result<Boolean> {
        val result = runCatching {
            CoreTaskWrapper.Factory
                .convertToPublic(coreSceneView.setViewpointCameraAsync(camera.coreCamera))!!
                .await { it.valueAsBool }
        }
        // cancellation is rethrown instead of being returned as a failure
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        return result
    }

    /**
     * The current viewpoint camera for the SceneView.
     */
    val currentViewpointCamera: Camera
        get() = Camera.Factory.convertToPublic(coreSceneView.getCurrentViewpointCamera())!!

    /**
     * The vertical field-of-view angle for the viewing parameters. In degrees.
     */
    var fieldOfView: Double
        set(value) {
            coreSceneView.setFieldOfView(value)
        }
        get() = coreSceneView.getFieldOfView()

    /**
     * The ratio of horizontal field-of-view angle for the viewing parameters.
     */
    val fieldOfViewDistortionRatio: Double
        get() = coreSceneView.getFieldOfViewDistortionRatio()

    /**
     * The SpaceEffect applicable for this SceneView.
     */
    var spaceEffect: SpaceEffect
        set(value) {
            coreSceneView.setSpaceEffect(value.coreSpaceEffect)
        }
        get() = SpaceEffect.Factory.convertToPublic(coreSceneView.getSpaceEffect())

    /**
     * The AtmosphereEffect for this SceneView.
     */
    var atmosphereEffect: AtmosphereEffect
        set(value) {
            coreSceneView.setAtmosphereEffect(value.coreAtmosphereEffect)
        }
        get() = AtmosphereEffect.Factory.convertToPublic(coreSceneView.getAtmosphereEffect())

    /**
     * Ambient light color.
     */
    var ambientLightColor: Color
        set(color) {
            coreSceneView.setAmbientLightColor(color.coreColor)
        }
        get() {
            return Color.Factory.convertToPublic(coreSceneView.getAmbientLightColor())!!
        }

    /**
     * The [ArcGISScene] that is displayed in this SceneView.
     */
    var scene: ArcGISScene?
        get() {
            // The scene is cached once the core view returns one. While the core view has no
            // scene, every read asks it again and returns null.
            if (_scene == null) {
                _scene = ArcGISScene.Factory.convertToPublic(coreSceneView.getScene())
            }
            return _scene
        }
        set(value) {
            _scene = value
            coreSceneView.setScene(value?.coreScene)
        }

    /**
     * Converts a screen coordinate to a [Point] in the scene.
     */
    suspend fun screenToLocation(screenCoordinate: DoubleXY): Result<Point> {
        val result = runCatching {
            CoreTaskWrapper.Factory
                .convertToPublic(coreSceneView.screenToLocationAsync(screenCoordinate.toDoubleArray()))!!
                .await {
                    // A geometry that is not a CorePoint fails the cast, and the failure is
                    // returned as a failed Result.
                    Point.Factory.convertToPublic(it.valueAsGeometry as CorePoint)!!
                }
        }
        // cancellation is rethrown instead of being returned as a failure
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        return result
    }

    /**
     * Converts a screen coordinate to a [Point] on the scene's base surface.
     */
    fun screenToBaseSurface(screenCoordinate: DoubleXY): Point? {
        val coreSurface = coreSceneView.screenToBaseSurface(screenCoordinate.toDoubleArray())
        // A null from the core view is returned as null rather than as a Point.
        return if (coreSurface != null) Point(coreSurface) else null
    }

    /**
     * The [LightingMode] of the sun light.
     */
    var sunLighting: LightingMode
        get() = LightingMode.Factory.convertToPublic(coreSceneView.getSunLighting())
        set(value) {
            coreSceneView.setSunLighting(value.coreLightingMode)
        }

    /**
     * The [Instant] used for the sun light.
     */
    var sunTime: Instant
        get() {
            // The sun time is read from the core view only on first access. After that, only the
            // setter changes the cached value.
            if (!::_sunTime.isInitialized) {
                val coreTime = coreSceneView.getSunTime()
                // convert the object to an Instant object
                _sunTime = coreTime.instant
            }
            return _sunTime
        }
        set(value) {
            _sunTime = value
            coreSceneView.setSunTime(value.coreDateTime)
        }

    /**
     * Interactions with the Runtime.
     */
    internal fun interactionPan(motion: DoubleXY) {
        coreSceneView.interactionUpdatePanOrigin(motion.x, motion.y)
    }

    /**
     * Interactions with the Runtime.
     */
    internal fun interactionRotate(rotate: Double) {
        // Rotation passes 0 pitch, so only the heading changes.
        coreSceneView.interactionUpdateRotateAroundOrigin(rotate, 0.0)
    }

    /**
     * Interactions with the Runtime.
     */
    internal fun interactionPitch(pitch: Double) {
        // Pitch passes 0 rotation, so only the tilt changes.
        coreSceneView.interactionUpdateRotateAroundOrigin(0.0, pitch)
    }

    /**
     * Interactions with the Runtime.
     */
    internal fun interactionFling() {
        coreSceneView.interactionActivateFlick()
    }

    /**
     * Interactions with the Runtime.
     */
    internal fun interactionSetOrigin(origin: DoubleXY) {
        coreSceneView.interactionSetOrigin(origin.toDoubleArray())
    }

    /**
     * Interactions with the Runtime.
     */
    internal fun interactionUpdateZoomToOrigin(zoom: Double) {
        coreSceneView.interactionUpdateZoomToOrigin(zoom)
    }

    /**
     * Returns the screen location of the point.
     */
    fun locationToScreen(point: Point): LocationToScreenResult? {
        return LocationToScreenResult.Factory.convertToPublic(coreSceneView.locationToScreen(point.corePoint))
    }

    /**
     * Sets the focal lengths of the camera, the size of the image, and the orientation of the device to calculate the
     * field of view.
     */
    fun setFieldOfViewFromLensIntrinsics(
        xFocalLength: Float,
        yFocalLength: Float,
        xPrincipal: Float,
        yPrincipal: Float,
        xImageSize: Float,
        yImageSize: Float,
        deviceOrientation: DeviceOrientation,
    ) {
        coreSceneView.setFieldOfViewFromLensIntrinsics(
            xFocalLength,
            yFocalLength,
            xPrincipal,
            yPrincipal,
            xImageSize,
            yImageSize,
            deviceOrientation.coreDeviceOrientation,
        )
    }

    /**
     * Sets the SceneView's vertical field of view (FOV) and distortion ratio. The distortion ratio is
     * the ratio of horizontal to vertical FOV.
     */
    fun setFieldOfViewAndDistortionRatio(angle: Double, distortionRatio: Double) {
        coreSceneView.setFieldOfViewAndDistortionRatio(angle, distortionRatio)
    }

    /**
     * Renders a frame when manual rendering is enabled.
     */
    fun renderFrame() {
        // Calls are ignored unless manual rendering has been enabled.
        if (isManualRenderingEnabled) {
            renderer.renderFrame(textureView)
        }
    }

    private companion object {
        /** Defines kilobyte size in byte count. */
        private const val KILOBYTE = 1024

        /** Defines megabyte size in byte count. */
        private const val MEGABYTE = KILOBYTE * KILOBYTE

        /** Defines two gigabytes size in byte count. */
        private const val TWO_GIGABYTES = 2L * MEGABYTE * KILOBYTE

        /** Defines the maximum memory in bytes that can be allocated for scene view. */
        private var memoryLimit: Long = 0

        /**
         * Sets the maximum memory in bytes that can be allocated for scene view. Negative values are ignored.
         */
        private fun setMemoryLimit(value: Long) {
            // Zero is accepted and leaves the limit unset, so the next view recomputes it.
            if (value >= 0) {
                memoryLimit = value
            }
        }

    }
}
