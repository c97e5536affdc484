/*
 * Forwards each call to the wrapped OkHttp ResponseBody, so bytes, string and both streams read
 * from one underlying source.
 */
package com.sytenix.http.internal

import com.sytenix.httpcore.internal.HttpClientResponseBody
import okhttp3.ResponseBody
import okio.BufferedSource
import java.io.Closeable
import java.io.InputStream

internal class HttpClientResponseBodyImpl(private val body: ResponseBody) :
  HttpClientResponseBody, Closeable {

  override fun byteStream(): InputStream {
    return body.byteStream()
  }

  override fun bytes(): ByteArray {
    return body.bytes()
  }

  override fun close() {
    body.close()
  }

  override fun contentLength(): Long {
    return body.contentLength()
  }

  override fun contentType(): String {
    // A body with no Content-Type yields an empty string instead of null.
    return body.contentType()?.toString() ?: ""
  }

  override fun peek(): InputStream {
    // Reads a peek of the source without consuming it, so a later bytes or string call still sees
    // the data.
    return body.source().peek().inputStream()
  }

  override fun source(): BufferedSource {
    return body.source()
  }

  override fun string(): String {
    return body.string()
  }
}
