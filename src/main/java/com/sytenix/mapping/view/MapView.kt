package com.sytenix.mapping.view

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.HapticFeedbackConstants
import android.view.TextureView
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.sytenix.R
import com.sytenix.geometry.Geometry
import com.sytenix.geometry.Point
import com.sytenix.geometry.Polygon
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.jni.CoreGeoView
import com.sytenix.internal.jni.CoreDrawRequestedCallbackListener
import com.sytenix.internal.jni.CoreGeometryEditorChangedCallbackListener
import com.sytenix.internal.jni.CoreGeometryEditorPerformSnapHapticCallbackListener
import com.sytenix.internal.jni.CoreMapView
import com.sytenix.internal.jni.CorePulseThread
import com.sytenix.internal.jni.CoreRotationChangedCallbackListener
import com.sytenix.internal.jni.CoreScaleChangedCallbackListener
import com.sytenix.internal.jni.CoreSnapState
import com.sytenix.internal.kotlinextensions.dpToPixels
import com.sytenix.internal.kotlinextensions.pixelsToDp
import com.sytenix.internal.platformextensions.coreImage
import com.sytenix.mapping.ArcGISMap
import com.sytenix.mapping.Viewpoint
import com.sytenix.mapping.view.geometryeditor.GeometryEditor
import com.sytenix.mapping.view.geometryeditor.SnapState
import com.sytenix.mapping.view.internal.DefaultMapViewOnTouchListener
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.roundToInt
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.transformWhile
import kotlinx.coroutines.launch

/**
 * The primary map display in an ArcGIS application. Geographic content is added to
 * MapView with a [map][ArcGISMap]. MapView provides navigation
 * throughout the map.
 */
public class MapView : GeoView {

    /**
     * The primary map display in an ArcGIS application. Geographic content is added
     * to MapView with a [map][ArcGISMap]. MapView provides navigation
     * throughout the map.
     */
    public constructor(context: Context) : this(context, null)

    /**
     * The primary map display in an ArcGIS application. Geographic content is added
     * to MapView with a [map][ArcGISMap]. MapView provides navigation
     * throughout the map.
     */
    public constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // In the layout editor preview the constructor stops here, so no core view, renderer or
        // core callbacks exist. coreMapView stays uninitialized, and any member that reads it
        // would throw.
        if (isInEditMode) return

        // set the GeoView's Core indirectly via MapView's subclass createCoreView
        coreGeoView = createCoreView(context)
        // notify the base class that the core view was created
        onCoreViewCreated()

        // setup rendering
        textureView = TextureView(context)
        renderer = GeoView.RenderingThread(this)
        renderer.start()
        // This blocks the constructor until the rendering thread reports ready, so it is running
        // before it starts receiving surface texture callbacks.
        renderer.waitUntilReady()
        // The listener is set before the texture view is added, so it is already in place when the
        // view is attached.
        textureView.surfaceTextureListener = renderer
        addView(textureView)

        // setup a callback to request a draw when the GeoView invalidates
        drawRequestedListener = CoreDrawRequestedCallbackListener { renderer.draw() }
        // Every draw request from the base view is forwarded to the rendering thread.
        drawRequestCallback = drawRequestedListener

        // add the default on touch listener
        setOnTouchListener(defaultOnTouchListener)

        // This call needs coreMapView, so it must stay after createCoreView.
        initMagnifierImages()

        scope.launch {
            geometryEditorPerformSnapHaptic.collect {
                when (it) {
                    SnapState.SnappedToFeature, SnapState.SnappedToGeometryGuide -> {
                        // The haptic call is posted to the view's handler so it runs on the UI
                        // thread rather than on the thread collecting the flow.
                        getHandler().post { performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK) }
                    }

                    // No feedback is given when the editor unsnaps.
                    SnapState.Unsnapped -> {
                        // No-op
                    }
                }
            }
        }

        // The flows are seeded with the core's current values before the callbacks are registered.
        // Without this, mapScale would report its NaN default until the first scale change.
        _mapScale.value = coreMapView.scale
        _mapRotation.value = coreMapView.rotation
        coreMapView.setScaleChangedCallback(onCoreScaleChanged)
        coreMapView.setRotationChangedCallback(onCoreRotationChanged)
        coreMapView.setGeometryEditorChangedCallback(onCoreGeometryEditorChanged)
        coreMapView.setGeometryEditorPerformSnapHapticCallback(onCoreGeometryEditorPerformSnapHaptic)
    }

    // a flag to track whether the view has been released
    private val isDisposed = AtomicBoolean(false)

    /**
     * Cached geometry editor, read from the core map view when not set.
     */
    private var _geometryEditor: GeometryEditor? = null

    /**
     * The geometry editor associated with this map view. The [geometryEditor] is used to view,
     * create or edit geometries in map view.
     */
    public var geometryEditor: GeometryEditor?
        get() {
            // The value is cached from the core on first read. When the core has no editor, the
            // cache stays null and the core is asked again on the next read.
            if (_geometryEditor == null) {
                _geometryEditor =
                    GeometryEditor.Factory.convertToPublic(coreMapView.geometryEditor)
            }
            return _geometryEditor
        }
        set(value) {
            // The cache is updated first and the core is then given the same editor. Setting null
            // clears both.
            _geometryEditor = value
            coreMapView.setGeometryEditor(value?.coreGeometryEditor)
        }

    /**
     * A state flow of the current `scale` of the map view.
     */
    private val _mapScale: MutableStateFlow<Double> = MutableStateFlow(Double.NaN)
    public val mapScale: StateFlow<Double>
        get() = _mapScale

    /**
     * A callback that will be triggered when the map scale changes.
     */
    private val onCoreScaleChanged: CoreScaleChangedCallbackListener =
        CoreScaleChangedCallbackListener {
            // The new value is read back from the core instead of being taken from callback
            // arguments.
            _mapScale.value = coreMapView.scale
        }

    /**
     * A state flow of the current `rotation` of the map view.
     */
    private val _mapRotation: MutableStateFlow<Double> = MutableStateFlow(0.0)
    public val mapRotation: StateFlow<Double>
        get() = _mapRotation

    /**
     * A callback that will be triggered when the map rotation changes.
     */
    private val onCoreRotationChanged: CoreRotationChangedCallbackListener =
        CoreRotationChangedCallbackListener {
            _mapRotation.value = coreMapView.rotation
        }

    /**
     * The core's map view object, created in [createCoreView].
     */
    private lateinit var coreMapView: CoreMapView

    /**
     * Default on touch listener that handles gestures that are built in to the Maps SDK.
     */
    private val defaultOnTouchListener = DefaultMapViewOnTouchListener(context, this)

    /**
     * The gesture event flows are delegated to the default touch listener, so events arrive only
     * while that listener receives touches.
     */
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

    /**
     * A callback that will be triggered when the geometry editor geometry, elements or tools history changes.
     */
    private val onCoreGeometryEditorChanged: CoreGeometryEditorChangedCallbackListener =
        CoreGeometryEditorChangedCallbackListener {
            // Replacing the cache keeps the getter in step with the editor held by the core after
            // it changes.
            _geometryEditor =
                GeometryEditor.Factory.convertToPublic(coreMapView.geometryEditor)
        }

    /**
     * A flow of [SnapState] that will emit an item when the geometry editor will perform snap haptics.
     */
    private val _geometryEditorPerformSnapHaptic: MutableSharedFlow<SnapState> =
        MutableSharedFlow(
            extraBufferCapacity = Int.MAX_VALUE,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    /**
     * The backing flow has unbounded extra buffer capacity with DROP_OLDEST, so tryEmit from the
     * core callback never suspends and never fails. With no collector, emissions are simply
     * dropped.
     */
    internal val geometryEditorPerformSnapHaptic: SharedFlow<SnapState> = _geometryEditorPerformSnapHaptic.asSharedFlow()

    /**
     * The callback that will be triggered when the geometry editor will perform snap haptics.
     */
    private val onCoreGeometryEditorPerformSnapHaptic: CoreGeometryEditorPerformSnapHapticCallbackListener =
        CoreGeometryEditorPerformSnapHapticCallbackListener { coreSnapState: CoreSnapState ->
            _geometryEditorPerformSnapHaptic.tryEmit(SnapState.Factory.convertToPublic(coreSnapState))
        }

    /**
     * MapView always reports manual rendering as disabled.
     */
    override fun checkManualRenderingEnabled(): Boolean = false

    override fun createCoreView(context: Context): CoreGeoView {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        // The width and height start at 0 and only the display density is known here. This
        // assignment is what initializes coreMapView, so createCoreView must run before any other
        // member touches it.
        coreMapView = CoreMapView(0, 0, displayMetrics.density, CorePulseThread.USERDEFINED)
        return coreMapView
    }

    public override fun onCreate(owner: LifecycleOwner) {
        // The touch listener is told the lifecycle is ready only after the base class has handled
        // onCreate.
        super.onCreate(owner)

        // notify the touch listener that the lifecycle is ready
        defaultOnTouchListener.onLifecycleReady()

        // Observe geoview's lifecycle in order to collect on flows when we receive an on create lifecycle event.
        initializeAttributionBarInset()
    }

    public override fun onDestroy(owner: LifecycleOwner) {
        // compareAndSet lets only the first onDestroy run the teardown. A repeated or concurrent
        // call skips it, so the map is detached and the renderer disposed at most once.
        if (isDisposed.compareAndSet(false, true)) {
            super.onDestroy(owner)
            // detach the map from the view
            map = null
            // release the rendering thread
            renderer.dispose()
        }
    }

    public override fun onPause(owner: LifecycleOwner) {
        // Pausing stops rendering work until onResume hands the texture view back to the renderer.
        renderer.pause()
    }

    public override fun onResume(owner: LifecycleOwner) {
        renderer.resume(textureView)
    }

    /**
     * Lays out the visible children within the padding of this view.
     */
    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        val childCount = super.getChildCount()
        // Every visible child is placed at the top-left padding corner at its measured size. Right
        // and bottom padding do not shift children, and GONE children are skipped.
        for (index in 0 until childCount) {
            val view: View = super.getChildAt(index)
            if (view.visibility != GONE) {
                val paddingLeft = paddingLeft
                val paddingTop = paddingTop
                view.layout(
                    paddingLeft,
                    paddingTop,
                    paddingLeft + view.measuredWidth,
                    paddingTop + view.measuredHeight
                )
            }
        }
    }

    /**
     * Measures the visible children and resolves this view's measured size from its padding.
     */
    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        val childCount = super.getChildCount()
        for (index in 0 until childCount) {
            val view: View = super.getChildAt(index)
            if (view.visibility != GONE) {
                measureChild(view, widthMeasureSpec, heightMeasureSpec)
            }
        }
        // Only the padding is requested as this view's own size. With an exact spec, resolveSize
        // returns the spec size, for example 1080 px for match_parent. With wrap_content, it
        // returns the smaller of the padding and the spec size, for example 32 px for 16 px
        // padding on each side.
        val width = paddingLeft + paddingRight
        val height = paddingTop + super.getPaddingBottom()
        setMeasuredDimension(
            View.resolveSize(width, widthMeasureSpec),
            View.resolveSize(height, heightMeasureSpec)
        )
    }

    /**
     * Initializes view insets when we first receive a valid view width and height.
     */
    override fun hasValidSize() {
        // Reapplies the stored insets with their defaults once the view has a real size. This lets
        // the bar height and the bar padding be computed against valid dimensions.
        super.hasValidSize()
        // Update the view insets when the view gets a valid size
        setViewInsets()
    }

    /**
     * Identifies the geometry editor element at the given screen coordinate within the tolerance.
     */
    public suspend fun identifyGeometryEditor(
        screenCoordinate: DoubleXY,
        tolerance: Double
    ): Result<IdentifyGeometryEditorResult> = runCatching {
        // runCatching turns a null wrapper (the !! check) or a core error into a failed Result.
        // Cancellation is caught as well, so onFailure rethrows it to keep coroutine cancellation
        // working.
        CoreTaskWrapper.Factory.convertToPublic(
            coreMapView.identifyGeometryEditorAsync(
                screenCoordinate.toDoubleArray(),
                tolerance
            )
        )!!.await { coreElement ->
            IdentifyGeometryEditorResult.Factory.convertToPublic(
                coreElement.valueAsIdentifyGeometryEditorResult
            )!!
        }
    }.onFailure {
        // cancellation is rethrown instead of being returned as a failure
        if (it is CancellationException) throw it
    }

    /**
     * Converts a map location to screen coordinates.
     */
    public fun locationToScreen(mapPoint: Point): DoubleXY {
        // The core returns the screen position as a two-element array, x first and y second.
        val screenCoordinate = coreMapView.locationToScreen(mapPoint.corePoint)
        return DoubleXY(screenCoordinate[0], screenCoordinate[1])
    }

    /**
     * Rotates the map in a Euclidean plane to a specific angle.
     *
     * @param angle     The angle in degrees, clockwise starting from north.
     * @param screenMidpoint The rotation center point in screen coordinates
     */
    internal fun rotate(
        angle: Double,
        screenMidpoint: DoubleXY
    ) {
        coreMapView.interactionRotate(angle, screenMidpoint.toDoubleArray())
    }

    /**
     * Gets the map location on the map from the screen coordinates.
     *
     * @param screenCoordinate is a point where each unit is exactly one Device-independent
     * pixels (dp) from the origin which is defined to be the top-left (Northwest) corner of the
     * [MapView].
     */
    public fun screenToLocation(screenCoordinate: DoubleXY): Point? =
        coreMapView.screenToLocation(screenCoordinate.toDoubleArray())?.let { point ->
            Point(point)
        }

    /**
     * Set a viewpoint on the map view that is centered on center and has the given map scale.
     *
     * @param center  The central Point of the viewpoint.
     * @param scale The desired map scale.
     * @return a [Result] holding whether the viewpoint was set, or the failure.
     */
    public suspend fun setViewpointCenter(
        center: Point,
        scale: Double
    ): Result<Boolean> = runCatching {
        // This follows the same pattern as identifyGeometryEditor. A failed call becomes a failed
        // Result, while cancellation propagates as an exception.
        CoreTaskWrapper.Factory.convertToPublic(
            coreMapView.setViewpointCenterWithScaleAsync(
                center.corePoint,
                scale
            )
        )!!.await { coreElement -> coreElement.valueAsBool }
    }.onFailure {
        if (it is CancellationException) throw it
    }

    /**
     * Set a viewpoint on the map view that is centered on center and scale is kept the same.
     *
     * @param center the central Point of the viewpoint
     * @return a [Result] holding whether the viewpoint was set, or the failure.
     */
    public suspend fun setViewpointCenter(center: Point): Result<Boolean> = runCatching {
        CoreTaskWrapper.Factory.convertToPublic(coreMapView.setViewpointCenterAsync(center.corePoint))!!
            .await { coreElement -> coreElement.valueAsBool }
    }.onFailure {
        if (it is CancellationException) throw it
    }

    /**
     * Set a viewpoint with geometry and padding on the map view.
     *
     * @param boundingGeometry The geometry for centering the viewpoint on.
     * @param paddingInDips The padding added around the boundingGeometry (in DPs).
     * @return a [Result] holding whether the viewpoint was set, or the failure.
     */
    public suspend fun setViewpointGeometry(
        boundingGeometry: Geometry,
        paddingInDips: Double
    ): Result<Boolean> = runCatching {
        CoreTaskWrapper.Factory.convertToPublic(
            coreMapView.setViewpointGeometryWithPaddingAsync(
                boundingGeometry.coreGeometry,
                paddingInDips
            )
        )!!.await { coreElement -> coreElement.valueAsBool }
    }.onFailure {
        if (it is CancellationException) throw it
    }

    /**
     * Set a viewpoint with geometry on the map view.
     *
     * @param boundingGeometry The geometry for centering the viewpoint on.
     * @return a [Result] holding whether the viewpoint was set, or the failure.
     */
    public suspend fun setViewpointGeometry(
        boundingGeometry: Geometry
    ): Result<Boolean> = runCatching {
        CoreTaskWrapper.Factory.convertToPublic(coreMapView.setViewpointGeometryAsync(boundingGeometry.coreGeometry))!!
            .await { coreElement -> coreElement.valueAsBool }
    }.onFailure {
        if (it is CancellationException) throw it
    }

    /**
     * The map's scale as a ratio expressed as map units per one device independent pixel at the current scale level.
     * A large result represents zooming out to more global perspective. A small result represents zooming in to a local perspective.
     */
    public fun getUnitsPerDip(): Double = coreMapView.unitsPerDIP

    /**
     * The visible area of the map view, or null if there is none.
     */
    public val visibleArea: Polygon?
        get() = Polygon.Factory.convertToPublic(coreMapView.visibleArea)

    /**
     * Cached map, read from the core map view when not set.
     */
    private var _map: ArcGISMap? = null

    /**
     * The [ArcGISMap] displayed in this [MapView].
     */
    public var map: ArcGISMap?
        get() {
            // The map is cached on first read. A null from the core leaves the cache empty, so the
            // next read asks the core again.
            if (_map == null) {
                _map = ArcGISMap.Factory.convertToPublic(coreMapView.map)
            }
            return _map
        }
        set(value) {
            // onDestroy relies on this setter with null to clear both the cache and the core's
            // map.
            _map = value
            coreMapView.setMap(value?.coreMap)
        }

    /**
     * The interaction options of this MapView that
     * define which interactions the user can apply to navigate.
     */
    override var interactionOptions: MapViewInteractionOptions by defaultOnTouchListener::interactionOptions

    /**
     * The wrapAround property controls how the map wraps around near the antimeridian.
     */
    public var wrapAroundMode: WrapAroundMode
        get() = WrapAroundMode.Factory.convertToPublic(coreMapView.wrapAroundMode)
        set(value) {
            coreMapView.setWrapAroundMode(value.coreWrapAroundMode)
        }

    /**
     * Sets this [MapView]'s viewpoint with an animation of the given duration and curve.
     *
     * @param viewpoint  The viewpoint to set
     * @param durationSeconds   The duration of viewpoint transition in seconds
     * @param curve  The type of viewpoint transition
     */
    public suspend fun setViewpointAnimated(
        viewpoint: Viewpoint,
        durationSeconds: Float,
        curve: AnimationCurve
    ): Result<Boolean> = runCatching {
        CoreTaskWrapper.Factory.convertToPublic(
            coreMapView.setViewpointWithDurationAndCurveAsync(
                viewpoint.coreViewpoint,
                durationSeconds,
                curve.coreAnimationCurve
            )
        )!!.await { coreElement -> coreElement.valueAsBool }
    }.onFailure {
        if (it is CancellationException) throw it
    }

    /**
     * The location display of this map view, created from the core map view when first read.
     */
    private var _locationDisplay: LocationDisplay? = null
    public var locationDisplay: LocationDisplay
        get() {
            // The core location display is wrapped only once. Later reads return the same instance
            // until a new one is set.
            _locationDisplay?.let { return it }
            val locationDisplay = LocationDisplay(context, coreMapView.locationDisplay)
            _locationDisplay = locationDisplay
            return locationDisplay
        }
        set(value) {
            _locationDisplay = value
            coreMapView.setLocationDisplay(value.coreLocationDisplay)
        }

    /**
     * Setting this value to another BackgroundGrid expects the map to be
     * drawn with the new BackgroundGrid on the next draw phase.
     *
     * @return current background grid
     */
    private var _backgroundGrid: BackgroundGrid? = null
    public var backgroundGrid: BackgroundGrid
        get() {
            _backgroundGrid?.let { return it }
            // If the core returns no grid, the !! throws here instead of returning null, since
            // this property is non-null.
            val backgroundGrid = BackgroundGrid.Factory.convertToPublic(coreMapView.backgroundGrid)!!
            _backgroundGrid = backgroundGrid
            return backgroundGrid
        }
        set(value) {
            _backgroundGrid = value
            coreMapView.setBackgroundGrid(value.coreBackgroundGrid)
        }

    /**
     * Set the specified scale to the map view's viewpoint.
     *
     * @param scale to set to the map
     * @return a [Result] holding whether the viewpoint was set, or the failure.
     */
    public suspend fun setViewpointScale(scale: Double): Result<Boolean> = runCatching {
        CoreTaskWrapper.Factory.convertToPublic(coreMapView.setViewpointScaleAsync(scale))!!
            .await { coreElement -> coreElement.valueAsBool }
    }.onFailure {
        if (it is CancellationException) throw it
    }

    /**
     * Set the specified rotation to the map view's viewpoint.
     *
     * @param angleDegrees to set to the map
     * @return a [Result] holding whether the viewpoint was set, or the failure.
     */
    public suspend fun setViewpointRotation(angleDegrees: Double): Result<Boolean> = runCatching {
        CoreTaskWrapper.Factory.convertToPublic(coreMapView.setViewpointRotationAsync(angleDegrees))!!
            .await { coreElement -> coreElement.valueAsBool }
    }.onFailure {
        if (it is CancellationException) throw it
    }

    /**
     * The current top view inset in dp.
     */
    public val viewInsetTop: Double
        get() =
            viewInsets?.top ?: 0.0

    /**
     * The current bottom view inset in dp, without the attribution bar height.
     */
    public val viewInsetBottom: Double
        get() = insetBottomWithoutAttributionBar

    /**
     * The current left view inset in dp.
     */
    public val viewInsetLeft: Double
        get() =
            viewInsets?.left ?: 0.0

    /**
     * The current right view inset in dp.
     */
    public val viewInsetRight: Double
        get() =
            viewInsets?.right ?: 0.0

    /**
     * Whether to allow the magnifier panning the map.
     */
    internal fun setAllowMagnifierToPan(allowMagnifierToPan: Boolean) {
        coreMapView.setAllowMagnifierToPanMap(allowMagnifierToPan)
    }

    /**
     * Whether to allow the magnifier created on long pressing interactions.
     */
    internal fun setIsMagnifierEnabled(isMagnifierEnabled: Boolean) {
        coreMapView.setMagnifierEnabled(isMagnifierEnabled)
    }

    /**
     * Shows a magnifier with offset for the map view at the given screen coordinate.
     *
     * @param screenCoordinate The coordinate to show the magnifier at.
     */
    internal fun showMagnifierWithOffsetAt(screenCoordinate: DoubleXY): Boolean =
        coreMapView.showMagnifierWithOffsetAt(screenCoordinate.toDoubleArray())

    /**
     * Hides a magnifier for the map view.
     */
    internal fun hideMagnifier() {
        coreMapView.hideMagnifier()
    }

    /**
     * Indicates the view insets for the [MapView].
     */
    private var _viewInsets: Insets? = null
    private val viewInsets: Insets?
        get() {
            // The insets are cached on first read. A null from the core is re-read on the next
            // access.
            if (_viewInsets == null) {
                _viewInsets =
                    Insets.Factory.convertToPublic(coreMapView.viewInsets)
            }

            return _viewInsets
        }

    /**
     * This overload keeps the cache and the core in step. Every inset change should go through it.
     */
    private fun setViewInsets(value: Insets?) {
        _viewInsets = value
        coreMapView.setViewInsets(value?.coreInsets)
    }

    /**
     * Sets the view insets and repositions the attribution bar accordingly.
     * The collapsed attribution bar height is added to the bottom inset when the bar is visible.
     *
     * @param left the inset from the left side of the screen.
     * @param right the inset from the right side of the screen.
     * @param top the inset from the top of the screen.
     * @param bottom the inset from the bottom of the screen.
     */
    public fun setViewInsets(
        left: Double = viewInsetLeft,
        right: Double = viewInsetRight,
        top: Double = viewInsetTop,
        bottom: Double = insetBottomWithoutAttributionBar
    ) {
        // update the inset bottom value using the newly provided value
        insetBottomWithoutAttributionBar = bottom

        // The core gets the caller's bottom inset plus the collapsed bar height, while
        // insetBottomWithoutAttributionBar keeps the caller's value. For example, bottom 10 with a
        // visible 24 dp bar gives a core bottom inset of 34, yet viewInsetBottom still reports 10.
        // Because the default for bottom is that stored value, calling setViewInsets() with no
        // arguments recomputes the bar share and never adds it twice.
        val attributionBarHeightDp =
            if (isAttributionBarVisible) collapsedAttributionBarHeightDp else 0

        setViewInsets(Insets(left, right, top, bottom + attributionBarHeightDp))

        repositionAttributionBar(left, right, bottom)
    }

    /**
     * Checks if the view insets have properly been updated after a resize.
     */
    public fun isViewInsetsValid(): Boolean = coreMapView.areInsetsValidAfterResize()

    /**
     * Whether interactions use the location display as their anchor.
     */
    internal fun useLocationDisplayAnchor(): Boolean =
        coreMapView.interactionUseLocationDisplayAnchor()

    /**
     * Flings the map view.
     *
     * @param velocityVector    The velocity vector of the fling.
     */
    internal fun fling(velocityVector: DoubleXY) {
        coreMapView.interactionFlingAnimated(velocityVector.x, velocityVector.y)
    }

    /**
     * Zooms the map view into a location.
     *
     * @param scale       The desired map view scale.
     * @param focusPoint    The focus point in screen coordinates.
     */
    internal fun zoomToScale(scale: Double, focusPoint: DoubleXY) {
        coreMapView.interactionZoomToScale(scale, focusPoint.toDoubleArray())
    }

    /**
     * Drags the map.
     *
     * @param offset    The drag's offset in screen coordinates.
     */
    internal fun drag(offset: DoubleXY) {
        coreMapView.interactionDrag(offset.x, offset.y)
    }

    /**
     * Indicates the height in dp of the collapsed attribution bar. Used to reposition the attribution bar.
     */
    private var collapsedAttributionBarHeightDp = 0

    /**
     * Reference the DP value before we start adjusting height for an attribution bar
     */
    private var insetBottomWithoutAttributionBar: Double = 0.0

    /**
     * Collection job waiting to get the height of the attribution bar view.
     */
    private fun initializeAttributionBarInset() {
        lifeCycleOwner.lifecycleScope.launch {
            // The collection restarts each time the lifecycle re-enters CREATED. Once a non-zero
            // height has been stored, a restarted flow stops after its first item.
            lifeCycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // transformWhile evaluates the predicate only after emit returns, which is after
                // the collect body has stored the height. A layout change that yields a non-zero
                // height therefore completes the flow. While the bar is hidden or not yet measured
                // the height is 0, so collection continues.
                onAttributionBarLayoutChanged.transformWhile {
                    emit(it)
                    // keep collecting until a non-zero collapsed height has been stored
                    collapsedAttributionBarHeightDp == 0
                }.collect {
                    // store the collapsed height of the attribution bar
                    collapsedAttributionBarHeightDp = heightOfAttributionBar
                    // A zero height means the bar is hidden or not yet laid out. The insets are
                    // updated only once a real height is known.
                    if (collapsedAttributionBarHeightDp > 0) {
                        // we have received valid height of the banner view, update the views again
                        setViewInsets()
                    }
                }
            }
        }
    }

    /**
     * Reference to the attribution bar container view.
     */
    private var attributionBarContainerView: View? = null

    /**
     * Reference the container holding the attribution bar.
     */
    private val attributionBarContainer: View?
        get() {
            // A failed lookup is not cached, so the view is searched again on the next read.
            if (attributionBarContainerView == null) {
                attributionBarContainerView =
                    findViewById(R.id.geoview_esribanner_container)
            }
            return attributionBarContainerView
        }

    /**
     * Reference to the ScrollView embedded on the attribution bar.
     */
    private var scrollViewContainerView: View? = null

    /**
     * Reference the scrollView holding the attribution text.
     */
    private val scrollViewContainer: View?
        get() {
            // The same retry applies here: a null lookup result is looked up again later.
            if (scrollViewContainerView == null) {
                scrollViewContainerView =
                    findViewById(R.id.geoview_esribanner_scrollview_container)
            }
            return scrollViewContainerView
        }

    /**
     * @see GeoView.isAttributionBarVisible
     */
    override var isAttributionBarVisible: Boolean
        get() = super.isAttributionBarVisible
        set(value) {
            // Reapplying the current insets adds or removes the collapsed bar height from the core's
            // bottom inset.
            super.isAttributionBarVisible = value
            // add or remove the attribution bar height from the bottom inset
            setViewInsets()
        }

    /**
     * The height of the attribution bar in dp, or 0 if the bar is not found or not visible.
     */
    private val heightOfAttributionBar: Int
        get() =
            attributionBarContainer?.run {
                // A hidden bar counts as height 0. A visible one is converted from pixels to dp
                // and rounded to the nearest whole dp.
                if (isAttributionBarVisible) {
                    // convert the height from pixels to dp
                    pixelsToDp(height, this@MapView.context.resources.displayMetrics.density).roundToInt()
                } else 0
            } ?: 0

    /**
     * Position the attribution bar with margins specified by the user.
     *
     * @param left value of the left margin in DP
     * @param right value of the right margin in DP
     * @param bottom value of the bottom margin in DP
     */
    private fun repositionAttributionBar(
        left: Double,
        right: Double,
        bottom: Double
    ) {
        // move the attribution bar along with other components
        scrollViewContainer?.let { container ->
            if (isViewInsetsValid()) {
                val displayMetrics = context.resources.displayMetrics
                // The padding is applied later on the container's UI queue, and only when the core
                // reports the insets valid after a resize. The bottom value excludes the bar
                // height, and the top padding is always 0.
                container.post {
                    run {
                        container.setPadding(
                            dpToPixels(left, displayMetrics),
                            0,
                            dpToPixels(right, displayMetrics),
                            dpToPixels(bottom, displayMetrics)
                        )
                    }
                }
            }
        }
    }

    /**
     * Sets the magnifier mask and magnifier images to the view.
     */
    private fun initMagnifierImages() {
        val maskDrawable = BitmapDrawable(
            resources,
            BitmapFactory.decodeResource(
                resources,
                R.drawable.arcgisruntime_mapview_magnifier_mask
            )
        )
        val borderDrawable = BitmapDrawable(
            resources,
            BitmapFactory.decodeResource(
                resources,
                R.drawable.arcgisruntime_mapview_magnifier
            )
        )
        // The mask image goes first and the border image second. Both are decoded from the bundled
        // drawables each time this runs.
        coreMapView.setMagnifierImages(
            maskDrawable.coreImage,
            borderDrawable.coreImage
        )
    }
}
