/*
 * Exposes an OkHttp Response as an HttpClientResponse, reading status, message and headers
 * directly from it and closing it on close.
 */
package com.sytenix.http.internal

import com.sytenix.httpcore.Request
import com.sytenix.httpcore.internal.HttpClientRequest
import com.sytenix.httpcore.internal.HttpClientResponse
import com.sytenix.httpcore.internal.HttpClientResponseBody
import okhttp3.Response
import java.io.Closeable

/**
 * An actual implementation of [HttpClientResponse] that wraps an OkHttp [Response].
 */
internal class HttpClientResponseImpl(
  override val request: HttpClientRequest,
  private val okHttpResponse: Response
) : HttpClientResponse, Closeable {

  /**
   * Because it is lazy, every access returns the same wrapper. It is null when OkHttp has no body.
   */
  override val body: HttpClientResponseBody? by lazy {
    okHttpResponse.body?.let { HttpClientResponseBodyImpl(it) }
  }

  /**
   * Keeps header order and repeated names, with one entry per header line.
   */
  override val headers: List<Request.Header> by lazy {
    okHttpResponse.headers.map {
      Request.Header(it.first, it.second)
    }
  }

  /**
   * Returns an empty string when the response has no ETag header.
   */
  override val eTag: String
    get() = okHttpResponse.header("ETag").orEmpty()
  override val code: Int
    get() = okHttpResponse.code
  override val message: String
    get() = okHttpResponse.message

  override fun close() {
    okHttpResponse.close()
  }
}
