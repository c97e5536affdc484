package com.sytenix.httpcore

import com.sytenix.http.internal.statusCode
import com.sytenix.http.internal.handleFileDownload
import com.sytenix.internal.jni.CoreFileRequest
import com.sytenix.internal.jni.CoreRequest

/**
 * The base class for requests to the ArcGIS REST API.
 *
 * Subclass to create associated requests, e.g., `PortalRequest`.
 */
public abstract class BaseRequest(associatedCoreRequest: CoreRequest? = null) {
    /**
     * The url for the request.
     */
    public abstract val url: String

    /**
     * Query parameters for the request.
     */
    public open val parameters: MutableList<Request.Parameter> = mutableListOf()

    /**
     * The http method for the request.
     */
    public open val httpOperation: HttpOperation = HttpOperation.Get

    /**
     * Text representing the MIME type of body contents.
     */
    public open val contentType: String = ""

    /**
     * Additional file parameters to include in a multi-part post request.
     */
    public open val fileParts: List<FilePart> = emptyList()

    /**
     * Headers for the request.
     */
    public open val headers: MutableList<Request.Header> = mutableListOf()

    /**
     * Raw body data to send with the request.
     */
    public open val rawData: ByteArray? = null

    /**
     * A closure to use to report download progress for the request.
     */
    public open val progressListener: ((Long, Long) -> Unit)? = null

    internal var associatedCoreRequest: CoreRequest? = associatedCoreRequest

    public companion object {
        public const val REFERER_HTTP_HEADER: String = "Referer"
        public const val TOKEN_PARAMETER: String = "token"
    }

    /**
     * Throws if no CoreRequest is attached. Successful file downloads are written to disk and
     * never reach handleResponseWithResponse.
     */
    internal open suspend fun handleResponse(result: Result<Response?>) {
        val response = result.getOrNull()
        val body = response?.body
        val associatedCoreRequest = associatedCoreRequest ?: throw IllegalStateException("CoreRequest must not be null.")
        // if it's a file download, write it to the file, don't proceed further
        if (associatedCoreRequest is CoreFileRequest && result.isSuccess && response != null && body != null) {
            associatedCoreRequest.handleFileDownload(response, progressListener)
            return
        }
        val statusCode = result.statusCode
        // Consume the body only for requests that should consume it; otherwise peek at small bodies
        val data = if (shouldConsume) body?.bytes() else response?.getDataIfFailureResponse()
        // A missing ETag is passed as an empty string.
        val etag = response?.eTag ?: ""
        associatedCoreRequest.handleResponseWithResponse(data, etag, body?.contentType(), statusCode, result.exceptionOrNull(), response)
    }

    /**
     * Appends the headers in order. Existing headers with the same name are kept, not replaced.
     */
    internal fun applyAdditionalHeaders(additionalHeaders: Iterable<Request.Header>) {
        for (header in additionalHeaders) {
            headers.add(header)
        }
    }
}
