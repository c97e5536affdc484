/*
 * Adapts OkHttp responses to the library's Response and Response.Body types, and also builds such
 * responses from scratch. ResponseImpl reads each property from the wrapped okhttp3.Response on
 * first access and caches it, while BodyImpl forwards each call to the wrapped
 * okhttp3.ResponseBody. The two builders work the other way round. BodyImpl.BuilderImpl turns a
 * stream into an OkHttp body. BuilderImpl assembles an okhttp3.Response from a request, a code,
 * headers and that body, then wraps it, so the body it receives must be a BodyImpl.
 */
package com.sytenix.http.internal

import com.sytenix.httpcore.Request
import com.sytenix.httpcore.Response
import java.io.Closeable
import java.io.InputStream
import okhttp3.internal.http.RealResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.buffer
import okio.source

public class ResponseImpl internal constructor(internal val okHttpResponse: okhttp3.Response) :
    Response(), Closeable {

    /**
     * Null when the wrapped response carries no body; the wrapper is created once, so repeated
     * reads return the same BodyImpl.
     */
    override val body: Body? by lazy {
        okHttpResponse.body?.let { BodyImpl(it) }
    }

    override val code: Int by lazy { okHttpResponse.code }

    /**
     * The content type of an attachment [body]
     */
    internal override val contentType: String by lazy {
        // Falls back to an empty string both when there is no body and when the body reports no
        // media type.
        body?.contentType() ?: ""
    }

    /**
     * The eTag of the [Response].
     */
    internal override val eTag: String by lazy {
        // Header names are compared ignoring case, so "etag" also matches; with several ETag
        // headers only the first value is used, and with none the result is an empty string.
        okHttpResponse.headers.firstOrNull {
            it.first.equals("ETag", true)
        }?.second ?: ""
    }

    override val headers: List<Request.Header> by lazy {
        // Keeps OkHttp's order and repeats, so a header sent twice appears as two entries.
        okHttpResponse.headers.map { Request.Header(it.first, it.second) }
    }

    /**
     * The host of the request URL that produced this [Response].
     */
    internal override val host: String by lazy {
        okHttpResponse.request.url.host
    }

    /**
     * A description of the HTTP response status.
     */
    internal override val message: String by lazy {
        okHttpResponse.message
    }

    override fun close() {
        okHttpResponse.close()
    }

    public class BodyImpl(internal val okHttpResponseBody: okhttp3.ResponseBody) :
        Response.Body(), Closeable {

        /**
         * OkHttp bodies are one-shot, so byteStream, bytes and string all consume the same source
         * and only one of them sees the full content.
         */
        override fun byteStream(): InputStream = okHttpResponseBody.byteStream()

        override fun bytes(): ByteArray = okHttpResponseBody.bytes()

        override fun close(): Unit = okHttpResponseBody.close()

        /**
         * OkHttp reports an unknown length as -1, which is passed through here rather than turned
         * into null.
         */
        override fun contentLength(): Long? = okHttpResponseBody.contentLength()

        override fun contentType(): String = okHttpResponseBody.contentType()?.toString() ?: ""

        /**
         * Reads through an okio peek source, so bytes taken from this stream stay available to
         * later byteStream, bytes or string calls.
         */
        override fun peek(): InputStream = okHttpResponseBody.source().peek().inputStream()

        internal override fun source(): BufferedSource = okHttpResponseBody.source()

        override fun string(): String = okHttpResponseBody.string()

        public class BuilderImpl : Builder() {
            private var contentType: String? = null
            private var contentLength: Long? = null
            private var data: InputStream? = null

            override fun contentType(contentType: String): Builder {
                this.contentType = contentType
                return this
            }

            // Stream and length are stored together, and the length is not checked against the
            // stream's actual size.
            override fun data(data: InputStream, contentLength: Long): Builder {
                this.data = data
                this.contentLength = contentLength
                return this
            }

            override fun build(): Response.Body {
                // Without data the body reads from an empty buffer
                val okHttpBodyResponse = RealResponseBody(
                    contentType,
                    contentLength ?: -1L,
                    data?.source()?.buffer() ?: Buffer()
                )
                return BodyImpl(okHttpBodyResponse)
            }
        }
    }

    public class BuilderImpl : Response.Builder() {
        private var request: Request? = null
        /**
         * Stays 200 when code() is never called.
         */
        private var code: Int = 200
        private val headers: MutableList<Request.Header> = mutableListOf()
        private var body: Response.Body? = null

        override fun request(request: Request): Builder {
            this.request = request
            return this
        }

        override fun code(code: Int): Builder {
            this.code = code
            return this
        }

        override fun addHeader(name: String, value: String): Builder {
            this.headers.add(Request.Header(name, value))
            return this
        }

        override fun addHeader(header: Request.Header): Builder {
            this.headers.add(header)
            return this
        }

        override fun body(body: Response.Body): Builder {
            this.body = body
            return this
        }

        override fun build(): Response {
            // Throws IllegalStateException with this message if request() was never called.
            checkNotNull(request) { "Request must not be null" }
            // Protocol and status message are fixed here, so every response built this way reports
            // HTTP/2 and an empty message.
            val okHttpResponseBuilder = okhttp3.Response.Builder()
                .request(request!!.toOkHttpRequest())
                .protocol(okhttp3.Protocol.HTTP_2)
                .message("")
                .code(code)

            // Headers are added in call order, and repeated names stay as separate entries.
            headers.forEach {
                okHttpResponseBuilder.addHeader(it.name, it.value)
            }
            // The conversion accepts only BodyImpl instances, and any other Response.Body subtype
            // makes it throw.
            body?.let {
                okHttpResponseBuilder.body(it.toOkHttpResponseBody())
            }
            return ResponseImpl(okHttpResponseBuilder.build())
        }
    }
}
