/*
 * Wraps an okhttp3.Request as the library's Request and rebuilds it through a mutable Builder. The
 * read-side properties are derived lazily from the wrapped OkHttp request. The Builder copies
 * those values along with an OkHttp builder, records URL, verb, parameters and body as calls
 * arrive, and decides only in build() where the parameters go: into the query string for HEAD and
 * short GET requests, or into a form body for POST and overlong GET requests.
 */
package com.sytenix.http.internal

import com.sytenix.httpcore.FilePart
import com.sytenix.httpcore.Request
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Represents an individual HTTP request within an HTTP exchange, backed by an [okhttp3.Request].
 */
public class RequestImpl internal constructor(
    internal val okHttpRequest: okhttp3.Request,
    internal override val fileParts: List<FilePart> = emptyList()
) : Request() {

    /**
     * Computed once on first access; repeated header names stay as separate entries in OkHttp's
     * order.
     */
    public override val headers: List<Header> by lazy {
        okHttpRequest.headers.map {
            Header(it.first, it.second)
        }
    }

    /**
     * Any verb other than GET, HEAD or POST maps to Unknown, which build() rejects when the
     * request is copied.
     */
    public override val method: Method by lazy {
        okHttpRequest.method.toRequestMethod()
    }

    /**
     * A form body takes precedence and URL query parameters are then ignored. Otherwise each
     * distinct query name gives one Parameter with its first value, so ?a=1&a=2 yields only a=1,
     * and a bare ?flag yields an empty value.
     */
    public override val parameters: List<Parameter> by lazy {
        if (okHttpRequest.body is FormBody) {
            val body = okHttpRequest.body as FormBody
            (0 until body.size).map { i -> Parameter(body.name(i), body.value(i)) }
        } else {
            okHttpRequest.url.queryParameterNames.map {
                Parameter(it, okHttpRequest.url.queryParameter(it) ?: "")
            }
        }
    }

    /**
     * Stripping the query matters for newBuilder(): the Builder starts from this url and
     * re-appends its copied parameters, so keeping the query would add each parameter twice.
     */
    public override val url: String by lazy {
        okHttpRequest.url.toStringNoParameters()
    }

    public override fun newBuilder(): Builder = Builder(this)

    public class Builder internal constructor(private val request: RequestImpl? = null) : Request.Builder() {

        // Headers are kept only in this OkHttp builder; build() sets its URL and body afresh.
        private val okHttpRequestBuilder = request?.okHttpRequest?.newBuilder() ?: okhttp3.Request.Builder()

        private var url: String? = request?.url

        private var method: Method = request?.method ?: Method.Get

        // A mutable copy, so adding or removing parameters leaves the source request's list
        // untouched.
        private val parameters: MutableList<Parameter> = request?.parameters?.toMutableList() ?: mutableListOf()

        // Starts as the copied request's body, so a copied POST keeps its body unless a post
        // overload replaces it.
        private var postRequestBody: okhttp3.RequestBody? = request?.okHttpRequest?.body

        private val fileParts: MutableList<FilePart> = request?.fileParts?.toMutableList() ?: mutableListOf()

        public override fun addHeader(name: String, value: String): Builder {
            okHttpRequestBuilder.addHeader(name, value)
            return this
        }

        public override fun addHeader(header: Header): Builder {
            okHttpRequestBuilder.addHeader(header.name, header.value)
            return this
        }

        public override fun addHeaders(headers: Iterable<Header>): Builder {
            headers.forEach { addHeader(it) }
            return this
        }

        public override fun addParameter(name: String, value: String): Builder {
            parameters.add(Parameter(name, value))
            return this
        }

        public override fun addParameter(parameter: Parameter): Builder {
            parameters.add(parameter)
            return this
        }

        public override fun addParameters(parameters: Iterable<Parameter>): Builder {
            this.parameters.addAll(parameters)
            return this
        }

        // Appends each parameter as an encoded pair after any query the URL already has; toHttpUrl
        // throws IllegalArgumentException for a URL it can't parse.
        private fun toUrlWithQueryParameters(url: String, queryParameters: Iterable<Parameter>): HttpUrl {
            val urlBuilder = url.toHttpUrl().newBuilder()
            queryParameters.forEach {
                urlBuilder.addQueryParameter(it.name, it.value)
            }
            return urlBuilder.build()
        }

        public override fun build(): Request {
            val requestUrl = url
            // Fails with IllegalStateException when url() was never called on a fresh builder or
            // was given an empty string.
            check(!requestUrl.isNullOrEmpty()) { "URL must not be empty." }
            // HEAD and short GET requests replace this bare URL below; POST keeps it and sends the
            // parameters in the body.
            okHttpRequestBuilder.url(requestUrl)
            when (val method = method) {
                Method.Head -> {
                    val urlWithParameters = toUrlWithQueryParameters(requestUrl, parameters)
                    okHttpRequestBuilder.url(urlWithParameters)
                }

                Method.Get -> {
                    // if the url with added query parameters is longer than 2047 bytes, POST is used instead.
                    val urlWithParameters = toUrlWithQueryParameters(requestUrl, parameters)
                    val urlWithParametersBytes = urlWithParameters.toString().toByteArray()
                    // For example, a 2000-byte URL plus ?q= and a 60-character value comes to 2063
                    // bytes, so the request turns into a POST with a form body and the bare URL.
                    if (urlWithParametersBytes.size > 2047) {
                        // Create a POST request
                        post(parameters)
                        checkNotNull(postRequestBody) { "Request body for POST request not defined" }
                        okHttpRequestBuilder.post(postRequestBody!!)
                    } else {
                        // Set the URL with query parameters
                        okHttpRequestBuilder.url(urlWithParameters)
                    }
                }

                // Parameters rebuild any form body from the current list. A multipart or raw body
                // is sent unchanged and the parameters are not sent. With no body and no
                // parameters, the check below throws IllegalStateException.
                Method.Post -> {
                    // build a form body from the parameters unless another kind of body is already set
                    if ((postRequestBody == null || postRequestBody is FormBody) && parameters.isNotEmpty()) {
                        post(parameters)
                        // post(parameters) has just stored a FormBody, so the cast holds.
                        okHttpRequestBuilder.post(postRequestBody as FormBody)
                    } else if (postRequestBody is MultipartBody) {
                        // set the multipart request body
                        okHttpRequestBuilder.post(postRequestBody!!)
                    } else {
                        // post body already exists
                        checkNotNull(postRequestBody) { "Request body for POST request not defined" }
                        okHttpRequestBuilder.post(postRequestBody!!)
                    }
                }

                // Unknown can only come from a copied request, since the setters here only choose
                // HEAD or POST.
                Method.Unknown -> error("Request method must not be Unknown.")
            }
            // fileParts travel with the built request, separate from the multipart body that
            // carries the same bytes.
            return RequestImpl(okHttpRequestBuilder.build(), fileParts)
        }

        public override fun head(): Builder {
            method = Method.Head
            // The OkHttp builder drops any body for HEAD, and build() never posts one for this
            // verb.
            okHttpRequestBuilder.head()
            return this
        }

        public override fun post(): Builder {
            // Changes only the verb; build() then takes the body from parameters or an earlier
            // body.
            method = Method.Post
            return this
        }

        // Replaces any multipart or raw body with a URL-encoded form; an empty list yields an
        // empty form.
        private fun post(parameters: Iterable<Parameter>): Builder {
            method = Method.Post
            val formBodyBuilder = FormBody.Builder()
            parameters.forEach {
                formBodyBuilder.add(it.name, it.value)
            }
            postRequestBody = formBodyBuilder.build()
            return this
        }

        public override fun post(
            name: String,
            filename: String,
            data: ByteArray,
            contentType: String?
        ): Builder {
            method = Method.Post
            // Each call discards the previous file part, so the list and the multipart body hold
            // only this one.
            fileParts.clear()
            fileParts.add(FilePart(name, contentType, filename, data))

            val multipartBuilder = MultipartBody.Builder()
            multipartBuilder.setType(MultipartBody.FORM)
            multipartBuilder.addFormDataPart(
                name,
                filename,
                data.toRequestBody(contentType?.toMediaType())
            )
            postRequestBody = multipartBuilder.build()
            return this
        }

        /**
         * Adds raw data with the specified content type. Used to post JSON request.
         */
        internal override fun post(
            rawData: ByteArray,
            contentType: String
        ): Builder {
            method = Method.Post
            // Replaces any earlier body, but file parts from an earlier multipart call stay in the
            // list. toMediaType throws IllegalArgumentException for a malformed content type.
            postRequestBody = rawData.toRequestBody(contentType.toMediaType())
            return this
        }

        public override fun removeHeader(name: String): Builder {
            okHttpRequestBuilder.removeHeader(name)
            return this
        }

        public override fun removeParameter(name: String): Builder {
            // Removes every parameter with exactly this case-sensitive name.
            parameters.removeAll { it.name == name }
            return this
        }

        public override fun setHeader(name: String, value: String): Builder {
            // Replaces all existing values of the header, whereas addHeader appends another value.
            okHttpRequestBuilder.header(name, value)
            return this
        }

        public override fun url(url: String): Builder {
            // Stored as given and checked only in build().
            this.url = url
            return this
        }
    }

}
