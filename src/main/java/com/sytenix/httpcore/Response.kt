package com.sytenix.httpcore

import okio.BufferedSource

import com.sytenix.http.internal.ResponseImpl

import java.io.Closeable
import java.io.InputStream

/** The result of fetching data from the network using an HTTP service. */
public abstract class Response : Closeable {

    /**
     * The response body.
     *
     * NOTE:  The body must be read from or closed in order to free resources.
     *        Consider using the Kotlin function `use` to automatically close the body when complete:
     *
     *          response.body.use { body ->
     *              ...
     *          }
     */
    abstract val body: Body?

    /** The response code. */
    abstract val code: Int

    /** The headers of the response. */
    abstract val headers: List<Request.Header>

    /** The header "Content-Type" value of the response. */
    internal abstract val contentType: String

    /** The header "ETag" value of the response. */
    internal abstract val eTag: String

    /** The host name of the response. */
    internal abstract val host: String

    /** The message of the response. */
    internal abstract val message: String

    /**
     * The body of the [Response].
     * 
     * NOTE:  The body must be read from or closed in order to release resources.
     *        Consider using the Kotlin function `use` to automatically close the body when complete:
     *
     *          body.use { body ->
     *              val value = body.string()
     *          }
     */
    abstract class Body : Closeable {

        /** A buffered input stream of the body. */
        abstract fun byteStream(): InputStream

        /** Fetches and returns the entire body as a ByteArray. */
        abstract fun bytes(): ByteArray

        /**
         * Fetches and returns a buffered input stream of the body. This method, unlike
         * [Body.byteStream], does not close the body.
         */
        abstract fun peek(): InputStream

        /** Fetches and returns the entire body as a String. */
        abstract fun string(): String

        /** The content length of the body, if known. */
        abstract fun contentLength(): Long?

        /** The content type of the body. */
        abstract fun contentType(): String

        /** The raw source of the body. */
        internal abstract fun source(): BufferedSource

        /** The builder for a response body. */
        abstract class Builder {

            /** Builds the response body. */
            abstract fun build(): Body

            /** Sets the content type of the response body. */
            abstract fun contentType(contentType: String): Builder

            /** Sets the contents of the response body. */
            abstract fun data(data: InputStream, contentLength: Long): Builder
        }

        /**
         * The error threshold is an Int byte count while the buffer size is a Long of 8192 bytes,
         * that is 8 KiB. builder() returns a fresh ResponseImpl.BodyImpl.BuilderImpl on each call,
         * so settings never carry over between bodies.
         */
        companion object {

            /** The maximum number of bytes expected in an error response. */
            const val CONTENT_LENGTH_THRESHOLD_ERROR_RESPONSE_BYTES = 1500

            /** The size of the download buffer. */
            const val DOWNLOAD_BUFFER_SIZE_BYTES = 8192L

            /** Returns a new builder. */
            fun builder(): Builder = ResponseImpl.BodyImpl.BuilderImpl()
        }
    }

    /** The builder for an HTTP response. */
    abstract class Builder {

        /** Builds the response. */
        abstract fun build(): Response

        /** Sets the response code. */
        abstract fun code(code: Int): Builder

        /**
         * Adds an HTTP header. Note that repeated calls with the same header name may add multiple
         * headers with the same name.
         */
        abstract fun addHeader(header: Request.Header): Builder

        /**
         * Adds an HTTP header. Note that repeated calls with the same header name may add multiple
         * headers with the same name.
         */
        abstract fun addHeader(name: String, value: String): Builder

        /** Sets the body of the response. */
        abstract fun body(body: Body): Builder

        /** Sets the corresponding [Request] of this response. */
        abstract fun request(request: Request): Builder
    }

    /**
     * Each call returns a fresh ResponseImpl.BuilderImpl. Whoever builds the Response owns it: as
     * a Closeable it, or its body, must be closed or fully read to release resources. Holding only
     * a Body reference is enough to release them by closing that body.
     */
    companion object {

        /** Creates a new builder. */
        fun builder(): Builder = ResponseImpl.BuilderImpl()
    }
}
