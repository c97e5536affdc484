/*
 * Adapts a public Request into a BaseRequest by copying its URL, headers, parameters and file
 * parts, and attaches an optional progress listener.
 */
@file:JvmName("RequestKt")

package com.sytenix.httpcore

/** Converts a [Request] to a [BaseRequest]. */
internal fun Request.toBaseRequest(
    // The listener for overall download progress, if required.
    progressListener: ((Long, Long) -> Unit)? = null
): BaseRequest {
    return object : BaseRequest() {
        override val url = this@toBaseRequest.url
        /**
         * Copying into new mutable lists lets the BaseRequest change its headers and parameters
         * without altering the source request's lists.
         */
        override val headers = this@toBaseRequest.headers.toMutableList()
        override val parameters = this@toBaseRequest.parameters.toMutableList()
        override val fileParts = this@toBaseRequest.fileParts
        override val progressListener: ((Long, Long) -> Unit)? = progressListener
        /**
         * Computed on every read from the source request's method, so an Unknown method throws
         * only when this property is accessed, not during conversion.
         */
        override val httpOperation: HttpOperation
            get() {
                return when (this@toBaseRequest.method) {
                    Request.Method.Get -> HttpOperation.Get
                    Request.Method.Head -> HttpOperation.Head
                    // A POST with at least one file part becomes MultipartPost; with none, it
                    // becomes plain Post.
                    Request.Method.Post -> if (fileParts.isNotEmpty()) HttpOperation.MultipartPost else HttpOperation.Post
                    Request.Method.Unknown -> throw UnsupportedOperationException("Request.Method must be known.")
                }
            }
    }
}
