package com.sytenix.httpcore

import com.sytenix.ArcGISEnvironment
import com.sytenix.http.internal.HttpClientImpl
import com.sytenix.http.internal.RtcRequest
import com.sytenix.httpcore.internal.AuthenticationDispatcher
import com.sytenix.httpcore.internal.HttpClient
import com.sytenix.httpcore.internal.NetworkAuthenticationResettable
import com.sytenix.httpcore.internal.WebSocket
import com.sytenix.httpcore.internal.convertToPublic
import com.sytenix.httpcore.internal.toHttpClientRequest
import com.sytenix.mapping.ArcGISAuthenticationMode
import com.sytenix.mapping.ClientRequestSender
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import okio.buffer
import okio.sink

/**
 * Streams the body to the file in chunks of up to 8192 bytes. It reports the total as null when
 * the content length is unknown or negative.
 */
internal suspend fun Response.Body.downloadToFile(destinationFile: File, progressListener: ((Long?, Long) -> Unit)?) {
    withContext(Dispatchers.IO) {
        source().use { input ->
            destinationFile.sink().use { fileSink ->
                fileSink.buffer().use { output ->
                    val totalBytesOrNull = contentLength()?.takeIf { it >= 0L }
                    var totalBytesRead = 0L
                    while (true) {
                        // Suspends once per chunk so that cancellation can stop the download.
                        yield()
                        val bytesRead = input.read(output.buffer, 8192L)
                        if (bytesRead < 0L) {
                            break
                        }
                        totalBytesRead += bytesRead
                        // Writes full buffered segments to the file as the download runs. The rest
                        // is flushed when the sink closes.
                        output.emitCompleteSegments()
                        progressListener?.invoke(totalBytesOrNull, totalBytesRead)
                    }
                }
            }
        }
    }
}

/**
 * Reads the body without consuming it when its length is at most 1500 bytes or unknown.
 */
internal fun Response.getDataIfFailureResponse(): ByteArray? =
    if ((body?.contentLength() ?: -1L) <= 1500L) getDataNoConsume() else null

/**
 * Peeking leaves the body unread for later consumers.
 */
private fun Response.getDataNoConsume(): ByteArray? =
    body?.let { responseBody ->
        responseBody.source().peek().use { peekedSource -> peekedSource.readByteArray() }
    }

/**
 * Only RTC requests consume the response body.
 */
internal val BaseRequest.shouldConsume: Boolean
    get() = this is RtcRequest

/**
 * A client for sending HTTP requests and receiving HTTP responses. The contents of the
 * responses can be cached.
 */
public class ArcGISHttpClient private constructor(
    builder: Builder,
) : Closeable {

    /**
     * Builder class to facilitate creation of [ArcGISHttpClient] instances.
     * Supports configuring timeouts and caching. A client with default values can be
     * constructed with the default constructor.
     */
    public class Builder internal constructor(
        httpClient: HttpClient? = null,
        authenticationDispatcher: AuthenticationDispatcher? = null
    ) {

        internal val userInterceptors = mutableListOf<Interceptor>()

        // default cache configuration (location is in the default temp folder)
        private var cacheDirectory: File = DEFAULT_HTTP_CACHE_LOCATION

        // max cache size of 100 MB
        private var cacheMaxSize: Long = DEFAULT_HTTP_CACHE_SIZE

        // default to 60 seconds, 10 seconds and 10 seconds for read, write and connect timeouts
        internal var readTimeout: Duration = READ_TIMEOUT
        internal var writeTimeout: Duration = WRITE_TIMEOUT
        internal var connectTimeout: Duration = CONNECT_TIMEOUT

        internal lateinit var httpClient: HttpClient

        internal lateinit var authenticationDispatcher: AuthenticationDispatcher

        /**
         * Only non-null arguments are assigned, and build() supplies defaults for the rest.
         * Reading either property before build() may throw UninitializedPropertyAccessException.
         */
        init {
            if (httpClient != null) {
                this.httpClient = httpClient
            }
            if (authenticationDispatcher != null) {
                this.authenticationDispatcher = authenticationDispatcher
            }
        }

        /**
         * Adds an interceptor to the list of interceptors to use when sending requests.
         */
        public fun interceptor(interceptor: Interceptor): Builder {
            userInterceptors.add(interceptor)
            return this
        }

        /**
         * Set the cache to use for responses.
         *
         * @param directory the directory to use for the cache
         * @param maxSize the maximum size of the cache in bytes
         */
        public fun cache(directory: File, maxSize: Long = DEFAULT_HTTP_CACHE_SIZE): Builder {
            // maxSize is in bytes, and zero or negative values throw IllegalArgumentException. The
            // default is 100 * 1024 * 1024 = 104,857,600 bytes.
            require(maxSize > 0) { "Cache size must be greater than 0." }
            cacheDirectory = directory
            cacheMaxSize = maxSize
            return this
        }

        /**
         * Sets the number of bytes the HTTP cache should use on disk, using the default cache location.
         */
        public fun cache(maxSize: Long): Builder {
            require(maxSize > 0) { "Cache size must be greater than 0." }
            // This resets the directory to the default, discarding any directory set by an earlier
            // cache(directory, maxSize) call.
            cacheDirectory = DEFAULT_HTTP_CACHE_LOCATION
            cacheMaxSize = maxSize
            return this
        }

        /**
         * Sets the default connect timeout for new connections. The value must be greater than 0
         * when converted to milliseconds.
         */
        public fun connectTimeout(timeout: Duration): Builder {
            // The check uses whole milliseconds, so sub-millisecond values fail even when
            // positive. For example, 500.microseconds becomes 0 ms and is rejected, while 1.5 ms
            // becomes 1 ms and is accepted.
            require(timeout.inWholeMilliseconds > 0) { "Connect timeout must be greater than 0." }
            connectTimeout = timeout
            return this
        }

        /**
         * Sets the default read timeout for new connections. The value must be greater than 0
         * when converted to milliseconds.
         */
        public fun readTimeout(timeout: Duration): Builder {
            require(timeout.inWholeMilliseconds > 0) { "Read timeout must be greater than 0." }
            readTimeout = timeout
            return this
        }

        /**
         * Sets the default write timeout for new connections. The value must be greater than 0
         * when converted to milliseconds.
         */
        public fun writeTimeout(timeout: Duration): Builder {
            require(timeout.inWholeMilliseconds > 0) { "Write timeout must be greater than 0." }
            writeTimeout = timeout
            return this
        }

        /**
         * The dispatcher is filled in first because a newly created HttpClient needs it. An
         * injected HttpClient is used as is, and the cache and timeout settings only shape a
         * client created here.
         */
        internal fun build(): ArcGISHttpClient {
            if (!::authenticationDispatcher.isInitialized) {
                this.authenticationDispatcher = AuthenticationDispatcher()
            }
            if (!::httpClient.isInitialized) {
                this.httpClient = createHttpClient(authenticationDispatcher, userInterceptors)
            }
            return ArcGISHttpClient(this)
        }

        private fun createHttpClient(
            authenticationDispatcher: AuthenticationDispatcher,
            userInterceptors: List<Interceptor>
        ): HttpClient {
            return HttpClientImpl.Builder(authenticationDispatcher, userInterceptors)
                .cache(cacheDirectory, cacheMaxSize)
                .readTimeout(readTimeout)
                .writeTimeout(writeTimeout)
                .connectTimeout(connectTimeout)
                .build()
        }

        /**
         * DEFAULT_HTTP_CACHE_LOCATION is computed once, when the companion is first initialized,
         * from the temp folder at that moment. Later changes to the temp folder do not move it.
         */
        public companion object {

            /**
             * The name of the directory used for caching HTTP responses.
             */
            private const val ARCGIS_HTTP_CACHE_NAME = "sytenix.httpcache"

            /**
             * The location of the HTTP cache in the default temp folder.
             */
            public val DEFAULT_HTTP_CACHE_LOCATION: File = File(ArcGISEnvironment.defaultTempFolder, ARCGIS_HTTP_CACHE_NAME)

            /**
             * The default size of the HTTP cache in bytes.
             */
            public const val DEFAULT_HTTP_CACHE_SIZE: Long = 100 * 1024 * 1024 // 100 MB

            /**
             * The default read timeout for HTTP connections.
             */
            internal val READ_TIMEOUT: Duration = 60.seconds

            /**
             * The default write timeout for HTTP connections.
             */
            internal val WRITE_TIMEOUT: Duration = 10.seconds

            /**
             * The default connect timeout for HTTP connections.
             */
            internal val CONNECT_TIMEOUT: Duration = 10.seconds
        }
    }

    /**
     * Return whether the client has been closed by a call to [close()][close].
     */
    public val isClosed: Boolean get() = _isClosed

    /**
     * This refers to the same object as httpClient, viewed through its WebSocket.Factory
     * interface.
     */
    private val webSocketFactory: WebSocket.Factory

    private val httpClient: HttpClient

    /**
     * Instance of [AuthenticationDispatcher] that gets notified for authentication requests.
     */
    internal val authenticationDispatcher: AuthenticationDispatcher

    /**
     * The cache for the client.
     */
    public val cache: Cache?

    /**
     * The headers added to every request sent by the client.
     */
    internal val additionalHeaders: MutableList<Request.Header>

    /**
     * The read timeout for the client.
     */
    public val readTimeout: Duration

    /**
     * The write timeout for the client.
     */
    public val writeTimeout: Duration

    /**
     * The connect timeout for the client.
     */
    public val connectTimeout: Duration

    /**
     * The user interceptors for the client.
     */
    internal val userInterceptors: List<Interceptor>

    /**
     * Whether the client has been closed by a call to [close()][close].
     */
    private var _isClosed: Boolean = false

    init {
        httpClient = builder.httpClient
        // Any HttpClient handed to the Builder must also implement WebSocket.Factory, or this cast
        // throws ClassCastException and the client is never constructed.
        webSocketFactory = httpClient as WebSocket.Factory
        // A CopyOnWriteArrayList lets headers be added while requests iterate over a snapshot.
        // Entries are appended, so adding a name twice keeps both headers.
        additionalHeaders = CopyOnWriteArrayList()
        // The callback calls back into this client, so clearing the credential store also resets
        // network authentication on the underlying HttpClient, when that client supports it.
        builder.authenticationDispatcher.onNetworkCredentialStoreCleared = {
            // if the credential store is cleared, the network authentication state needs to be cleared
            clearNetworkAuthenticationState()
        }
        authenticationDispatcher = builder.authenticationDispatcher
        cache = httpClient.cache
        readTimeout = builder.readTimeout
        writeTimeout = builder.writeTimeout
        connectTimeout = builder.connectTimeout
        // This is the same list object as the Builder's, so interceptor() calls made on the
        // Builder after build() also appear here.
        userInterceptors = builder.userInterceptors
    }

    /**
     * Closes the client and releases resources.
     */
    override fun close() {
        // The flag is set before delegating, so isClosed reports true even if httpClient.close()
        // throws.
        _isClosed = true
        httpClient.close()
    }

    /**
     * Downloads a file from the given [url] to the given [destinationFile].
     * The [queryParameters] can be used to add query parameters to the request.
     * The [progressListener] can be used to get progress updates.
     *
     * To get a task for the download, see [downloadWithTask].
     */
    public suspend fun download(
        url: String,
        destinationFile: File,
        queryParameters: Iterable<Request.Parameter> = emptyList(),
        progressListener: ((bytesDownloaded: Long, totalBytes: Long) -> Unit)? = null
    ): Result<Unit> {
        val request = Request.builder()
            .url(url)
            .addParameters(queryParameters)
            .build()
        return ClientRequestSender.sendFileRequest(
            url,
            destinationFile.canonicalPath,
            request.toBaseRequest(progressListener)
        )
    }

    /**
     * Downloads a file from the given [url] to the given [destinationFile].
     * The [queryParameters] can be used to add query parameters to the request.
     *
     * @return a [FileDownloadTask] for the download.
     */
    public fun downloadWithTask(
        url: String,
        destinationFile: File,
        queryParameters: Iterable<Request.Parameter> = emptyList(),
    ): FileDownloadTask {
        return FileDownloadTask(
            url,
            destinationFile,
            queryParameters,
        )
    }

    /**
     * Executes an HTTP request and returns the response.
     *
     * @return a [Result] containing the [Response] or the failure.
     */
    public suspend fun execute(request: Request): Result<Response> {
        // Public requests always run with authentication allowed.
        return execute(request.toBaseRequest(), ArcGISAuthenticationMode.Allowed)
    }

    /**
     * An entrypoint to execute a [BaseRequest] with the given [authenticationMode].
     *
     * @return a [Result] containing the [Response]
     */
    internal suspend fun execute(
        request: BaseRequest,
        authenticationMode: ArcGISAuthenticationMode
    ): Result<Response> {
        // Cancellation is rethrown so the calling coroutine is cancelled rather than receiving a
        // failed Result. If the response payload is not a Response, the cast failure is returned
        // as a failure.
        return ClientRequestSender.sendRequest(
            request.url,
            request,
            authenticationMode
        ).fold(onSuccess = { response -> runCatching { response.response as Response } }, onFailure = { cause ->
            if (cause is CancellationException) throw cause
            else Result.failure(cause)
        })
    }

    /**
     * Sends an HTTP request to the server.
     * Headers added to the client are added to the request.
     */
    internal suspend fun fetchResponse(request: BaseRequest): Result<Response> {
        // runCatching also catches CancellationException, so it is checked and rethrown just
        // below.
        val result = runCatching {
            // add the extra headers that the user added
            request.applyAdditionalHeaders(additionalHeaders)
            httpClient.execute(request.toHttpClientRequest()).getOrThrow().convertToPublic(request)
        }
        val exception = result.exceptionOrNull()
        if (exception is CancellationException) {
            // rethrow cancellation so the calling coroutine is cancelled
            throw exception
        }
        return result
    }

    /**
     * Adds a header to the client. The header is added to all requests sent via the client.
     */
    public fun addAdditionalRequestHeader(name: String, value: String) {
        // The header only affects requests that pass through fetchResponse after this call.
        additionalHeaders.add(Request.Header(name, value))
    }

    /**
     * Creates a WebSocket.
     */
    internal fun newWebSocket(
        webSocketUrl: String,
        listener: WebSocket.Listener
    ): WebSocket {
        return webSocketFactory.newWebSocket(webSocketUrl, listener)
    }

    /**
     * Clears the network authentication state of the underlying HTTP client, if it supports it.
     */
    private fun clearNetworkAuthenticationState() {
        (httpClient as? NetworkAuthenticationResettable)?.resetNetworkAuthentication()
    }

    /**
     * Defines the cache behavior for a client.
     */
    public abstract class Cache(directory: File, maxSize: Long) {

        /**
         * Removes all values from the cache.
         */
        @Throws(IOException::class)
        public abstract fun evictAll()
    }

    /**
     * A header with a name and a value.
     */
    public data class Header(val name: String, val value: String)
}
