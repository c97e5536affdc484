package com.sytenix.realtime

import com.sytenix.LoadStatus
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.geometry.Geometry
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.convertToPublic
import com.sytenix.internal.jni.CoreConnectionRequestedCallbackListener
import com.sytenix.internal.jni.CoreConnectionStatusChangedCallbackListener
import com.sytenix.internal.jni.CoreDisconnectionRequestedCallbackListener
import com.sytenix.internal.jni.CoreDynamicEntityDataSource
import com.sytenix.internal.jni.CoreDynamicEntityObservationPurgedCallbackListener
import com.sytenix.internal.jni.CoreDynamicEntityObservationReceivedCallbackListener
import com.sytenix.internal.jni.CoreDynamicEntityPurgedCallbackListener
import com.sytenix.internal.jni.CoreDynamicEntityReceivedCallbackListener
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreLoadRequestedCallbackListener
import com.sytenix.internal.platformextensions.createCoreDictionary
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * An abstract base class for handling real-time dynamic entity data sources.
 *
 * The DynamicEntityDataSource class serves as a common abstract base class for managing
 * dynamic entity data sources. A dynamic entity represents a feature modeled on a real-time,
 * continually changing data source. These entities have unique identifiers and are characterized
 * by continuously changing data attributes and geometries, such as a GPS-tracked mobile asset or
 * a weather event.
 */
sealed class DynamicEntityDataSource(internal val coreDynamicEntityDataSource: CoreDynamicEntityDataSource) : Loadable {

    /**
     * Load status, load, retry and cancel are all delegated to this wrapper around the core
     * object.
     */
    private val loadableImpl = LoadableImplWithCore(coreDynamicEntityDataSource)

    /**
     * The current connection error of the data source converted to its public form, if any.
     */
    private val connectionError: Throwable?
        get() = coreDynamicEntityDataSource.connectionError?.convertToPublic()

    /**
     * Seeded from the core status and error at construction, before the status listener is
     * registered in init. After that, only the status-changed callback updates it.
     */
    private val _connectionStatus: MutableStateFlow<ConnectionStatus> = MutableStateFlow(
        coreDynamicEntityDataSource.connectionStatus.toConnectionStatusWithError(connectionError)
    )

    /**
     * The connection status of the data source which provides insights into the availability of
     * real-time data streams. A new value is emitted whenever the connection status of the data
     * source changes.
     */
    public val connectionStatus: StateFlow<ConnectionStatus> = _connectionStatus.asStateFlow()

    /**
     * Connection status changed event listener. Invoked when the connection status corresponding
     * to this data source changes.
     */
    private val connectionStatusChangedEventCallbackListener =
        CoreConnectionStatusChangedCallbackListener { status ->
            _connectionStatus.value = status.toConnectionStatusWithError(connectionError)
        }

    /**
     * With replay 0, an event raised while nothing is collecting is lost. A collector that is
     * already subscribed gets an effectively unbounded buffer, so DROP_OLDEST only applies past
     * Int.MAX_VALUE pending items. The same buffer setup is used for every event flow below.
     */
    private val _connectionRequestedEvent = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * The request to connect to the service has been made to the service using the current
     * connection properties. This provides an opportunity to provide the service connection
     * credentials. The [setConnectionStatusAndError] method should be later called to acknowledge
     * or reject the connection request.
     */
    internal val connectionRequestedEvent: SharedFlow<Unit> = _connectionRequestedEvent.asSharedFlow()

    /**
     * Connection requested event listener.
     * See [connectionRequestedEvent] for more details.
     */
    private val connectionRequestedEventCallbackListener =
        CoreConnectionRequestedCallbackListener {
            // tryEmit does not suspend, so it can be called from the core callback. With an
            // unbounded DROP_OLDEST buffer it does not fail, so its result is ignored.
            _connectionRequestedEvent.tryEmit(Unit)
        }

    private val _disconnectionRequestedEvent = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * The request to disconnect to the service is made to the service. This provides an
     * opportunity to disconnect using specific tokens.
     */
    internal val disconnectionRequestedEvent: SharedFlow<Unit> = _disconnectionRequestedEvent.asSharedFlow()

    /**
     * Disconnection requested event listener.
     * See [disconnectionRequestedEvent] for more details.
     */
    private val disconnectionRequestedEventCallbackListener =
        CoreDisconnectionRequestedCallbackListener {
            _disconnectionRequestedEvent.tryEmit(Unit)
        }

    /**
     * Each purged observation is converted with a non-null assertion. A null conversion throws
     * inside the core callback rather than emitting.
     */
    private val _dynamicEntityObservationPurgedEvent = MutableSharedFlow<DynamicEntityObservationInfo>(
        replay = 0,
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * This event is emitted when an existing observation is purged from the data source.
     */
    public val dynamicEntityObservationPurgedEvent: SharedFlow<DynamicEntityObservationInfo> =
        _dynamicEntityObservationPurgedEvent.asSharedFlow()

    /**
     * Dynamic entity observation purged event listener.
     * See [dynamicEntityObservationPurgedEvent] for more details.
     */
    private val dynamicEntityObservationPurgedEventCallbackListener =
        CoreDynamicEntityObservationPurgedCallbackListener { info ->
            _dynamicEntityObservationPurgedEvent.tryEmit(DynamicEntityObservationInfo.Factory.convertToPublic(info)!!)
        }

    private val _dynamicEntityObservationReceivedEvent = MutableSharedFlow<DynamicEntityObservationInfo>(
        replay = 0,
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * This event is emitted when a new observation is added to the data source.
     */
    public val dynamicEntityObservationReceivedEvent: SharedFlow<DynamicEntityObservationInfo> =
        _dynamicEntityObservationReceivedEvent.asSharedFlow()

    /**
     * Dynamic entity observation received event listener.
     * See [dynamicEntityObservationReceivedEvent] for more details.
     */
    private val dynamicEntityObservationReceivedEventCallbackListener =
        CoreDynamicEntityObservationReceivedCallbackListener { info ->
            _dynamicEntityObservationReceivedEvent.tryEmit(DynamicEntityObservationInfo.Factory.convertToPublic(info)!!)
        }

    private val _dynamicEntityPurgedEvent = MutableSharedFlow<DynamicEntityInfo>(
        replay = 0,
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * This event is emitted when a previously observed dynamic entity is removed from the
     * data source.
     */
    public val dynamicEntityPurgedEvent: SharedFlow<DynamicEntityInfo> = _dynamicEntityPurgedEvent.asSharedFlow()

    /**
     * Dynamic entity purged event listener.
     * See [dynamicEntityPurgedEvent] for more details.
     */
    private val dynamicEntityPurgedEventCallbackListener =
        CoreDynamicEntityPurgedCallbackListener { info ->
            _dynamicEntityPurgedEvent.tryEmit(DynamicEntityInfo.Factory.convertToPublic(info)!!)
        }

    private val _dynamicEntityReceivedEvent = MutableSharedFlow<DynamicEntityInfo>(
        replay = 0,
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * This event is emitted when a dynamic entity has been discovered by the data source, but the
     * entity has not been seen before.
     */
    public val dynamicEntityReceivedEvent: SharedFlow<DynamicEntityInfo> = _dynamicEntityReceivedEvent.asSharedFlow()

    /**
     * Dynamic entity received event listener.
     * See [dynamicEntityReceivedEvent] for more details.
     */
    private val dynamicEntityReceivedEventCallbackListener =
        CoreDynamicEntityReceivedCallbackListener { info ->
            _dynamicEntityReceivedEvent.tryEmit(DynamicEntityInfo.Factory.convertToPublic(info)!!)
        }

    private val _loadRequestedEvent = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * The request to load the data source is made to the service. This provides an opportunity
     * to provide the service load credentials. The [setLoadInfoAndError] method should be later
     * called to acknowledge or reject the load request. The [cancelLoad] method can be used
     * to cancel any active or pending retry load request.
     */
    internal val loadRequestedEvent: SharedFlow<Unit> = _loadRequestedEvent.asSharedFlow()

    /**
     * Load requested event listener.
     * See [loadRequestedEvent] for more details.
     */
    private val loadRequestedEventCallbackListener =
        CoreLoadRequestedCallbackListener {
            _loadRequestedEvent.tryEmit(Unit)
        }

    /**
     * Registers every listener with the core object. This block must stay below the listener
     * properties, which are initialized in declaration order. The listeners are held in fields, so
     * a reference to each lives as long as this object.
     */
    init {
        coreDynamicEntityDataSource.apply {
            setConnectionStatusChangedEventCallback(connectionStatusChangedEventCallbackListener)
            setConnectionRequestedEventCallback(connectionRequestedEventCallbackListener)
            setDisconnectionRequestedEventCallback(disconnectionRequestedEventCallbackListener)
            setDynamicEntityObservationPurgedEventCallback(
                dynamicEntityObservationPurgedEventCallbackListener
            )
            setDynamicEntityObservationReceivedEventCallback(
                dynamicEntityObservationReceivedEventCallbackListener
            )
            setDynamicEntityPurgedEventCallback(dynamicEntityPurgedEventCallbackListener)
            setDynamicEntityReceivedEventCallback(dynamicEntityReceivedEventCallbackListener)
            setLoadRequestedEventCallback(loadRequestedEventCallbackListener)
        }
    }

    /**
     * Manually add an observation to the data source.
     *
     * @param geometry The geometry of the observation.
     * @param attributes The attributes of the observation.
     */
    public fun addObservation(geometry: Geometry?, attributes: Map<String, Any>) {
        // A null geometry is passed to the core as null. Attributes become a dictionary with
        // string keys and variant values.
        coreDynamicEntityDataSource.addObservation(
            geometry?.coreGeometry,
            attributes.createCoreDictionary(CoreElementType.STRING, CoreElementType.VARIANT)
        )
    }

    /**
     * Cancels any active or pending retry load request.
     */
    public override fun cancelLoad() {
        // Delegated to the shared loadable implementation.
        loadableImpl.cancelLoad()
    }

    /**
     * Asynchronously establish a connection to the feed. It is an error if the feed is already
     * connected, in which case the [disconnect] method can be used to disconnect first.
     */
    public suspend fun connect(): Result<Unit> {
        // runCatching also catches CancellationException, so it is picked out of the result below.
        // Any other failure, including a null task from the non-null assertion, comes back as a
        // failed Result.
        val result = runCatching {
            // The awaited value is discarded and Unit returned, so success carries no payload.
            CoreTaskWrapper.Factory.convertToPublic(coreDynamicEntityDataSource.connectAsync())!!.await<Unit>()
            Unit
        }
        // Cancellation is propagated rather than reported as a failed result.
        val e = result.exceptionOrNull()
        if (e is CancellationException) throw e
        return result
    }

    /**
     * Delete the dynamic entity from the data source.
     *
     * @param entityId Dynamic entity ID.
     */
    public suspend fun deleteEntity(entityId: String): Result<Unit> {
        val result = runCatching {
            CoreTaskWrapper.Factory.convertToPublic(coreDynamicEntityDataSource.deleteEntityAsync(entityId))!!.await<Unit>()
            Unit
        }
        val e = result.exceptionOrNull()
        // Same cancellation rule as connect: rethrow cancellation, return every other failure.
        if (e is CancellationException) throw e
        return result
    }

    /**
     * Asynchronously tear down the feed. It is an error if the service is already disconnected,
     * in which case the [connect] method can be used to connect first.
     */
    public suspend fun disconnect(): Result<Unit> {
        val result = runCatching {
            CoreTaskWrapper.Factory.convertToPublic(coreDynamicEntityDataSource.disconnectAsync())!!.await<Unit>()
            Unit
        }
        val e = result.exceptionOrNull()
        // Same cancellation rule as connect.
        if (e is CancellationException) throw e
        return result
    }

    /**
     * The load status of the data source.
     */
    public override val loadStatus: StateFlow<LoadStatus>
        get() = loadableImpl.loadStatus

    /**
     * The maximum number of times attempts to reconnect will be made.
     */
    public var maximumReconnectionAttempts: Int
        get() = coreDynamicEntityDataSource.maximumReconnectionAttempts
        set(value) {
            // Passed straight to the core with no range check here.
            coreDynamicEntityDataSource.maximumReconnectionAttempts = value
        }

    /**
     * The interval to wait before making an attempt to reconnect the source.
     */
    public var reconnectionInterval: Double
        get() = coreDynamicEntityDataSource.reconnectionInterval
        set(value) {
            // Passed straight to the core with no range check here.
            coreDynamicEntityDataSource.reconnectionInterval = value
        }

    /**
     * Holds the public purge options once they have been converted from the core object.
     */
    private lateinit var _purgeOptions: DynamicEntityDataSourcePurgeOptions

    /**
     * Control how long to wait before purging tracks.
     * Converted from the core purge options on first access and cached afterwards.
     */
    public val purgeOptions: DynamicEntityDataSourcePurgeOptions
        get() {
            // The core options are converted only on the first read. Later reads return the same
            // instance without reading the core again.
            if (!::_purgeOptions.isInitialized) {
                _purgeOptions = DynamicEntityDataSourcePurgeOptions.Factory.convertToPublic(
                    coreDynamicEntityDataSource.purgeOptions
                )!!
            }
            return _purgeOptions
        }

    /**
     * Asynchronously loads the data source.
     */
    public override suspend fun load(): Result<Unit> {
        // Delegated to the shared loadable implementation. Its result is returned as is.
        return loadableImpl.load()
    }

    /**
     * Asynchronously purge all feed observations.
     */
    public suspend fun purgeAll(): Result<Unit> {
        val result = runCatching {
            CoreTaskWrapper.Factory.convertToPublic(coreDynamicEntityDataSource.purgeAllAsync())!!.await<Unit>()
            Unit
        }
        val e = result.exceptionOrNull()
        // Same cancellation rule as connect.
        if (e is CancellationException) throw e
        return result
    }

    /**
     * Asynchronously queries temporal observations for the specified dynamic entities from a data
     * source.
     *
     * @param parameters Parameters specifying query parameters.
     */
    public suspend fun queryDynamicEntities(parameters: DynamicEntityQueryParameters): Result<DynamicEntityQueryResult> {
        val result = runCatching {
            // The await converter turns the core element into the public query result. If that
            // conversion yields null, the non-null assertion throws inside runCatching and is
            // returned as a failure.
            CoreTaskWrapper.Factory.convertToPublic(
                coreDynamicEntityDataSource.queryDynamicEntitiesAsync(parameters.coreDynamicEntityQueryParameters)
            )!!
                .await { coreElement ->
                    DynamicEntityQueryResult.Factory.convertToPublic(coreElement.valueAsDynamicEntityQueryResult)!!
                }
        }
        val e = result.exceptionOrNull()
        // Same cancellation rule as connect.
        if (e is CancellationException) throw e
        return result
    }

    /**
     * Retry a previously failed or cancelled load request.
     */
    public override suspend fun retryLoad(): Result<Unit> {
        // Delegated to the shared loadable implementation.
        return loadableImpl.retryLoad()
    }

    /**
     * Sets the connection status and connection error of the data source.
     *
     * @param status The new connection status.
     * @param statusCode A status code associated with the status being set.
     *
     * @see connectionStatus
     * @see ConnectionStatus
     */
    internal fun setConnectionStatusAndError(status: ConnectionStatus, statusCode: Int) {
        // Only Failed and Connecting carry an error. Failed passes its connectionError and
        // Connecting passes its previousConnectionError. Every other status passes null, so no
        // error is sent with it.
        val e: Throwable? = when (status) {
            is ConnectionStatus.Failed -> status.connectionError
            is ConnectionStatus.Connecting -> status.previousConnectionError
            else -> null
        }
        // This overload sends a status code and has no reconnect request. The overload below takes
        // a reconnect flag instead.
        coreDynamicEntityDataSource.setConnectionStatusAndError(status.coreConnectionStatus, statusCode, e)
    }

    /**
     * Sets the connection status and connection error of the data source.
     *
     * @param status The new connection status.
     * @param reconnect If true, indicates a request to begin reconnection.
     *
     * @see connectionStatus
     * @see ConnectionStatus
     */
    internal fun setConnectionStatusAndError(status: ConnectionStatus, reconnect: Boolean) {
        val e: Throwable? = when (status) {
            is ConnectionStatus.Failed -> status.connectionError
            is ConnectionStatus.Connecting -> status.previousConnectionError
            else -> null
        }
        // Pass reconnect = true to ask the core to begin reconnecting after this status is set.
        coreDynamicEntityDataSource.setConnectionStatusAndErrorWithReconnect(
            status.coreConnectionStatus, e, reconnect
        )
    }

    /**
     * Sets feed information.
     *
     * @param dynamicEntityDataSourceInfo Information associated with the data.
     * @param userDefinedError Optional error to associate with the data source.
     */
    internal fun setLoadInfoAndError(dynamicEntityDataSourceInfo: DynamicEntityDataSourceInfo?, userDefinedError: Any?) {
        // A null info is passed to the core as null. The error is passed unchanged.
        coreDynamicEntityDataSource.setLoadInfoAndError(
            dynamicEntityDataSourceInfo?.coreDynamicEntityDataSourceInfo,
            userDefinedError
        )
    }

    /**
     * Get corresponding [DynamicEntityDataSourceType] object.
     */
    internal val objectType: DynamicEntityDataSourceType
        get() = DynamicEntityDataSourceType.Factory.convertToPublic(coreDynamicEntityDataSource.objectType)

    /**
     * Companion factory used to build public data source instances.
     */
    public object Factory : DynamicEntityDataSourceFactory()
}
