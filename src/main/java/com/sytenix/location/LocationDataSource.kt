package com.sytenix.location

import com.sytenix.ArcGISEnvironment
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.convertToPublic
import com.sytenix.internal.jni.CoreLocationDataSource
import com.sytenix.internal.jni.CoreErrorChangedCallbackListener
import com.sytenix.internal.jni.CoreLocationDataSourceHeadingChangedCallbackListener
import com.sytenix.internal.jni.CoreLocationDataSourceLocationChangedCallbackListener
import com.sytenix.internal.jni.CoreLocationDataSourceStatusChangedCallbackListener
import com.sytenix.internal.jni.CoreStartCallbackCallbackListener
import com.sytenix.internal.jni.CoreStopCallbackCallbackListener
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

/**
 * A [LocationDataSource] provides location and heading data.
 */
public sealed class LocationDataSource(internal val coreLocationDataSource: CoreLocationDataSource) {

    /**
     * A value indicating if the location data source encountered an unexpected error.
     */
    private val _error = MutableStateFlow(coreLocationDataSource.error?.convertToPublic())
    /**
     * Seeded from the core's current error so collectors have a value before any change callback
     * fires.
     */
    public val error: StateFlow<Throwable?> = _error.asStateFlow()

    /**
     * Forwards error changes from the core to [error].
     */
    private val errorChangedCallbackListener = CoreErrorChangedCallbackListener { error ->
        _error.value = error?.convertToPublic()
    }

    /**
     * An indication of the status of the location data source.
     */
    private val _status =
        MutableStateFlow(LocationDataSourceStatus.Factory.convertToPublic(coreLocationDataSource.status))
    /**
     * Seeded from the core's current status, like error.
     */
    public val status: StateFlow<LocationDataSourceStatus> = _status.asStateFlow()

    /**
     * Forwards status changes from the core to [status].
     */
    private val statusChangedCallbackListener =
        CoreLocationDataSourceStatusChangedCallbackListener { status ->
            _status.value = LocationDataSourceStatus.Factory.convertToPublic(status)
        }

    /**
     * The heading in degrees from the location data source.
     */
    private val _headingChanged = MutableSharedFlow<Double>(
        replay = 0,
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * With replay 0, headings emitted while nobody collects are lost and new collectors see only
     * later ones; the unbounded buffer with DROP_OLDEST means emitting never suspends.
     */
    public val headingChanged: SharedFlow<Double> = _headingChanged.asSharedFlow()

    /**
     * tryEmit fits the non-suspending callback; with DROP_OLDEST it never fails.
     */
    private val headingChangedCallbackListener = CoreLocationDataSourceHeadingChangedCallbackListener { heading ->
            _headingChanged.tryEmit(heading)
    }

    /**
     * Wrapper for location data source start event.
     */
    private val locationDataSourceStartCallbackListener = CoreStartCallbackCallbackListener {
        // The listener cannot suspend, so onStart runs in a coroutine on ArcGISEnvironment.scope
        // and its outcome goes back to the core through handleStart, not as a return value.
        ArcGISEnvironment.scope.launch {
            val startError = runCatching {
                // getOrThrow turns a returned failure into a thrown one, so both kinds end up in
                // startError.
                onStart().getOrThrow()
            }.exceptionOrNull()
            // Reached whether onStart returned a failure, threw or was cancelled; a null
            // startError reports success, anything else reports that failure.
            coreLocationDataSource.handleStart(startError)
        }
    }

    /**
     * Wrapper for location data source stop event.
     */
    private val locationDataSourceStopCallbackListener = CoreStopCallbackCallbackListener {
        ArcGISEnvironment.scope.launch {
            // Exceptions from onStop are discarded so that handleStop is always called.
            runCatching {
                onStop()
            }
            coreLocationDataSource.handleStop()
        }
    }

    /**
     * The location update from the location data source.
     */
    private val _locationChanged =
        MutableSharedFlow<Location>(
            replay = 0,
            extraBufferCapacity = Int.MAX_VALUE,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    /**
     * Same buffering as headingChanged: no replay, and emitting never suspends.
     */
    public open val locationChanged: SharedFlow<Location> = _locationChanged.asSharedFlow()

    private val locationChangedCallbackListener = CoreLocationDataSourceLocationChangedCallbackListener { location ->
            _locationChanged.tryEmit(Location.Factory.convertToPublic(location)!!)
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so the listeners
     * above are set by now; moving this block higher would register uninitialized listeners.
     */
    init {
        coreLocationDataSource.setErrorChangedCallback(errorChangedCallbackListener)
        coreLocationDataSource.setStatusChangedCallback(statusChangedCallbackListener)
        coreLocationDataSource.setHeadingChangedCallback(headingChangedCallbackListener)
        coreLocationDataSource.setLocationDataSourceStartCallback(locationDataSourceStartCallbackListener)
        coreLocationDataSource.setLocationDataSourceStopCallback(locationDataSourceStopCallbackListener)
        coreLocationDataSource.setLocationChangedCallback(locationChangedCallbackListener)
    }

    /**
     * Gets the type of [LocationDataSource].
     */
    internal val objectType: LocationDataSourceType
        get() = LocationDataSourceType.Factory.convertToPublic(coreLocationDataSource.objectType)

    internal val userDefinedFailure: Any?
        get() = coreLocationDataSource.userDefinedFailure

    /**
     * Implement to decide behavior in response to start request.
     */
    abstract suspend fun onStart(): Result<Unit>

    /**
     * Implement to decide behavior in response to stop request.
     */
    abstract suspend fun onStop(): Unit

    /**
     * Starts location and heading updates from the location data source.
     * @return A [Result] which completes with the start result.
     */
    public suspend fun start(): Result<Unit> {
        // await suspends until the core start task completes; a failure there becomes the failed
        // Result.
        val result = runCatching<Unit> {
            CoreTaskWrapper.Factory.convertToPublic(coreLocationDataSource.startAsync())!!.await()
        }
        // Cancellation is propagated rather than wrapped in the result.
        val exception = result.exceptionOrNull()
        // On the JVM, coroutine cancellation uses this exception type, so cancelling the caller is
        // rethrown instead of being returned as a failure.
        if (exception is CancellationException) {
            throw exception
        }
        return result
    }

    /**
     * Stops location and heading updates from the location data source.
     * @return A [Result] which completes with the stop result.
     */
    public suspend fun stop(): Result<Unit> {
        val result = runCatching<Unit> {
            CoreTaskWrapper.Factory.convertToPublic(coreLocationDataSource.stopAsync())!!.await()
        }
        // Cancellation is propagated rather than wrapped in the result.
        val exception = result.exceptionOrNull()
        if (exception is CancellationException) {
            throw exception
        }
        return result
    }

    /**
     * Updates the location data source with the current heading in degrees.
     */
    internal fun updateHeading(heading: Double) {
        coreLocationDataSource.updateHeading(heading)
    }

    /**
     * Updates the location data source with a new [Location].
     */
    internal fun updateLocation(location: Location) {
        coreLocationDataSource.updateLocation(location.coreLocation)
    }

    /**
     * Factory for creating a [LocationDataSource] from the internal core.
     */
    public object Factory : LocationDataSourceFactory()
}
