/*
 * Holds the values of one HTTP request; the constructor is private, so instances come from
 * Builder, which collects values through chained setters and then builds.
 */
package com.sytenix.httpcore.internal

import com.sytenix.httpcore.FilePart
import com.sytenix.httpcore.HttpOperation
import com.sytenix.httpcore.Request

/**
 * A request as the [HttpClient] sends it, made from a [com.sytenix.httpcore.BaseRequest].
 */
internal class HttpClientRequest private constructor(
    val url: String,
    val parameters: List<Request.Parameter>,
    val httpOperation: HttpOperation,
    val contentType: String,
    val rawData: ByteArray?,
    val fileParts: List<FilePart>,
    val headers: List<Request.Header>
) {
    /**
     * Defaults are a GET, an empty content type, no raw data, and empty parameter, file-part and
     * header lists; each setter replaces its field and returns the builder for chaining.
     */
    class Builder(private val url: String) {
        private var parameters: List<Request.Parameter> = emptyList()
        private var httpOperation: HttpOperation = HttpOperation.Get
        private var contentType: String = ""
        private var rawData: ByteArray? = null
        private var fileParts: List<FilePart> = emptyList()
        private var headers: List<Request.Header> = emptyList()

        fun parameters(parameters: List<Request.Parameter>) = apply { this.parameters = parameters }
        fun httpOperation(httpOperation: HttpOperation) = apply { this.httpOperation = httpOperation }
        fun contentType(contentType: String) = apply { this.contentType = contentType }
        fun rawData(rawData: ByteArray?) = apply { this.rawData = rawData }
        fun fileParts(fileParts: List<FilePart>) = apply { this.fileParts = fileParts }
        /**
         * headers replaces the whole list, so calling it after userAgent drops the User-Agent
         * header; userAgent appends to whatever list is set at that moment.
         */
        fun headers(headers: List<Request.Header>) = apply { this.headers = headers }

        /**
         * Sent as the User-Agent header.
         */
        fun userAgent(userAgent: String) = apply { headers = headers + Request.Header("User-Agent", userAgent) }

        /**
         * Each call makes a new request from the current values, so one builder can build several.
         */
        fun build() = HttpClientRequest(url, parameters, httpOperation, contentType, rawData, fileParts, headers)
    }
}
