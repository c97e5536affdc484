/*
 * Gives a request's result: the request, an optional body, headers, ETag, status code and message;
 * it is Closeable.
 */
package com.sytenix.httpcore.internal

import com.sytenix.httpcore.Request
import java.io.Closeable

/**
 * The response the [HttpClient] received for [request].
 */
internal interface HttpClientResponse : Closeable {
    val request: HttpClientRequest
    val body: HttpClientResponseBody?
    val headers: List<Request.Header>
    val eTag: String
    val code: Int
    val message: String
}
