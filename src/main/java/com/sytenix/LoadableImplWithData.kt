package com.sytenix

import com.sytenix.http.internal.portal.PortalGroupRequest
import com.sytenix.http.internal.portal.PortalUserRequest
import com.sytenix.httpcore.BaseRequest
import com.sytenix.mapping.ArcGISAuthenticationMode
import com.sytenix.portal.Portal
import com.sytenix.portal.PortalGroupLoadableData
import com.sytenix.portal.PortalUserLoadableData
import java.io.Closeable
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json

/**
 * A class used to load data of type [T]. When [load] is invoked, the raw data will be fetched using
 * [fetcher] and then used to create a new instance of [T] via [creator].
 *
 * **Note:** This can be used for any type of data; the companion creates instances for portal
 * groups and users.
 *
 * @param initialLoadableState Initial status of loading the data.
 * @param fetcher Fetches the raw data for this class. Upon success, data will be passed to [creator].
 * @param creator Given the raw data for this loadable, creates an instance of [T] by parsing the data.
 */
internal class LoadableImplWithData<T : Any>(
    initialLoadableState: LoadStatus = LoadStatus.NotLoaded,
    fetcher: Fetcher? = null,
    creator: ((String) -> T)? = null,
) : Loadable {
    private val _loadStatus: MutableStateFlow<LoadStatus> = MutableStateFlow(initialLoadableState)

    /**
     * The status of loading the data represented by this class.
     */
    override val loadStatus: StateFlow<LoadStatus> = _loadStatus.asStateFlow()

    /**
     * A mutex lock used during data loading to avoid duplicate loading.
     */
    private val mutex = Mutex()

    /**
     * The loadable data represented by this class, if it has been loaded.
     */
    private var loadableData: T? = null

    /**
     * Fetches the raw data for this class. Upon success, data will be passed to [creator].
     *
     * `null` when no data source was provided during construction.
     */
    private val fetcher: Fetcher? = fetcher

    /**
     * Given the raw data for this loadable, creates an instance of [T] by parsing the data.
     *
     * `null` when no data source was provided during construction.
     */
    private val creator: ((String) -> T)? = creator

    /**
     * Creates a persistently loaded [LoadableImplWithData] with the [loadData].
     */
    constructor(loadData: T) : this(LoadStatus.Loaded) {
        // There is no fetcher or creator, but the status is Loaded, so load() and retryLoad()
        // return success without fetching.
        loadableData = loadData
    }

    /**
     * Creates a [LoadableImplWithData] that can be loaded asynchronously.
     *
     * @param request Request off which [fetcher] will be created.
     */
    constructor(
        initialLoadStatus: LoadStatus = LoadStatus.NotLoaded,
        request: BaseRequest,
        initialLoadableData: T? = null,
        creator: ((String) -> T),
    ) : this(initialLoadStatus, ResponseFetcher(request), creator) {
        // The initial data is kept whatever the initial status. getOrNull() can return it while
        // still NotLoaded, and a later load replaces it.
        if (initialLoadableData != null)
            loadableData = initialLoadableData
    }

    /**
     * Loads this data.
     *
     * If the data has not been loaded before, this will download the raw data and then create
     * an instance of [T] using [creator] by parsing the raw data.
     *
     * @return A [Result] that is a success if the data has been loaded successfully, or a failure
     * if the loading process failed with an exception.
     *
     * @see cancelLoad
     * @see loadStatus
     * @see retryLoad
     */
    override suspend fun load(): Result<Unit> {
        try {
            // if the data has already been loaded before return immediately
            when (val loadStatusValue = loadStatus.value) {
                is LoadStatus.Loaded -> return Result.success(Unit)
                is LoadStatus.FailedToLoad -> return Result.failure(loadStatusValue.error)
                // if currently loading, do not return until the load completes
                is LoadStatus.Loading -> {
                    // Suspends until the status is Loaded or FailedToLoad, whichever the loading
                    // caller sets.
                    loadStatus.first { it.isTerminal() }
                    return when (val status = loadStatus.value) {
                        is LoadStatus.FailedToLoad -> Result.failure(status.error)
                        is LoadStatus.Loaded -> Result.success(Unit)
                        else -> error("load status expected to be Loaded or FailedToLoad")
                    }
                }

                is LoadStatus.NotLoaded -> {
                    // If the status has reached this point, that means that the first attempt of loading
                    // the data has not yet been done, so proceed to load the data.
                }
            }
            // Several callers may pass the NotLoaded check at once. The lock lets only one fetch,
            // and the others return the result it left once they get the lock.
            return mutex.withLock {
                // If loading finished while waiting for the lock, return its result
                if (loadStatus.value != LoadStatus.NotLoaded) {
                    when (val currentStatus = loadStatus.value) {
                        // If the load status was failed, return the error from this item
                        is LoadStatus.FailedToLoad -> Result.failure(currentStatus.error)

                        // If the status is loaded, return without doing anything.
                        is LoadStatus.Loaded -> Result.success(Unit)
                        else -> {
                            error("load status expected to be Loaded or FailedToLoad")
                        }
                    }
                } else {
                    // Loading is set inside the lock, so callers arriving later wait on the status
                    // flow instead of queueing on the mutex.
                    updateStatus(LoadStatus.Loading)
                    // A missing fetcher or creator throws here. The outer catch turns that into
                    // FailedToLoad.
                    val fetcher = fetcher ?: error("load status fetcher should not be null")
                    val fetched = try {
                        fetcher.fetch()
                    } catch (e: CancellationException) {
                        updateStatus(LoadStatus.FailedToLoad(e))
                        throw e
                    }
                    val newInstance = fetched
                        .mapCatching { creator?.invoke(it) ?: error("loadable creator must not be null") }
                        .getOrElse {
                            updateStatus(LoadStatus.FailedToLoad(it))
                            // Pass on the CancellationException to enable cooperative cancelation.
                            if (it is CancellationException) {
                                throw it
                            }
                            return@withLock Result.failure(it)
                        }
                    loadableData = newInstance
                    updateStatus(LoadStatus.Loaded)
                    Result.success(Unit)
                }
            }
        } catch (e: Throwable) {
            // Pass on the CancellationException to enable cooperative cancelation.
            if (e is CancellationException) {
                throw e
            }
            // This records errors thrown outside the fetch result, such as those from error(), as
            // the load failure.
            updateStatus(LoadStatus.FailedToLoad(e))
            return Result.failure(e)
        }
    }

    /**
     * Retries loading of the data that failed to load. Does nothing if this data is already loaded.
     *
     * This is only applicable when the load status is in the [LoadStatus.FailedToLoad] state.
     */
    override suspend fun retryLoad(): Result<Unit> {
        try {
            when (loadStatus.value) {
                is LoadStatus.Loaded -> return Result.success(Unit)
                // If currently loading, do not return until the load completes.
                is LoadStatus.Loading -> {
                    loadStatus.first { it.isTerminal() }
                    return when (val status = loadStatus.value) {
                        is LoadStatus.FailedToLoad -> Result.failure(status.error)
                        is LoadStatus.Loaded -> Result.success(Unit)
                        else -> error("load status expected to be Loaded or FailedToLoad")
                    }
                }

                is LoadStatus.NotLoaded,
                is LoadStatus.FailedToLoad -> {
                    // If the status has reached this point, the data has not been loaded yet or failed
                    // to load, so proceed to load the data.
                }
            }
            // Unlike load(), a FailedToLoad status is reloaded here. Only Loaded or Loading skips
            // the fetch.
            return mutex.withLock {
                // If loading finished while waiting for the lock, return its result
                if (loadStatus.value != LoadStatus.NotLoaded &&
                    loadStatus.value !is LoadStatus.FailedToLoad
                ) {
                    when (val currentStatus = loadStatus.value) {
                        // If the load status was failed, return the error from this item
                        is LoadStatus.FailedToLoad -> Result.failure(currentStatus.error)

                        // If the status is loaded, return without doing anything.
                        is LoadStatus.Loaded -> Result.success(Unit)
                        else -> {
                            error("load status expected to be Loaded or FailedToLoad")
                        }
                    }
                } else {
                    // The earlier failure is replaced by Loading, so waiters block until this
                    // retry ends.
                    updateStatus(LoadStatus.Loading)
                    val fetcher = fetcher ?: error("load status fetcher should not be null")
                    val fetched = try {
                        fetcher.fetch()
                    } catch (e: CancellationException) {
                        updateStatus(LoadStatus.FailedToLoad(e))
                        throw e
                    }
                    val newInstance = fetched
                        .mapCatching { creator?.invoke(it) ?: error("loadable creator must not be null") }
                        .getOrElse {
                            updateStatus(LoadStatus.FailedToLoad(it))
                            // Pass on the CancellationException to enable cooperative cancelation.
                            if (it is CancellationException) {
                                throw it
                            }
                            return@withLock Result.failure(it)
                        }
                    loadableData = newInstance
                    updateStatus(LoadStatus.Loaded)
                    Result.success(Unit)
                }
            }
        } catch (e: Throwable) {
            // Pass on the CancellationException to enable cooperative cancelation.
            if (e is CancellationException) {
                throw e
            }
            updateStatus(LoadStatus.FailedToLoad(e))
            return Result.failure(e)
        }
    }

    /**
     * Updates the [loadStatus] using this class' [_loadStatus].
     *
     * @param newLoadStatus the new status
     */
    private fun updateStatus(newLoadStatus: LoadStatus) {
        _loadStatus.value = newLoadStatus
    }

    /**
     * Cancels any ongoing or pending loading operation.
     *
     * @see load
     */
    override fun cancelLoad() {
        // This has no effect when there is no fetcher.
        fetcher?.cancel()
    }

    /**
     * Returns the [loadableData] if it is available.
     *
     * @return the internal data member if it is available, otherwise null
     */
    fun getOrNull(): T? {
        // This is null until a load succeeds, unless data was supplied at construction.
        return loadableData
    }

    /**
     * Fetches a data of type [String].
     */
    interface Fetcher {
        /**
         * Fetches the data.
         *
         * @return the fetched string wrapped in a [Result]
         * @see cancel
         */
        suspend fun fetch(): Result<String>

        /**
         * A way to cancel the fetching. If there is no ongoing request, this method has no effect.
         */
        fun cancel()
    }

    /**
     * Executes a request, and converts the body of its response into a [String].
     */
    class ResponseFetcher(
        request: BaseRequest
    ) : Fetcher {
        /**
         * This holds the request with a replaceable cancel handler, which awaitCancellation sets
         * while a fetch is in progress.
         */
        class CancellableRequest(val request: BaseRequest) {
            /**
             * Invoked when the [cancel] method is called.
             */
            var onCancelRequest: () -> Unit = {}

            fun cancel() = onCancelRequest()
        }

        /**
         * A pending request that can be cancelled.
         */
        private val pendingRequest = CancellableRequest(request)

        /**
         * Suspends until [CancellableRequest.cancel] is called on this request.
         */
        private suspend fun CancellableRequest.awaitCancellation() {
            // Suspends until cancel() runs the handler installed here. If this coroutine is
            // cancelled first, the handler is reset to a no-op so a later cancel() cannot resume a
            // finished continuation. A cancel() made before this handler is installed runs the
            // empty default and is not remembered.
            return suspendCancellableCoroutine { cOuterCall ->
                onCancelRequest = {
                    onCancelRequest = {}
                    cOuterCall.resume(Unit)
                }
                cOuterCall.invokeOnCancellation {
                    onCancelRequest = {}
                }
            }
        }

        override fun cancel() {
            pendingRequest.cancel()
        }

        /**
         * Cancelling through cancel() ends this call with a Result.failure holding a
         * CancellationException. Cancellation of the caller's own coroutine is rethrown.
         * rethrowCancellationException is how the two cases are told apart.
         */
        override suspend fun fetch(): Result<String> {
            // Cleared when the request is cancelled through [cancel], so that the resulting
            // cancellation is returned as a failure instead of being rethrown.
            var rethrowCancellationException = true
            return try {
                coroutineScope {
                    // Start a new job that cancels this scope, and with it the request, once
                    // the pending request is cancelled.
                    val cancellationJob = launch(Dispatchers.IO) {
                        // Suspend this coroutine so that it does not complete until the request call is cancelled.
                        pendingRequest.awaitCancellation()

                        // This must be set before cancelling the scope, so the catch below reports
                        // a failure instead of rethrowing.
                        rethrowCancellationException = false
                        // Cancelling the scope also cancels the HTTP call still running in
                        // execute().
                        this@coroutineScope.cancel("Network request has been cancelled: ${pendingRequest.request.url}")
                    }

                    val response = ArcGISEnvironment.arcGISHttpClient
                        .execute(pendingRequest.request, ArcGISAuthenticationMode.Allowed)
                    val result = try {
                        // A missing body becomes an empty string rather than a failure.
                        // mapCatching would wrap a CancellationException into the Result, so it is
                        // rethrown here to let the scope's cancellation propagate. The finally
                        // block closes the response in every case.
                        response.mapCatching { r -> r.body?.string() ?: "" }.also {
                            val error = it.exceptionOrNull()
                            if (error is CancellationException) {
                                throw error
                            }
                        }
                    } finally {
                        (response.getOrNull() as Closeable?)?.close()
                    }
                    // The watcher job only finishes when the request is cancelled. Without this
                    // call, coroutineScope would wait on it forever after a normal response.
                    cancellationJob.cancel()
                    result
                }
            } catch (e: Throwable) {
                if (e is CancellationException && rethrowCancellationException) {
                    throw e
                }
                Result.failure(e)
            }
        }
    }

    companion object {

        private val json = Json {
            // Response JSON may hold fields the data classes do not declare. Without this setting,
            // decoding would throw and the load would end as FailedToLoad.
            ignoreUnknownKeys = true
        }

        fun createForPortalGroup(
            baseUrl: String,
            groupId: String,
            initialLoadableData: PortalGroupLoadableData? = null,
            loadStatus: LoadStatus = LoadStatus.NotLoaded,
        ): LoadableImplWithData<PortalGroupLoadableData> {
            val request = PortalGroupRequest(baseUrl, groupId)
            return LoadableImplWithData(
                loadStatus,
                request,
                initialLoadableData
            ) {
                json.decodeFromString(PortalGroupLoadableData.serializer(), it)
            }
        }

        /**
         * Unlike createForPortalGroup, the status always starts NotLoaded.
         */
        fun createForPortalUser(
            baseUrl: String,
            user: String,
            initialLoadableData: PortalUserLoadableData? = null
        ): LoadableImplWithData<PortalUserLoadableData> {
            val request = PortalUserRequest(baseUrl, user)
            return LoadableImplWithData(
                LoadStatus.NotLoaded,
                request,
                initialLoadableData
            ) {
                json.decodeFromString(PortalUserLoadableData.serializer(), it)
            }
        }

        /**
         * The status is NotLoaded even though data is given, so load() still fetches the group and
         * replaces loadableData.
         */
        fun createWithPortalGroupLoadableData(
            loadableData: PortalGroupLoadableData,
            portal: Portal
        ): LoadableImplWithData<PortalGroupLoadableData> {
            return createForPortalGroup(
                portal.url,
                loadableData.id,
                loadableData,
                LoadStatus.NotLoaded
            )
        }
    }
}
