package com.sytenix.httpcore

import com.sytenix.http.internal.RequestImpl

/** A request to fetch data from the network using an HTTP service. */
public abstract class Request {

    /** The HTTP method used by the request. */
    sealed class Method {
        /**
         * Every subclass is a singleton object, so methods can be matched by identity without
         * is-checks.
         */
        object Get : Method()
        object Head : Method()
        /**
         * Post does not record the body kind; conversion to a BaseRequest picks a multipart post
         * when file parts exist, otherwise a plain post.
         */
        object Post : Method()
        /**
         * Has no matching HttpOperation: reading httpOperation from a converted request with this
         * method throws UnsupportedOperationException.
         */
        object Unknown : Method()

        /**
         * The when is exhaustive over the sealed subclasses, so adding a Method without a branch
         * here fails to compile.
         */
        override fun toString(): String =
            when (this) {
                is Get -> "Get"
                is Head -> "Head"
                is Post -> "Post"
                is Unknown -> "Unknown"
            }
    }

    /** An HTTP header. */
    data class Header(val name: String, val value: String)

    /** A URL query parameter. */
    data class Parameter(val name: String, val value: String)

    /** The URL of the request. */
    abstract val url: String

    /** The [Method] being used for the request. */
    abstract val method: Method

    /** The headers of the request. */
    abstract val headers: List<Header>

    /** The query parameters of the request. */
    abstract val parameters: List<Parameter>

    /** The file parts of the request; used for multipart POST requests. */
    internal abstract val fileParts: List<FilePart>

    /** Creates a new builder with the same settings as this request. */
    abstract fun newBuilder(): Builder

    /** The builder for HTTP requests. */
    abstract class Builder {

        /** Set the URL for this request. */
        abstract fun url(url: String) : Builder

        /**
         * Adds an HTTP header. Note that repeated calls with the same header name may add multiple
         * headers with the same name.
         */
        abstract fun addHeader(header: Header): Builder

        /**
         * Adds an HTTP header. Note that repeated calls with the same header name may add multiple
         * headers with the same name.
         */
        abstract fun addHeader(name: String, value: String): Builder

        /**
         * Adds HTTP headers. Note that repeated calls with the same header name may add multiple
         * headers with the same name.
         */
        abstract fun addHeaders(headers: Iterable<Header>): Builder

        /** Removes a previously added header. */
        abstract fun removeHeader(name: String): Builder

        /**
         * Sets the header to a new value. If no header by the given name has been previously added
         * then this method will add such a header. If a header by the given name has already been
         * defined, then this method will remove all such headers prior to adding the new one.
         */
        abstract fun setHeader(name: String, value: String): Builder

        /** Adds a query parameter. */
        abstract fun addParameter(parameter: Parameter): Builder

        /** Adds a query parameter. */
        abstract fun addParameter(name: String, value: String): Builder

        /** Adds query parameters. */
        abstract fun addParameters(parameters: Iterable<Parameter>): Builder

        /** Removes a previously added query parameter. Does nothing if no such parameter exists. */
        abstract fun removeParameter(name: String): Builder

        /** Sets the HTTP method for this request to "POST". */
        abstract fun post(): Builder

        /**
         * Sets the HTTP method for this request to "POST". Provides the given data as the
         * multi-part form data.
         */
        abstract fun post(name: String, filename: String, data: ByteArray, contentType: String? = null): Builder

        /** Internal. Sets the HTTP method for this request to "POST" with the input parameters. */
        internal abstract fun post(rawData: ByteArray, contentType: String): Builder

        /** Sets the HTTP method for this request to "HEAD". */
        abstract fun head(): Builder

        /** Builds the request. */
        abstract fun build(): Request
    }

    /**
     * Always starts an empty RequestImpl.Builder; use newBuilder on an existing request to keep
     * its URL, headers and parameters.
     */
    companion object {

        /** Creates a new builder. */
        fun builder(): Builder = RequestImpl.Builder()
    }
}
