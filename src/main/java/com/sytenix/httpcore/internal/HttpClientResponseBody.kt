/*
 * Reads a response body as a stream, peek stream, bytes, string or okio source, and gives its
 * length and content type.
 */
package com.sytenix.httpcore.internal

import okio.BufferedSource
import java.io.Closeable
import java.io.InputStream

/**
 * The body of an [HttpClientResponse].
 */
internal interface HttpClientResponseBody : Closeable {
    fun byteStream(): InputStream
    fun bytes(): ByteArray
    fun contentLength(): Long
    fun contentType(): String
    fun peek(): InputStream
    fun source(): BufferedSource
    fun string(): String
}
