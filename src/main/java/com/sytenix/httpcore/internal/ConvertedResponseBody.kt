/*
 * Wraps an internal HTTP response body so it can be handed out as a public response body,
 * forwarding each call to the wrapped body and reshaping only the content length.
 */
package com.sytenix.httpcore.internal

import okio.BufferedSource
import com.sytenix.httpcore.Response
import java.io.Closeable
import java.io.InputStream

/**
 * Converts an [HttpClientResponseBody] to a public [Response.Body] instance.
 */
internal class ConvertedResponseBody(private val body: HttpClientResponseBody) : Response.Body(), Closeable {

    override fun byteStream(): InputStream = body.byteStream()

    override fun bytes(): ByteArray = body.bytes()

    override fun close() {
        body.close()
    }

    /**
     * A negative length from the wrapped body, such as -1, becomes null, while zero and positive
     * lengths pass through unchanged.
     */
    override fun contentLength(): Long? = body.contentLength().takeIf { it >= 0 }

    override fun contentType(): String = body.contentType()

    override fun peek(): InputStream = body.peek()

    override fun source(): BufferedSource = body.source()

    override fun string(): String = body.string()
}
