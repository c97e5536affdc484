package com.sytenix.mapping.view

import android.content.Context
import android.graphics.SurfaceTexture
import android.graphics.drawable.BitmapDrawable
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLSurface
import android.opengl.GLES20
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.util.Log
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.sytenix.R
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.coreextensions.bitmapDrawable
import com.sytenix.internal.jni.CoreArcGISRuntimeEnvironment
import com.sytenix.internal.jni.CoreAttributionChangedCallbackListener
import com.sytenix.internal.jni.CoreDevice
import com.sytenix.internal.jni.CoreDrawRequestedCallbackListener
import com.sytenix.internal.jni.CoreDrawStatus
import com.sytenix.internal.jni.CoreDrawStatusChangedCallbackListener
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreGeoView
import com.sytenix.internal.jni.CoreGraphicsHardwareResources
import com.sytenix.internal.jni.CoreInteractionDeviceType
import com.sytenix.internal.jni.CoreLayer
import com.sytenix.internal.jni.CoreLayerViewState
import com.sytenix.internal.jni.CoreLayerViewStateChangedCallbackListener
import com.sytenix.internal.jni.CoreNavigationChangedCallbackListener
import com.sytenix.internal.jni.CoreSpatialReferenceChangedCallbackListener
import com.sytenix.internal.jni.CoreTimeExtentChangedCallbackListener
import com.sytenix.internal.jni.CoreViewpointChangedCallbackListener
import com.sytenix.mapping.Bookmark
import com.sytenix.mapping.TimeExtent
import com.sytenix.mapping.Viewpoint
import com.sytenix.mapping.ViewpointType
import com.sytenix.mapping.layers.Layer
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The base class required for rendering a map or scene in a view.
 */
public sealed class GeoView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs), DefaultLifecycleObserver {

    public abstract val interactionOptions: InteractionOptions

    /**
     * A flow of [DoubleTapEvent]s that are emitted when the view is double tapped.
     */
    public abstract val onDoubleTap: SharedFlow<DoubleTapEvent>

    /**
     * A flow of [DownEvent]s that are emitted when a finger goes down on the view.
     */
    public abstract val onDown: SharedFlow<DownEvent>

    /**
     * A flow of [InteractiveZoomingChangeEvent]s that are emitted when interactive zooming changes.
     */
    public abstract val onInteractiveZooming: SharedFlow<InteractiveZoomingChangeEvent>

    /**
     * A flow of [LongPressEvent]s that are emitted when a long press is detected.
     */
    public abstract val onLongPress: SharedFlow<LongPressEvent>

    /**
     * A flow of [PanChangeEvent]s that are emitted when the view starts and stops panning.
     */
    public abstract val onPan: SharedFlow<PanChangeEvent>

    /**
     * A flow of [RotationChangeEvent]s that are emitted when the view starts and stops rotating.
     */
    public abstract val onRotate: SharedFlow<RotationChangeEvent>

    /**
     * A flow of [ScaleChangeEvent]s that are emitted when the view starts and stops zooming.
     */
    public abstract val onScale: SharedFlow<ScaleChangeEvent>

    /**
     * A flow of [SingleTapConfirmedEvent]s that are emitted when a single tap is detected.
     */
    public abstract val onSingleTapConfirmed: SharedFlow<SingleTapConfirmedEvent>

    /**
     * A flow of [TwoPointerTapEvent]s that are emitted when two pointers are tapped.
     */
    public abstract val onTwoPointerTap: SharedFlow<TwoPointerTapEvent>

    /**
     * A flow of [UpEvent]s that are emitted when the finger is lifted from the screen.
     */
    public abstract val onUp: SharedFlow<UpEvent>

    internal abstract fun checkManualRenderingEnabled(): Boolean

    internal abstract fun createCoreView(context: Context): CoreGeoView

    /**
     * A [CoreGeoView] instance used to connect to the underlying C++ core.
     */
    public lateinit var coreGeoView: CoreGeoView

    public lateinit var drawRequestedListener: CoreDrawRequestedCallbackListener

    public lateinit var textureView: TextureView

    internal lateinit var lifeCycleOwner: LifecycleOwner

    internal lateinit var renderer: RenderingThread

    /**
     * SupervisorJob keeps one failed child from cancelling the others. The empty handler swallows
     * uncaught exceptions from launched children.
     */
    internal val scope: CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.Main + CoroutineExceptionHandler { _, _ -> } )

    private val hasDisposedResources = AtomicBoolean(false)

    private val _isInteracting: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Whether the view is currently being interacted with.
     */
    public val isInteracting: StateFlow<Boolean> = _isInteracting.asStateFlow()

    private val _attributionText = MutableStateFlow("")

    /**
     * The current full attribution text.
     */
    public val attributionText: StateFlow<String>
        get() = _attributionText.asStateFlow()

    private val attributionChangedCallbackListener = CoreAttributionChangedCallbackListener {
        // tryEmit on a MutableStateFlow always succeeds, and equal text is not re-emitted.
        _attributionText.tryEmit(coreGeoView.attributionText)
    }

    /**
     * Emits the layout changes of the attribution bar. Only the last event is kept and replayed.
     */
    private val _onAttributionBarLayoutChanged: MutableSharedFlow<AttributionBarLayoutChangeEvent> =
        MutableSharedFlow(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    public val onAttributionBarLayoutChanged: SharedFlow<AttributionBarLayoutChangeEvent> =
        _onAttributionBarLayoutChanged.asSharedFlow()

    private val attributionViewLayoutChangedCallbackListener = View.OnLayoutChangeListener { view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int ->
        val event =
            AttributionBarLayoutChangeEvent(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
        _onAttributionBarLayoutChanged.tryEmit(event)
    }

    /**
     * Unlimited buffer with DROP_OLDEST means tryEmit from core callbacks never suspends or fails.
     * With no collector, emissions are lost because there is no replay.
     */
    private val _navigationChanged: MutableSharedFlow<Boolean> =
        MutableSharedFlow(extraBufferCapacity = Int.MAX_VALUE, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * Emits true when the view starts navigating to a new viewpoint, and false when finished.
     */
    public val navigationChanged: SharedFlow<Boolean> = _navigationChanged.asSharedFlow()

    private val navigationChangedCallbackListener = CoreNavigationChangedCallbackListener { isNavigating: Boolean ->
        _navigationChanged.tryEmit(isNavigating)
    }

    /**
     * The view's current spatial reference.
     */
    private val _spatialReference = MutableStateFlow<SpatialReference?>(null)

    public val spatialReference: StateFlow<SpatialReference?>
        get() = _spatialReference

    private val spatialReferenceChangedCallbackListener =
        CoreSpatialReferenceChangedCallbackListener {
            _spatialReference.value = SpatialReference.Factory.convertToPublic(coreGeoView.spatialReference)
        }

    private val _viewpointChanged: MutableSharedFlow<Unit> =
        MutableSharedFlow(extraBufferCapacity = Int.MAX_VALUE, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    public val viewpointChanged: SharedFlow<Unit> = _viewpointChanged.asSharedFlow()

    private val viewpointChangedCallbackListener =
        CoreViewpointChangedCallbackListener {
            _viewpointChanged.tryEmit(Unit)
        }

    /**
     * The latest view time extent.
     */
    private val _timeExtent = MutableStateFlow<TimeExtent?>(null)

    public val timeExtent: StateFlow<TimeExtent?>
        get() = _timeExtent

    private val timeExtentChangedCallbackListener =
        CoreTimeExtentChangedCallbackListener {
            _timeExtent.value = TimeExtent.Factory.convertToPublic(coreGeoView.timeExtent)
        }

    private val _layerViewStateChanged: MutableSharedFlow<GeoViewLayerViewStateChanged> =
        MutableSharedFlow(extraBufferCapacity = Int.MAX_VALUE, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    public val layerViewStateChanged: SharedFlow<GeoViewLayerViewStateChanged> =
        _layerViewStateChanged.asSharedFlow()

    private val layerViewStateChangedCallbackListener = CoreLayerViewStateChangedCallbackListener { coreLayer: CoreLayer, coreLayerViewState: CoreLayerViewState ->
        val layer = Layer.Factory.convertToPublic(coreLayer)!!
        val layerViewState = LayerViewState.Factory.convertToPublic(coreLayerViewState)!!
        val event = GeoViewLayerViewStateChanged(layer, layerViewState)

        _layerViewStateChanged.tryEmit(event)
    }

    private val _drawStatus = MutableStateFlow<DrawStatus>(DrawStatus.InProgress)

    /**
     * The current draw status.
     */
    public val drawStatus: StateFlow<DrawStatus>
        get() = _drawStatus.asStateFlow()

    /**
     * The passed status is ignored. The current status is read back from coreGeoView instead.
     */
    private val onCoreDrawStatusChanged = CoreDrawStatusChangedCallbackListener { _: CoreDrawStatus ->
        _drawStatus.value = DrawStatus.Factory.convertToPublic(coreGeoView.drawStatus)
    }

    private lateinit var _callout: Callout

    public val callout: Callout
        get() {
            if (!::_callout.isInitialized) {
                _callout = Callout(this)
            }
            return _callout
        }

    /**
     * Controls the grid overlay for the view. Null means no grid is shown.
     */
    private var _grid: Grid? = null

    public var grid: Grid?
        get() {
            // The cached value is filled lazily. While the core grid is null, every get queries
            // the core again.
            if (_grid == null) {
                _grid = Grid.Factory.convertToPublic(coreGeoView.grid)
            }
            return _grid
        }
        set(value) {
            // The cache and the core view are both updated. A null value removes the grid from the
            // core view.
            _grid = value
            coreGeoView.grid = value?.coreGrid
        }

    /**
     * The label properties for this GeoView.
     */
    private lateinit var _labeling: ViewLabelProperties

    public var labeling: ViewLabelProperties
        get() {
            if (!::_labeling.isInitialized) {
                // Cached on first read. The setter replaces both the cache and the core value.
                _labeling = ViewLabelProperties.Factory.convertToPublic(coreGeoView.labeling)!!
            }
            return _labeling
        }
        set(value) {
            _labeling = value
            coreGeoView.labeling = _labeling.coreViewLabelProperties
        }

    private lateinit var _selectionProperties: SelectionProperties

    public var selectionProperties: SelectionProperties
        get() {
            if (!::_selectionProperties.isInitialized) {
                _selectionProperties = SelectionProperties.Factory.convertToPublic(coreGeoView.selectionProperties)!!
            }
            return _selectionProperties
        }
        set(value) {
            _selectionProperties = value
            coreGeoView.selectionProperties = _selectionProperties.coreSelectionProperties
        }

    /**
     * A collection of graphics overlays which can be rendered over the view.
     */
    public lateinit var graphicsOverlays: MutableList<GraphicsOverlay>
        private set

    /**
     * A collection of image overlays.
     */
    private lateinit var _imageOverlays: MutableListImpl<ImageOverlay>

    public val imageOverlays: MutableList<ImageOverlay>
        get() {
            if (!::_imageOverlays.isInitialized) {
                // Wrapped once and cached, so later reads return the same list instance.
                _imageOverlays = coreGeoView.imageOverlays.convertToPublic()
            }
            return _imageOverlays
        }

    internal val width: Int
        get() = coreGeoView.width

    internal val height: Int
        get() = coreGeoView.height

    public open var isAttributionBarVisible: Boolean
        get() = coreGeoView.getIsAttributionTextVisible()
        set(value) {
            // The banner exists only after onCreate has inflated it. Before that, only the core
            // flag is changed.
            findViewById<View>(R.id.geoview_esribanner_layout)?.let { attributionTextLayout ->
                val visibility = if (value) VISIBLE else View.INVISIBLE
                attributionTextLayout.visibility = visibility
                collapseAttributionBar()
            }
            coreGeoView.setIsAttributionTextVisible(value)
        }

    /**
     * Clears the properties for this GeoView of any resources.
     */
    public fun finalize() {
        // lifeCycleOwner is lateinit. If onCreate never ran, reading it throws, and the throwable
        // is only printed here.
        try {
            onDestroy(lifeCycleOwner)
        } catch (throwable: Throwable) {
            System.err.println("""Error - throwable thrown in finalizer of GeoView.${throwable.message}""".trimIndent())
            throwable.printStackTrace()
        }
    }

    /**
     * Whether the view is currently navigating.
     */
    public fun isNavigating(): Boolean {
        return coreGeoView.isNavigating
    }

    /**
     * Whether wraparound is enabled.
     */
    public fun isWrapAroundEnabled(): Boolean {
        return coreGeoView.isWrapAroundEnabled
    }

    internal var drawRequestCallback: CoreDrawRequestedCallbackListener? = null
        set(value) {
            field = value
            coreGeoView.setDrawRequestedCallback(value)
        }

    internal fun onCoreViewCreated() {
        coreGeoView.setViewpointChangedCallback(viewpointChangedCallbackListener)
        coreGeoView.setNavigationChangedCallback(navigationChangedCallbackListener)
        coreGeoView.setSpatialReferenceChangedCallback(spatialReferenceChangedCallbackListener)
        coreGeoView.setTimeExtentChangedCallback(timeExtentChangedCallbackListener)
        coreGeoView.setLayerViewStateChangedCallback(layerViewStateChangedCallbackListener)
        coreGeoView.setAttributionChangedCallback(attributionChangedCallbackListener)
        // graphicsOverlays is assigned only here, so onDestroy throws if it runs before the core
        // view has been created. A null core list becomes an empty list not tied to the core view.
        graphicsOverlays = coreGeoView.graphicsOverlays?.convertToPublic() ?: mutableListOf()
        coreGeoView.setDrawStatusChangedCallback(onCoreDrawStatusChanged)
    }

    /**
     * Sets the time extent of the view.
     */
    public fun setTimeExtent(timeExtent: TimeExtent?) {
        coreGeoView.setTimeExtent(timeExtent?.coreTimeExtent)
    }

    /**
     * Returns the state of the given layer in this view.
     */
    public fun getLayerViewState(layer: Layer): LayerViewState? {
        return LayerViewState.Factory.convertToPublic(coreGeoView.getLayerViewState(layer.coreLayer))
    }

    /**
     * Requests the GeoView to set a bookmark.
     * If successful, the Result will return true.
     *
     * @param bookmark the bookmark to be set.
     */
    public suspend fun setBookmark(bookmark: Bookmark): Result<Boolean> {
        try {
            // A null task from the core throws here and comes back as Result.failure. Cancellation
            // is rethrown instead so the caller's coroutine still ends.
            val taskWrapper = CoreTaskWrapper.Factory.convertToPublic(coreGeoView.setBookmarkAsync(bookmark.coreBookmark))!!
            return Result.success(taskWrapper.await { coreElement: CoreElement -> coreElement.valueAsBool })
        } catch (e: CancellationException) {
            // the coroutine that created this suspending job was cancelled, ensure this cancellation is propagated
            throw e
        } catch (e: Throwable) {
            return Result.failure(e)
        }
    }

    /**
     * Sets the current viewpoint with an animation.
     *
     * @param viewpoint a new viewpoint
     * @return true if the viewpoint was set
     */
    public suspend fun setViewpointAnimated(viewpoint: Viewpoint): Result<Boolean> {
        try {
            val taskWrapper = CoreTaskWrapper.Factory.convertToPublic(coreGeoView.setViewpointAsync(viewpoint.coreViewpoint))!!
            return Result.success(taskWrapper.await { coreElement: CoreElement -> coreElement.valueAsBool })
        } catch (e: CancellationException) {
            // the coroutine that created this suspending job was cancelled, ensure this cancellation is propagated
            throw e
        } catch (e: Throwable) {
            return Result.failure(e)
        }
    }

    /**
     * Sets the current viewpoint, animating the transition over the given duration.
     *
     * @param viewpoint a new viewpoint
     * @param durationSeconds the duration of the animation in seconds
     * @return true if the viewpoint was set
     */
    public suspend fun setViewpointAnimated(viewpoint: Viewpoint, durationSeconds: Float): Result<Boolean> {
        try {
            val taskWrapper = CoreTaskWrapper.Factory.convertToPublic(coreGeoView.setViewpointWithDurationAsync(viewpoint.coreViewpoint, durationSeconds))!!
            return Result.success(taskWrapper.await { coreElement: CoreElement -> coreElement.valueAsBool })
        } catch (e: CancellationException) {
            // the coroutine that created this suspending job was cancelled, ensure this cancellation is propagated
            throw e
        } catch (e: Throwable) {
            return Result.failure(e)
        }
    }

    /**
     * Synchronously sets the current viewpoint.
     *
     * @param viewpoint a new viewpoint
     */
    public fun setViewpoint(viewpoint: Viewpoint) {
        coreGeoView.setViewpoint(viewpoint.coreViewpoint)
    }

    /**
     * Synchronously gets the current viewpoint.
     *
     * @param viewpointType the type of viewpoint to get, center or bounding geometry.
     * @return the current viewpoint, or null
     */
    public fun getCurrentViewpoint(viewpointType: ViewpointType): Viewpoint? {
        val currentViewpoint = coreGeoView.getCurrentViewpoint(viewpointType.coreViewpointType)
        return Viewpoint.Factory.convertToPublic(currentViewpoint)
    }

    override fun onCreate(owner: LifecycleOwner) {
        // This must be assigned before addEsriBannerView(), which launches collectors in this
        // owner's lifecycleScope.
        lifeCycleOwner = owner
        // add the banner to the geo view
        addEsriBannerView()
        callout.onLifeCycleReady()
    }

    /**
     * The scope is cancelled first so no pending work touches the overlays while they are cleared.
     * The labeling and selection setters below also push fresh defaults into the core view.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        // cancel the coroutine scope to stop all ongoing background tasks, if any
        scope.cancel()
        // clear all the touch listeners
        setOnTouchListener(null)
        // clear all overlays
        graphicsOverlays.clear()
        imageOverlays.clear()
        // set labeling and selection properties back to their default state
        labeling = ViewLabelProperties()
        selectionProperties = SelectionProperties()
    }

    /**
     * Adds the embedded banner view to the GeoView.
     */
    private fun addEsriBannerView() {
        // With attachToRoot true, inflate returns this GeoView, so the lookups below search the
        // whole view.
        val esriBannerView =
            LayoutInflater.from(context).inflate(R.layout.geoview_esribanner_layout, this, true)
        val bannerLayout: View = esriBannerView.findViewById<View>(R.id.geoview_esribanner_layout)!!
        bannerLayout.visibility = if (isAttributionBarVisible) VISIBLE else View.INVISIBLE
        val esriBannerContainer: View =
            esriBannerView.findViewById<View>(R.id.geoview_esribanner_container)!!
        // init logo banner text
        val esriLogoBanner: TextView =
            esriBannerContainer.findViewById<TextView>(R.id.geoview_esribanner_logotext)!!
        // Needed for links in the logo text to respond to taps.
        esriLogoBanner.movementMethod = LinkMovementMethod.getInstance()
        val logoText = esriLogoBanner.resources.getText(R.string.arcgisruntime_geoview_logo_string)
        esriLogoBanner.text = logoText
        // listen for layout changes of the banner
        val bannerScrollContainer: View =
            findViewById<View>(R.id.geoview_esribanner_scrollview)!!
        bannerScrollContainer.addOnLayoutChangeListener(
            attributionViewLayoutChangedCallbackListener
        )
        // init attribution text view
        val attributionTextView: TextView =
            esriBannerContainer.findViewById<TextView>(R.id.geoview_esribanner_attribution_text)!!
        attributionTextView.ellipsize = TextUtils.TruncateAt.END
        // The attribution text starts as a single ellipsized line.
        setAttributionBarCollapsed(attributionTextView, true)

        // apply clicks to the banner
        attributionTextView.setOnClickListener {
            // Collapses if the text is expanded or nothing is cut off. It expands only when a
            // single line is showing an ellipsis.
            if (!isAttributionBarCollapsed(attributionTextView) || !isShowingEllipsis(
                    attributionTextView
                )
            ) {
                // single line
                collapseAttributionBar()
            } else {
                // multi-line
                setAttributionBarCollapsed(attributionTextView, false)
            }
        }

        // collect the attribution text and apply it to the text view
        lifeCycleOwner.lifecycleScope.launch {
            // Collection runs while the owner is at least CREATED and restarts if the lifecycle
            // re-enters that state.
            lifeCycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                attributionText.collect { text ->
                    attributionTextView.text = text
                }
            }
        }

        // collapse the attribution bar once the view starts navigating
        lifeCycleOwner.lifecycleScope.launch {
            lifeCycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Any navigation start collapses an expanded attribution bar. The end of
                // navigation is ignored.
                navigationChanged.collect { isNavigating ->
                    if (isNavigating) {
                        collapseAttributionBar()
                    }
                }
            }
        }
    }

    private fun setAttributionBarCollapsed(attributionTextView: TextView, collapsed: Boolean) {
        attributionTextView.setSingleLine(collapsed)
    }

    private fun isAttributionBarCollapsed(attributionTextView: TextView): Boolean {
        // Collapsed is taken to mean exactly one rendered line.
        return attributionTextView.lineCount == 1
    }

    private fun isShowingEllipsis(attributionTextView: TextView): Boolean {
        // Needs a laid-out text view. Only the first line's ellipsis count is checked.
        return attributionTextView.layout.getEllipsisCount(0) > 0
    }

    /**
     * Collapse the attribute text to a single line.
     */
    internal fun collapseAttributionBar() {
        val attributionTextView: TextView =
            findViewById<TextView>(R.id.geoview_esribanner_attribution_text)!!
        if (!isAttributionBarCollapsed(attributionTextView)) {
            setAttributionBarCollapsed(attributionTextView, true)
        }
    }

    /**
     * Adds the given [Callout.CalloutView] to this GeoView.
     */
    internal fun addCalloutView(calloutView: Callout.CalloutView) {
        // Inserted at child index CALLOUT_INDEX so its stacking among the other children stays
        // fixed.
        addView(
            calloutView,
            CALLOUT_INDEX,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    /**
     * Takes a screenshot of the entire view as a bitmap.
     *
     * @return The bitmap of the exported image or an error.
     */
    public suspend fun exportImage(): Result<BitmapDrawable> {
        try {
            val taskWrapper = CoreTaskWrapper.Factory.convertToPublic(coreGeoView.exportImageAsync())!!
            return Result.success(taskWrapper.await { coreElement: CoreElement -> coreElement.valueAsImage.bitmapDrawable })
        } catch (e: CancellationException) {
            // Rethrown so cancellation is not wrapped into a failed Result.
            throw e
        } catch (e: Throwable) {
            return Result.failure(e)
        }
    }

    /**
     * Identifies objects in a graphics overlay based on the provided screen coordinate.
     *
     * @param graphicsOverlay of [GraphicsOverlay]
     * @param screenCoordinate in screen coordinates
     * @param tolerance in density-independent pixels
     * @param returnPopupsOnly true to only return elements with popups
     * @param maximumResults maximum number of identified results to return.
     * @return [IdentifyGraphicsOverlayResult] to determine if there were graphics identified
     */
    public suspend fun identifyGraphicsOverlay(
        graphicsOverlay: GraphicsOverlay,
        screenCoordinate: DoubleXY,
        tolerance: Double,
        returnPopupsOnly: Boolean,
        maximumResults: Int,
    ): Result<IdentifyGraphicsOverlayResult> {
        try {
            val taskWrapper = CoreTaskWrapper.Factory.convertToPublic(
                coreGeoView.identifyGraphicsOverlayWithMaxResults(graphicsOverlay.coreGraphicsOverlay, screenCoordinate.toDoubleArray(), tolerance, returnPopupsOnly, maximumResults)
            )!!
            return Result.success(taskWrapper.await { coreElement: CoreElement ->
                IdentifyGraphicsOverlayResult.Factory.convertToPublic(coreElement.valueAsIdentifyGraphicsOverlayResult)!!
            })
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            return Result.failure(e)
        }
    }

    /**
     * Identifies objects in a graphics overlay based on the provided screen coordinate.
     *
     * @param graphicsOverlay of [GraphicsOverlay]
     * @param screenCoordinate in screen coordinates
     * @param tolerance in density-independent pixels
     * @param returnPopupsOnly true to only return elements with popups
     * @return [IdentifyGraphicsOverlayResult] to determine if there were graphics identified
     */
    public suspend fun identifyGraphicsOverlay(
        graphicsOverlay: GraphicsOverlay,
        screenCoordinate: DoubleXY,
        tolerance: Double,
        returnPopupsOnly: Boolean,
    ): Result<IdentifyGraphicsOverlayResult> {
        try {
            val taskWrapper = CoreTaskWrapper.Factory.convertToPublic(
                coreGeoView.identifyGraphicsOverlay(graphicsOverlay.coreGraphicsOverlay, screenCoordinate.toDoubleArray(), tolerance, returnPopupsOnly)
            )!!
            return Result.success(taskWrapper.await { coreElement: CoreElement ->
                IdentifyGraphicsOverlayResult.Factory.convertToPublic(coreElement.valueAsIdentifyGraphicsOverlayResult)!!
            })
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            return Result.failure(e)
        }
    }

    /**
     * Identifies objects in all the graphics overlays of the view based on the provided screen coordinate.
     *
     * @param screenCoordinate in screen coordinates
     * @param tolerance in density-independent pixels
     * @param returnPopupsOnly true to only return elements with popups
     * @return [List] to determine if there were graphics identified
     */
    public suspend fun identifyGraphicsOverlays(
        screenCoordinate: DoubleXY,
        tolerance: Double,
        returnPopupsOnly: Boolean,
    ): Result<List<IdentifyGraphicsOverlayResult>> {
        try {
            val taskWrapper = CoreTaskWrapper.Factory.convertToPublic(
                coreGeoView.identifyGraphicsOverlays(screenCoordinate.toDoubleArray(), tolerance, returnPopupsOnly)
            )!!
            return Result.success(taskWrapper.await { coreElement: CoreElement -> coreElement.valueAsArray.convertToPublic() })
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            return Result.failure(e)
        }
    }

    /**
     * Identifies objects in all the graphics overlays of the view based on the provided screen coordinate.
     *
     * @param screenCoordinate in screen coordinates
     * @param tolerance in density-independent pixels
     * @param returnPopupsOnly true to only return elements with popups
     * @param maximumResults maximum number of identified results to return.
     * @return [List] to determine if there were graphics identified
     */
    public suspend fun identifyGraphicsOverlays(
        screenCoordinate: DoubleXY,
        tolerance: Double,
        returnPopupsOnly: Boolean,
        maximumResults: Int,
    ): Result<List<IdentifyGraphicsOverlayResult>> {
        try {
            val taskWrapper = CoreTaskWrapper.Factory.convertToPublic(
                coreGeoView.identifyGraphicsOverlaysWithMaxResults(screenCoordinate.toDoubleArray(), tolerance, returnPopupsOnly, maximumResults)
            )!!
            return Result.success(taskWrapper.await { coreElement: CoreElement -> coreElement.valueAsArray.convertToPublic() })
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            return Result.failure(e)
        }
    }

    /**
     * Identifies objects in a layer based on the provided screen coordinate.
     *
     * @param layer to get identify results from
     * @param screenCoordinate in screen coordinates
     * @param tolerance in density-independent pixels
     * @param returnPopupsOnly to return only those elements with popups defined
     * @param maximumResults maximum number of results to return.
     * @return [IdentifyLayerResult] to determine if there were elements identified.
     */
    public suspend fun identifyLayer(
        layer: Layer,
        screenCoordinate: DoubleXY,
        tolerance: Double,
        returnPopupsOnly: Boolean,
        maximumResults: Int,
    ): Result<IdentifyLayerResult> {
        try {
            val taskWrapper = CoreTaskWrapper.Factory.convertToPublic(
                coreGeoView.identifyLayerWithMaxResults(
                    layer.coreLayer,
                    screenCoordinate.toDoubleArray(),
                    tolerance,
                    returnPopupsOnly,
                    maximumResults
                )
            )!!
            return Result.success(taskWrapper.await { coreElement: CoreElement ->
                IdentifyLayerResult.Factory.convertToPublic(coreElement.valueAsIdentifyLayerResult)!!
            })
        } catch (e: CancellationException) {
            // the coroutine that created this suspending job was cancelled, ensure this cancellation is propagated
            throw e
        } catch (e: Throwable) {
            return Result.failure(e)
        }
    }

    /**
     * Identifies objects in a layer based on the provided screen coordinate.
     *
     * @param layer to get identify results from
     * @param screenCoordinate in screen coordinates
     * @param tolerance in density-independent pixels
     * @param returnPopupsOnly to return only those elements with popups defined
     * @return [IdentifyLayerResult] to determine if there were elements identified.
     */
    public suspend fun identifyLayer(
        layer: Layer,
        screenCoordinate: DoubleXY,
        tolerance: Double,
        returnPopupsOnly: Boolean,
    ): Result<IdentifyLayerResult> {
        try {
            val taskWrapper = CoreTaskWrapper.Factory.convertToPublic(
                coreGeoView.identifyLayer(
                    layer.coreLayer,
                    screenCoordinate.toDoubleArray(),
                    tolerance,
                    returnPopupsOnly
                )
            )!!
            return Result.success(taskWrapper.await { coreElement: CoreElement ->
                IdentifyLayerResult.Factory.convertToPublic(coreElement.valueAsIdentifyLayerResult)!!
            })
        } catch (e: CancellationException) {
            // the coroutine that created this suspending job was cancelled, ensure this cancellation is propagated
            throw e
        } catch (e: Throwable) {
            return Result.failure(e)
        }
    }

    /**
     * Identifies objects in all layers of the view based on the provided screen coordinate.
     *
     * @param screenCoordinate in screen coordinates
     * @param tolerance in density-independent pixels
     * @param returnPopupsOnly to return only those elements with popups defined
     * @return Result to determine if there were layers identified and if an error occurred
     */
    public suspend fun identifyLayers(
        screenCoordinate: DoubleXY,
        tolerance: Double,
        returnPopupsOnly: Boolean,
    ): Result<List<IdentifyLayerResult>> {
        try {
            val taskWrapper = CoreTaskWrapper.Factory.convertToPublic(
                coreGeoView.identifyLayers(screenCoordinate.toDoubleArray(), tolerance, returnPopupsOnly)
            )!!
            return Result.success(taskWrapper.await { coreElement: CoreElement -> coreElement.valueAsArray.convertToPublic() })
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            return Result.failure(e)
        }
    }

    /**
     * Identifies objects in all layers of the view based on the provided screen coordinate.
     *
     * @param screenCoordinate in screen coordinates
     * @param tolerance in density-independent pixels
     * @param returnPopupsOnly to return only those elements with popups defined
     * @param maximumResults to return from each layer
     * @return Result to determine if there were layers identified and if an error occurred
     */
    public suspend fun identifyLayers(
        screenCoordinate: DoubleXY,
        tolerance: Double,
        returnPopupsOnly: Boolean,
        maximumResults: Int,
    ): Result<List<IdentifyLayerResult>> {
        try {
            val taskWrapper = CoreTaskWrapper.Factory.convertToPublic(
                coreGeoView.identifyLayersWithMaxResults(screenCoordinate.toDoubleArray(), tolerance, returnPopupsOnly, maximumResults)
            )!!
            return Result.success(taskWrapper.await { coreElement: CoreElement -> coreElement.valueAsArray.convertToPublic() })
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            return Result.failure(e)
        }
    }

    internal open fun hasValidSize() {
        coreGeoView.hasValidSize()
    }

    /**
     * The core view is told first, then observers of isInteracting.
     */
    internal fun updateInteracting(isInteracting: Boolean) {
        coreGeoView.setIsInteracting(isInteracting)
        _isInteracting.value = isInteracting
    }

    internal fun zoomInAnimated(focusPoint: DoubleXY, zoomFactor: Double) {
        coreGeoView.interactionZoomInAnimated(focusPoint.toDoubleArray(), zoomFactor)
    }

    internal fun zoomOutAnimated(focusPoint: DoubleXY, zoomFactor: Double) {
        coreGeoView.interactionZoomOutAnimated(focusPoint.toDoubleArray(), zoomFactor)
    }

    internal fun geometryEditorTap(screenCoordinate: DoubleXY): Boolean {
        return coreGeoView.geometryEditorInteractionTap(screenCoordinate.toDoubleArray(), CoreInteractionDeviceType.TOUCH)
    }

    internal fun geometryEditorDragStart(screenCoordinate: DoubleXY): Boolean {
        return coreGeoView.geometryEditorInteractionDragStart(screenCoordinate.toDoubleArray(), CoreInteractionDeviceType.TOUCH)
    }

    internal fun geometryEditorDragMove(screenCoordinate: DoubleXY) {
        coreGeoView.geometryEditorInteractionDragMove(screenCoordinate.toDoubleArray())
    }

    internal fun geometryEditorDragEnd(screenCoordinate: DoubleXY) {
        coreGeoView.geometryEditorInteractionDragEnd(screenCoordinate.toDoubleArray())
    }

    internal fun geometryEditorCancel() {
        coreGeoView.geometryEditorInteractionCancel()
    }

    /**
     * Disposes the core GeoView once.
     */
    private fun disposeCoreGeoView() {
        // compareAndSet makes the core dispose run once, whichever path calls it first.
        if (hasDisposedResources.compareAndSet(false, true)) {
            coreGeoView.dispose()
        }
    }

    /**
     * Start all rendering for the View.
     */
    private fun resume(device: CoreDevice?) {
        coreGeoView.resume(device)
    }

    /**
     * Render a frame of the View.
     */
    private fun pulse() {
        coreGeoView.pulse()
    }

    private fun draw(device: CoreDevice?) {
        coreGeoView.draw(device)
    }

    /**
     * Stop all rendering for the View and save the GPU resources.
     */
    private fun pause(device: CoreDevice) {
        // SAVE keeps GPU resources so rendering can resume. pauseRecycle uses RECYCLE to give them
        // up.
        coreGeoView.pause(device, CoreGraphicsHardwareResources.SAVE)
    }

    /**
     * Recycle the View. Give up all GPU resources.
     */
    private fun pauseRecycle(device: CoreDevice?) {
        coreGeoView.pause(device, CoreGraphicsHardwareResources.RECYCLE)
    }

    /**
     * Set the size of the View.
     */
    private fun resize(width: Int, height: Int) {
        coreGeoView.resize(width, height)
    }

    /**
     * Rendering Thread
     * This thread is responsible for the Rendering the View.
     */
    internal class RenderingThread constructor(private val geoView: GeoView) : Thread(),
        TextureView.SurfaceTextureListener, Choreographer.FrameCallback {

        private var surfaceTexture: SurfaceTexture? = null
        private var eglDisplay: EGLDisplay = EGL14.EGL_NO_DISPLAY
        private var eglContext: EGLContext? = null
        private var eglSurface: EGLSurface? = null
        private val waitUntilReadyLatch = CountDownLatch(1)
        private val isDisposed = AtomicBoolean(false)
        private val isEglInitialized = AtomicBoolean(false)
        private val isInitializationComplete = AtomicBoolean(false)
        private val isPausedByUser = AtomicBoolean(false)
        private val isPulsing = AtomicBoolean(false)
        private val configs = arrayOfNulls<EGLConfig>(1)
        private var coreDevice: CoreDevice? = null

        /**
         * Written on the rendering thread in run() and read from main-thread callbacks.
         */
        @Volatile
        private lateinit var handlerDispatcher: HandlerDispatcher

        init {
            name = "Rendering thread"
        }

        /**
         * All four must hold: manual rendering off, not disposed, pulse started, and not paused by
         * the user.
         */
        private fun isOkToPulse(): Boolean {
            return !geoView.checkManualRenderingEnabled() && !isDisposed.get() && isPulsing.get() && !isPausedByUser.get()
        }

        private fun startPulse() {
            // compareAndSet makes repeated starts a no-op until stopPulse() resets the flag.
            if (isPulsing.compareAndSet(false, true)) {
                // Posted through handlerDispatcher so Choreographer.getInstance() returns the
                // rendering thread's Choreographer. doFrame and pulse therefore run on the thread
                // that owns the EGL context.
                geoView.lifeCycleOwner.lifecycleScope.launch(handlerDispatcher) {
                    // State may change between posting and running, so the conditions are checked
                    // again here. The isPulsing flag stays true even if no callback is posted.
                    if (isOkToPulse()) {
                        Log.i(TAG, "Starting pulse")
                        Choreographer.getInstance().postFrameCallback(this@RenderingThread)
                    }
                }
            }
        }

        private fun stopPulse() {
            if (isPulsing.compareAndSet(true, false)) {
                geoView.lifeCycleOwner.lifecycleScope.launch(handlerDispatcher) {
                    Log.i(TAG, "Stopping pulse")
                    // Must run on the same thread's Choreographer the callback was posted to, or
                    // the removal has no effect.
                    Choreographer.getInstance().removeFrameCallback(this@RenderingThread)
                }
            }
        }

        /**
         * Acts only on the transition into paused. GPU resources are saved (not recycled) only if
         * a device was already created.
         */
        fun pause() {
            if (isPausedByUser.compareAndSet(false, true)) {
                Log.i(TAG, "Paused by user")
                coreDevice?.let {
                    geoView.pause(it)
                }
                stopPulse()
            }
        }

        /**
         * Acts only on the transition out of a user pause. Without an available texture, pulsing
         * is left to onSurfaceTextureAvailable.
         */
        fun resume(textureView: TextureView) {
            if (isPausedByUser.compareAndSet(true, false)) {
                Log.i(
                    TAG,
                    "Resumed by user. Texture view available: " + textureView.isAvailable
                )

                coreDevice?.let {
                    geoView.resume(it)
                }
                if (textureView.isAvailable) {
                    startPulse()
                }
            }
        }

        fun dispose() {
            Log.i(TAG, "dispose")
            // Runs only once. Repeated calls only log.
            if (isDisposed.compareAndSet(false, true)) {
                stopPulse()
                // NonCancellable replaces the scope's Job, so the quit still runs if the lifecycle
                // scope has already been cancelled. Without it the looper might never quit, and
                // run() would never reach its cleanup.
                geoView.lifeCycleOwner.lifecycleScope.launch(handlerDispatcher + NonCancellable) {
                    // ends the looper of this thread so that run() continues with the cleanup
                    Looper.myLooper()?.quit()
                }
            }
        }

        override fun run() {
            Looper.prepare()
            handlerDispatcher = Handler(Looper.myLooper()!!).asCoroutineDispatcher()
            // The latch is released only after handlerDispatcher is assigned. Callers that passed
            // waitUntilReady() can therefore launch on it without hitting an uninitialized
            // lateinit.
            waitUntilReadyLatch.countDown()
            // This blocks until dispose() quits this looper. Everything after it is the thread's
            // teardown and runs on the rendering thread.
            Looper.loop()

            // Perform cleanup
            Log.i(TAG, "RenderingThread - Disposing started")

            // The init part may not have run, so we don't know the dispose should
            // work (due to race conditions handling the racy timeout).
            // We do dispose only if init has run.
            if (isInitializationComplete.get()) {
                Log.i(TAG, "RenderingThread - disposing Egl objects")
                // Give up GPU resources while coreDevice is still alive. The device is disposed a
                // few lines later, so this call must stay before that.
                geoView.pauseRecycle(coreDevice)

                geoView.disposeCoreGeoView()

                coreDevice?.dispose()
                // Unbind the context from this thread before destroying it.
                EGL14.eglMakeCurrent(
                    eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT
                )
                EGL14.eglDestroyContext(eglDisplay, eglContext)
                EGL14.eglReleaseThread()
                EGL14.eglDestroySurface(eglDisplay, eglSurface)
                EGL14.eglTerminate(eglDisplay)
                // Reset to the EGL sentinels so the released handles are not reused.
                eglSurface = EGL14.EGL_NO_SURFACE
                eglDisplay = EGL14.EGL_NO_DISPLAY
                eglContext = EGL14.EGL_NO_CONTEXT

                Log.i(TAG, "RenderingThread - Egl objects disposed")
            }

            Log.i(TAG, "RenderingThread - disposed")
        }

        /**
         * Blocks the caller for up to 2 seconds. A timeout or an interrupt is turned into
         * IllegalStateException, and the interrupt is kept as the cause.
         */
        fun waitUntilReady() {
            try {
                val readyInTime = waitUntilReadyLatch.await(2, TimeUnit.SECONDS)
                if (!readyInTime) {
                    throw IllegalStateException("Rendering thread failed to initialise")
                }
            } catch (e: InterruptedException) {
                throw IllegalStateException(
                    "Rendering thread initialization interrupted", e
                )
            }
        }

        /**
         * Must run on the rendering thread, because the context is bound to the calling thread. It
         * binds, draws, then swaps to present the frame.
         */
        fun draw() {
            EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)
            geoView.draw(coreDevice)
            EGL14.eglSwapBuffers(eglDisplay, eglSurface)
        }

        /**
         * With no available texture this does nothing. Otherwise it renders a single pulse on the
         * rendering thread.
         */
        fun renderFrame(textureView: TextureView) {
            if (textureView.isAvailable) {
                geoView.lifeCycleOwner.lifecycleScope.launch(handlerDispatcher) {
                    geoView.pulse()
                }
            }
        }

        /**
         * The callback re-posts itself before pulsing, so pulsing continues every frame. When
         * isOkToPulse() turns false it is not re-posted, and the loop ends on its own.
         */
        override fun doFrame(frameTimeNanos: Long) {
            if (isOkToPulse()) {
                Choreographer.getInstance().postFrameCallback(this)
                geoView.pulse()
            }
        }

        override fun onSurfaceTextureAvailable(
            surfaceTexture: SurfaceTexture,
            width: Int,
            height: Int,
        ) {
            Log.i(TAG, "onSurfaceTextureAvailable")

            this.surfaceTexture = surfaceTexture

            geoView.lifeCycleOwner.lifecycleScope.launch(handlerDispatcher) {
                val surfaceAttribs = intArrayOf(
                    EGL14.EGL_NONE
                )

                // Full EGL setup runs only for the first surface texture. getAndSet(true) flips
                // the flag even if the setup below throws. Every later surface reuses the display,
                // config and context, and only gets a new window surface from the else branch.
                if (!isEglInitialized.getAndSet(true)) {

                    Log.i(TAG, "full init")

                    eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
                    if (eglDisplay === EGL14.EGL_NO_DISPLAY) {
                        throw IllegalStateException("unable to get EGL14 display")
                    }
                    // Index 0 receives the major version and index 1 the minor version.
                    val eglVersion = IntArray(2)
                    if (!EGL14.eglInitialize(eglDisplay, eglVersion, 0, eglVersion, 1)) {
                        eglDisplay = EGL14.EGL_NO_DISPLAY
                        throw IllegalStateException("unable to initialize EGL14")
                    }

                    // RGBA at 8 bits each, a 24-bit depth buffer and an 8-bit stencil buffer,
                    // renderable with OpenGL ES 2.
                    val attribList = intArrayOf(
                        EGL14.EGL_RED_SIZE, 8,
                        EGL14.EGL_GREEN_SIZE, 8,
                        EGL14.EGL_BLUE_SIZE, 8,
                        EGL14.EGL_ALPHA_SIZE, 8,
                        EGL14.EGL_DEPTH_SIZE, 24,
                        EGL14.EGL_STENCIL_SIZE, 8,
                        EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                        EGL14.EGL_NONE
                    )
                    val numConfigs = IntArray(1)
                    val attribContextVersion2 = intArrayOf(
                        EGL14.EGL_CONTEXT_CLIENT_VERSION, 2,
                        EGL14.EGL_NONE
                    )

                    // configs has one slot, so only the first matching config is kept. Only a
                    // false return is treated as failure.
                    if (!EGL14.eglChooseConfig(
                            eglDisplay, attribList, 0, configs, 0, configs.size, numConfigs, 0
                        )
                    ) {
                        Log.i(TAG, "eglChooseConfig failed to return a config")
                        throw IllegalStateException("eglChooseConfig failed to return a config")
                    }

                    // A version 2 context is created first. glGetString needs a current context,
                    // and the real version is only known after that query.
                    eglContext = EGL14.eglCreateContext(
                        eglDisplay,
                        configs[0],
                        EGL14.EGL_NO_CONTEXT,
                        attribContextVersion2,
                        0
                    )

                    if (eglContext === EGL14.EGL_NO_CONTEXT) {
                        Log.i(TAG, "eglCreateContext failed for OpenGLES version 2")
                        throw IllegalStateException("Unable to create context")
                    }

                    eglSurface = EGL14.eglCreateWindowSurface(
                        eglDisplay, configs[0], surfaceTexture, surfaceAttribs, 0
                    )

                    // Made current only to read GL_VERSION, then unbound below so the context can
                    // be destroyed and replaced if ES 3 is available.
                    EGL14.eglMakeCurrent(
                        eglDisplay, eglSurface, eglSurface, eglContext
                    )

                    // check version
                    val versionStr = GLES20.glGetString(GLES20.GL_VERSION)
                    Log.i(
                        TAG,
                        "Detected version: $versionStr"
                    )

                    EGL14.eglMakeCurrent(
                        eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT
                    )

                    var version = 2
                    // A version string containing "OpenGL ES 3" replaces the ES 2 context with an
                    // ES 3 context on the same config, and version becomes 3. A null version
                    // string throws here.
                    if (versionStr!!.contains("OpenGL ES 3")) {

                        version = 3
                        EGL14.eglDestroyContext(eglDisplay, eglContext)

                        val attribContextVersion3 = intArrayOf(
                            EGL14.EGL_CONTEXT_CLIENT_VERSION, 3,
                            EGL14.EGL_NONE
                        )

                        eglContext = EGL14.eglCreateContext(
                            eglDisplay,
                            configs[0],
                            EGL14.EGL_NO_CONTEXT,
                            attribContextVersion3,
                            0
                        )

                        if (eglContext === EGL14.EGL_NO_CONTEXT) {
                            Log.i(
                                TAG,
                                "eglCreateContext failed for OpenGLES version 3"
                            )
                            throw IllegalStateException("Unable to create context")
                        }
                    }

                    Log.i(
                        TAG,
                        "eglCreateContext succeeded for OpenGLES version $version"
                    )

                    // The library name follows the chosen version: 2 gives "libGLESv2.so", 3 gives
                    // "libGLESv3.so". Both names are set before CoreDevice.createOGL().
                    CoreArcGISRuntimeEnvironment.setCustomOpenglLibFilename("libGLESv$version.so")
                    CoreArcGISRuntimeEnvironment.setCustomEglLibFilename("libEGL.so")

                    coreDevice = CoreDevice.createOGL()
                } else {
                    val oldSurface = eglSurface
                    if (oldSurface != null && oldSurface !== EGL14.EGL_NO_SURFACE) {
                        EGL14.eglDestroySurface(eglDisplay, oldSurface)
                    }
                    eglSurface = EGL14.eglCreateWindowSurface(
                        eglDisplay, configs[0], surfaceTexture, surfaceAttribs, 0
                    )
                }

                // Every new surface resizes, validates and resumes the core view, whether or not
                // it took the full init path.
                geoView.resize(width, height)
                geoView.hasValidSize()
                geoView.resume(coreDevice)

                Log.i(TAG, "onSurfaceTextureAvailable done")

                // A user pause survives surface recreation. Pulsing starts again only through
                // resume().
                if (!isPausedByUser.get()) {
                    startPulse()
                }
                // This is set last, so it is true only if the whole setup block finished without
                // throwing. run() checks it to decide whether to release the device and EGL
                // objects.
                isInitializationComplete.set(true)
            }
        }

        override fun onSurfaceTextureSizeChanged(
            surfaceTexture: SurfaceTexture,
            width: Int,
            height: Int,
        ) {
            Log.i(TAG, "onSurfaceTextureSizeChanged $width $height")
            // Pulsing stops during the resize. A zero width or height leaves it stopped until a
            // later valid size arrives.
            stopPulse()
            if (width > 0 && height > 0) {
                geoView.resize(width, height)
                startPulse()
                // Draws one frame at the new size right away on the rendering thread instead of
                // waiting for the next pulse.
                if (isOkToPulse()) {
                    geoView.lifeCycleOwner.lifecycleScope.launch(handlerDispatcher) {
                        draw()
                    }
                }
            }
        }

        override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
            Log.i(TAG, "onSurfaceTextureDestroyed")

            // Make sure dispose and stopPulse were called
            // If not - log this fact. This shouldn't happen normally - dispose
            // should be called earlier.
            // We call it here as a last attempt to release any resources.
            if (!isDisposed.get()) {
                Log.i(TAG, "onSurfaceTextureDestroyed without dispose")
                stopPulse()
            }
            // Returning true lets the TextureView release the SurfaceTexture. Nothing should
            // render into it after this returns.
            return true
        }

        override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {
        }

        companion object {

            const val TAG = "TextureView"
        }
    }

    public data class GeoViewLayerViewStateChanged(val layer: Layer, val layerViewState: LayerViewState)

    private companion object {
        /**
         * Child index used for the callout view in addCalloutView.
         */
        const val CALLOUT_INDEX: Int = 1
    }
}
