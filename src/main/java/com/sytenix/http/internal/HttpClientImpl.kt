/*
 * Adapts OkHttp to the HttpClient interface. The builder collects timeouts, cache and
 * interceptors, and the constructor turns them into one OkHttpClient that has its own cookie
 * store. execute runs each request as a cancellable coroutine over an enqueued OkHttp call and
 * returns failures as a Result, except cancellation, which propagates. resetNetworkAuthentication
 * drops pooled connections and cookies and swaps in a rebuilt client, so later requests and new
 * web sockets use it. close resets first, then stops the dispatcher and closes the cache.
 */
package com.sytenix.http.internal

import com.sytenix.http.internal.ntlm.NetworkAuthenticationInterceptor
import com.sytenix.httpcore.ArcGISHttpClient
import com.sytenix.httpcore.Interceptor
import com.sytenix.httpcore.internal.AuthenticationDispatcher
import com.sytenix.httpcore.internal.HttpClient
import com.sytenix.httpcore.internal.HttpClientRequest
import com.sytenix.httpcore.internal.HttpClientResponse
import com.sytenix.httpcore.internal.NetworkAuthenticationResettable
import com.sytenix.httpcore.internal.WebSocket
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.net.CookieManager
import java.util.concurrent.CancellationException
import kotlin.coroutines.resumeWithException
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlin.time.toJavaDuration

internal class HttpClientImpl private constructor(
  builder: Builder
) : HttpClient, NetworkAuthenticationResettable, WebSocket.Factory {

  private val authenticationDispatcher: AuthenticationDispatcher = builder.authenticationDispatcher

  // Each HttpClient has its own Cookie store and uses its own CookieManager.
  private val cookieManager: CookieManager = CookieManager()

  override fun close() {
    resetNetworkAuthentication()
    shutDown()
    // Close the response cache.
    okHttpClient.cache?.close()
  }

  private val cacheControl = builder.cache?.httpCache

  override val cache: ArcGISHttpClient.Cache? = builder.cache
  private val readTimeout = builder.readTimeout
  private val writeTimeout = builder.writeTimeout
  private val connectTimeout = builder.connectTimeout
  private val userInterceptors = builder.userInterceptors

  /**
   * Declared after every field that createOkHttpClient reads, because property initializers run
   * top to bottom; moving it higher would build the client from uninitialized values. It is a var
   * because resetNetworkAuthentication replaces it.
   */
  private var okHttpClient: OkHttpClient = createOkHttpClient()

  override suspend fun execute(request: HttpClientRequest): Result<HttpClientResponse> = runCatching {
    awaitResponse(request)
  }.onFailure {
    // Without this rethrow, runCatching would turn coroutine cancellation into an ordinary failure
    // Result, and the caller's cancellation would not propagate.
    if (it is CancellationException) throw it
  }

  override fun newWebSocket(
    webSocketUrl: String,
    listener: WebSocket.Listener
  ): WebSocket = WebSocketImpl(webSocketUrl, okHttpClient, listener)

  private fun shutDown() {
    // The executor stops accepting new tasks, while calls already submitted still run.
    okHttpClient.dispatcher.executorService.shutdown()
  }

  override fun resetNetworkAuthentication() {
    // Evicting pooled connections keeps later requests from reusing connections opened before the
    // reset.
    okHttpClient.connectionPool.evictAll()
    cookieManager.cookieStore.removeAll()
    // Recreate the HttpClient builder.
    okHttpClient = okHttpClient
      .newBuilder()
      .configureSslSocketFactory(authenticationDispatcher)
      .build()
  }

  private fun createOkHttpClient(): OkHttpClient {
    val okHttpBuilder = OkHttpClient.Builder().apply {
      protocols(listOf(Protocol.HTTP_1_1))
      readTimeout(this@HttpClientImpl.readTimeout.toJavaDuration())
      writeTimeout(this@HttpClientImpl.writeTimeout.toJavaDuration())
      connectTimeout(this@HttpClientImpl.connectTimeout.toJavaDuration())
      // User interceptors are added first, in list order, so each outgoing request passes through
      // them before NetworkAuthenticationInterceptor.
      userInterceptors.forEach { addInterceptor(it) }
      addInterceptor(NetworkAuthenticationInterceptor(authenticationDispatcher))
      configureSslSocketFactory(authenticationDispatcher)
      configureCookieStore(cookieManager)
      // When no cache was set on the builder, this is null and the client has no response cache.
      cache(cacheControl)
    }
    return okHttpBuilder.build()
  }

  private suspend fun awaitResponse(request: HttpClientRequest): HttpClientResponse =
    suspendCancellableCoroutine { continuation ->
      val okHttpCall = okHttpClient.newCall(request.toOkHttp())
      continuation.invokeOnCancellation {
        // If the coroutine is cancelled, we should also cancel the underlying call.
        okHttpCall.cancel()
      }
      okHttpCall.enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
          // If any cause in the chain is an OperationCancelledException, that cause is thrown
          // instead of the IOException. For example, an IOException caused by another exception
          // that is itself caused by an OperationCancelledException resumes with the
          // OperationCancelledException.
          continuation.resumeWithException(e.unwrapIfCausedByOperationCancelledException())
        }

        override fun onResponse(call: Call, response: Response) {
          val theWrappedResponse = HttpClientResponseImpl(request, response)
          continuation.resume(theWrappedResponse) {
            // this block is called if the coroutine is cancelled when it has already resumed
            // with a `theWrappedResponse`. We must ensure that it's closed.
            theWrappedResponse.close()
          }
        }
      })
    }

  /**
   * The builder for creating HttpClientImpl.
   */
  internal class Builder(
    val authenticationDispatcher: AuthenticationDispatcher,
    userInterceptors: List<Interceptor> = emptyList()
  ) {
    internal var cache: CacheImpl? = null

    internal var readTimeout = ArcGISHttpClient.Builder.READ_TIMEOUT

    internal var writeTimeout = ArcGISHttpClient.Builder.WRITE_TIMEOUT

    internal var connectTimeout = ArcGISHttpClient.Builder.CONNECT_TIMEOUT

    /**
     * Each interceptor is wrapped once, here, when the builder is created.
     */
    internal val userInterceptors = userInterceptors.map { OkHttpInterceptorImpl(it) }

    fun build(): HttpClientImpl {
      return HttpClientImpl(this)
    }

    fun cache(directory: File, maxSize: Long): Builder {
      // Calling cache again replaces the earlier CacheImpl, so only the last one is used.
      val cacheImpl = CacheImpl(directory, maxSize)
      cache = cacheImpl
      return this
    }

    fun connectTimeout(timeout: Duration): Builder {
      // OkHttp specifies `0` as infinite timeout duration.
      connectTimeout = if (timeout == Duration.INFINITE) 0.seconds else timeout
      return this
    }

    fun readTimeout(timeout: Duration): Builder {
      // OkHttp specifies `0` as infinite timeout duration.
      readTimeout = if (timeout == Duration.INFINITE) 0.seconds else timeout
      return this
    }

    fun writeTimeout(timeout: Duration): Builder {
      // OkHttp specifies `0` as infinite timeout duration.
      writeTimeout = if (timeout == Duration.INFINITE) 0.seconds else timeout
      return this
    }
  }
}
