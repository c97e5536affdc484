package com.sytenix.mapping.view

import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.RestrictTo
import com.sytenix.ArcGISEnvironment
import com.sytenix.R
import com.sytenix.geometry.Point
import com.sytenix.internal.jni.CoreAutoPanModeChangedCallbackListener
import com.sytenix.internal.jni.CoreLocationDisplay
import com.sytenix.internal.jni.CoreLocationDisplayLocationChangedCallbackListener
import com.sytenix.internal.jni.CoreLocationDisplayStatusChangedCallbackListener
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.location.Location
import com.sytenix.location.LocationDataSource
import com.sytenix.location.LocationDisplayAutoPanMode
import com.sytenix.location.SystemLocationDataSource
import com.sytenix.mapping.symbology.Symbol
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Represents the location display for a MapView or SceneView. This location display is used to display the device's current location.
 * You can therefore use this class to specify the LocationDataSource and its symbology, control the [autoPanMode], as well as subscribe to
 * the changes in the [location], [autoPanMode] and [statusChanged].
 */
public class LocationDisplay @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP) constructor(
    internal val coreLocationDisplay: CoreLocationDisplay,
    addToCache: Boolean
) {

    /**
     * Creates an instance of a [LocationDisplay]. Uses the SystemLocationDataSource() as its
     * [dataSource].
     * The symbols used will be default symbols taken from the Android resources.
     */
    @SuppressLint("MissingPermission")
    public constructor() : this(
        ArcGISEnvironment.checkApplicationContext(),
        CoreLocationDisplay()
    )

    /**
     * Creates an instance of a [LocationDisplay].
     * Uses the SystemLocationDataSource() as its [dataSource].
     * The symbols used will be default symbols taken from the Android resources.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @SuppressLint("MissingPermission")
    public constructor(context: Context, coreLocationDisplay: CoreLocationDisplay) : this(
        coreLocationDisplay,
        true
    ) {
        // set default symbols
        courseSymbol = loadDrawableAsSymbol(context, R.drawable.com_sytenix_location_display_course_symbol)
        // This body runs after the primary constructor and its init block. Each symbol and the
        // data source therefore go through their setters and reach a core display that already has
        // its callbacks attached.
        defaultSymbol = loadDrawableAsSymbol(context, R.drawable.com_sytenix_location_display_default_symbol)
        headingSymbol = loadDrawableAsSymbol(context, R.drawable.com_sytenix_location_display_compass_symbol)
        acquiringSymbol = loadDrawableAsSymbol(context, R.drawable.com_sytenix_location_display_acquiring_symbol)
        // set data source default SystemLocationDataSource
        dataSource = SystemLocationDataSource(context)
    }

    /**
     * The symbol used to display the accuracy of [location].
     *
     * @see showAccuracy
     */
    public var accuracySymbol: Symbol
        get() = _accuracySymbol ?: Symbol.Factory.convertToPublic(coreLocationDisplay.accuracySymbol)!!.also { _accuracySymbol = it }
        set(value) {
            // Cached so the getter returns this same instance rather than converting the core
            // symbol again.
            _accuracySymbol = value
            coreLocationDisplay.accuracySymbol = value.coreSymbol
        }
    /**
     * Stays null until the symbol is first set or read. The getter then converts the core symbol
     * once and caches the result, and its !! throws if that conversion returns null.
     */
    private var _accuracySymbol: Symbol? = null

    /**
     * The symbol used to display the [location] while the data source is acquiring a fix.
     */
    public var acquiringSymbol: Symbol
        get() = _acquiringSymbol ?: Symbol.Factory.convertToPublic(coreLocationDisplay.acquiringSymbol)!!.also { _acquiringSymbol = it }
        set(value) {
            _acquiringSymbol = value
            coreLocationDisplay.acquiringSymbol = value.coreSymbol
        }
    private var _acquiringSymbol: Symbol? = null

    /**
     * The symbol used to display the course or heading of the [location].
     *
     * @see useCourseSymbolOnMovement
     */
    public var courseSymbol: Symbol
        get() = _courseSymbol ?: Symbol.Factory.convertToPublic(coreLocationDisplay.courseSymbol)!!.also { _courseSymbol = it }
        set(value) {
            _courseSymbol = value
            coreLocationDisplay.courseSymbol = value.coreSymbol
        }
    private var _courseSymbol: Symbol? = null

    /**
     * Seeded from the core's current mode so collectors get a value at once. After that it changes
     * only through autoPanModeChangedCallbackListener. Because it is a StateFlow, a mode equal to
     * the current one is not emitted again.
     */
    private val _autoPanMode = MutableStateFlow(
        LocationDisplayAutoPanMode.Factory.convertToPublic(coreLocationDisplay.autoPanMode)
    )
    /**
     * Gets a [StateFlow] for the AutoPanMode of the [LocationDisplay].
     */
    public val autoPanMode: StateFlow<LocationDisplayAutoPanMode> = _autoPanMode.asStateFlow()

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    private val autoPanModeChangedCallbackListener = CoreAutoPanModeChangedCallbackListener { autoPanMode ->
        _autoPanMode.value = LocationDisplayAutoPanMode.Factory.convertToPublic(autoPanMode)
    }

    /**
     * The data source providing [Location] objects for the location indicator. Using the default constructor, it is set to the [SystemLocationDataSource] type.
     */
    public var dataSource: LocationDataSource
        get() = _dataSource ?: LocationDataSource.Factory.convertToPublic(
            coreLocationDisplay.dataSource
        )!!.also { _dataSource = it }
        set(value) {
            // Cached like the symbols, so dataSource returns the caller's object instead of a
            // fresh conversion of the core data source.
            _dataSource = value
            coreLocationDisplay.dataSource = value.coreLocationDataSource
        }
    private var _dataSource: LocationDataSource? = null

    /**
     * The symbol to display the most recent [location]. Used when [courseSymbol] and [headingSymbol] are not in use.
     */
    public var defaultSymbol: Symbol
        get() = _defaultSymbol ?: Symbol.Factory.convertToPublic(coreLocationDisplay.defaultSymbol)!!.also { _defaultSymbol = it }
        set(value) {
            _defaultSymbol = value
            coreLocationDisplay.defaultSymbol = value.coreSymbol
        }
    private var _defaultSymbol: Symbol? = null

    /**
     * Seeded from the core like _autoPanMode and updated only by locationChangedCallbackListener.
     * The value is null when the conversion yields no location.
     */
    private val _location = MutableStateFlow(Location.Factory.convertToPublic(coreLocationDisplay.location))
    /**
     * Gets a [StateFlow] for the last reported location of the [LocationDisplay].
     */
    public val location: StateFlow<Location?> = _location.asStateFlow()

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    private val locationChangedCallbackListener = CoreLocationDisplayLocationChangedCallbackListener { location ->
        _location.value = Location.Factory.convertToPublic(location)
    }

    /**
     * Gets the current heading.
     */
    public val heading: Double
        get() = coreLocationDisplay.heading

    /**
     * Gets or sets the symbol that represents the heading of the [location].
     */
    public var headingSymbol: Symbol
        get() = _headingSymbol ?: Symbol.Factory.convertToPublic(coreLocationDisplay.headingSymbol)!!.also { _headingSymbol = it }
        set(value) {
            _headingSymbol = value
            coreLocationDisplay.headingSymbol = value.coreSymbol
        }
    private var _headingSymbol: Symbol? = null

    /**
     * The initial zoom scale used in [autoPanMode] when the location is first acquired.
     */
    public var initialZoomScale: Double
        get() = coreLocationDisplay.initialZoomScale
        set(value) {
            coreLocationDisplay.initialZoomScale = value
        }

    /**
     * Gets or sets a height factor used to create a 3D cone shape for navigation symbols.
     */
    public var navigationPointHeightFactor: Float
        get() = coreLocationDisplay.navigationPointHeightFactor
        set(value) {
            coreLocationDisplay.navigationPointHeightFactor = value
        }

    /**
     * Gets or sets the current opacity of the LocationDisplay.
     * An opacity value of 0 means fully transparent. An opacity value of 1 means fully opaque.
     */
    public var opacity: Float
        get() = coreLocationDisplay.opacity
        set(value) {
            // There is no range check here; the value is passed to the core unchanged.
            coreLocationDisplay.opacity = value
        }

    /**
     * Gets the current map location of the location display.
     */
    public val mapLocation: Point
        get() = Point.Factory.convertToPublic(coreLocationDisplay.mapLocation)!!

    /**
     * The symbol used to display a ping animation when [location] updates.
     */
    public var pingAnimationSymbol: Symbol
        get() = _pingAnimationSymbol ?: Symbol.Factory.convertToPublic(coreLocationDisplay.pingAnimationSymbol)!!.also { _pingAnimationSymbol = it }
        set(value) {
            _pingAnimationSymbol = value
            coreLocationDisplay.pingAnimationSymbol = value.coreSymbol
        }
    private var _pingAnimationSymbol: Symbol? = null

    /**
     * With replay = 0, a collector sees only status changes made after it subscribes, and a change
     * made while no one is collecting is lost. The Int.MAX_VALUE buffer keeps slow collectors from
     * blocking emission, and DROP_OLDEST discards the oldest queued status only if that buffer
     * ever fills.
     */
    private val _statusChanged = MutableSharedFlow<Boolean>(
        replay = 0,
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * A flow that emits a [Boolean] value when the status of the [LocationDisplay] changes between started and stopped.
     */
    public val statusChanged: SharedFlow<Boolean> = _statusChanged.asSharedFlow()

    /**
     * The core invokes this outside any coroutine, so it uses tryEmit. With the buffer settings
     * above, that call never suspends and always succeeds.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    private val statusChangedCallbackListener = CoreLocationDisplayStatusChangedCallbackListener { status ->
         _statusChanged.tryEmit(status)
    }

    /**
     * Whether to display the accuracy using the [accuracySymbol].
     */
    public var showAccuracy: Boolean
        get() = coreLocationDisplay.showAccuracy
        set(value) {
            coreLocationDisplay.showAccuracy = value
        }

    /**
     * Whether or not the location symbol is shown.
     */
    public var showLocation: Boolean
        get() = coreLocationDisplay.showLocation
        set(value) {
            coreLocationDisplay.showLocation = value
        }

    /**
     * Gets or sets whether to show the ping-animation when [location] updates.
     */
    public var showPingAnimationSymbol: Boolean
        get() = coreLocationDisplay.showPingAnimationSymbol
        set(value) {
            coreLocationDisplay.showPingAnimationSymbol = value
        }

    /**
     * Whether to use the [courseSymbol] when the [location] has a course or speed.
     *
     * @see courseSymbol
     */
    public var useCourseSymbolOnMovement: Boolean
        get() = coreLocationDisplay.useCourseSymbolOnMovement
        set(value) {
            coreLocationDisplay.useCourseSymbolOnMovement = value
        }

    /**
     * The factor of the visible extent that the location may wander within before the view is auto-panned.
     */
    public var wanderExtentFactor: Float
        get() = coreLocationDisplay.wanderExtentFactor
        set(value) {
            coreLocationDisplay.wanderExtentFactor = value
        }

    /**
     * Kept below every property declaration. Kotlin runs initializers and init blocks in source
     * order, so the three callback listeners above must already be assigned before they are given
     * to the core here; otherwise null listeners would be registered.
     */
    init {
        // Registers this wrapper against coreLocationDisplay in Factory's cache only when
        // addToCache is true. Both constructors shown here pass true.
        if (addToCache) Factory.cache(coreLocationDisplay, this)
        coreLocationDisplay.setAutoPanModeChangedCallback(autoPanModeChangedCallbackListener)
        coreLocationDisplay.setLocationChangedCallback(locationChangedCallbackListener)
        coreLocationDisplay.setStatusChangedCallback(statusChangedCallbackListener)
    }

    /**
     * Set the [autoPanMode].
     */
    public fun setAutoPanMode(autoPanMode: LocationDisplayAutoPanMode) {
        // This writes only to the core. The autoPanMode flow changes when the core reports the new
        // mode through its callback, not directly from this call.
        coreLocationDisplay.autoPanMode = autoPanMode.coreLocationDisplayAutoPanMode
    }

    public object Factory : WrapperCachingFactory<CoreLocationDisplay, LocationDisplay>(
        ::LocationDisplay
    )
}
