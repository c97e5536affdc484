/*
 * Turns a CoreRequest into a BaseRequest and sends it through the shared HTTP client, passing the
 * result to the request's handleResponse. toApiRequest reuses the core request's context, links it
 * back to the core request, and copies the core token parameter and headers onto it. A core file
 * request whose context is a FileDownloadTask goes to handleRangeDownload instead of a direct
 * fetch.
 */
package com.sytenix.http.internal

import com.sytenix.ArcGISEnvironment
import com.sytenix.httpcore.BaseRequest
import com.sytenix.httpcore.FileDownloadTask
import com.sytenix.httpcore.Request
import com.sytenix.httpcore.shouldConsume
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.coreextensions.awaitCancellation
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreFileRequest
import com.sytenix.internal.jni.CoreRequest
import kotlin.io.use
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal class RtcRequestHandler {
    /**
     * use closes the core request when handling ends, whether it returns or throws.
     */
    suspend fun handleRequest(coreRequest: CoreRequest) = coreRequest.use {
        val request = coreRequest.toApiRequest()
        val requestContext = coreRequest.requestContext

        if (coreRequest is CoreFileRequest && requestContext is FileDownloadTask) {
                requestContext.handleRangeDownload(request)
        } else {
            try {
                coroutineScope {
                    // Cancel the request scope if the coreRequest gets cancelled during runtime
                    val cancellationJob = launch(Dispatchers.IO) {
                        coreRequest.awaitCancellation()
                        this@coroutineScope.cancel("Network request has been cancelled: ${coreRequest.uri}")
                    }

                    val response = ArcGISEnvironment.arcGISHttpClient.fetchResponse(request)
                    try {
                        request.handleResponse(response)
                        cancellationJob.cancel()
                    } finally {
                        // The response is closed here only when shouldConsume holds.
                        if (request.shouldConsume)
                            response.getOrNull()?.close()
                    }
                }

            } catch (e: Throwable) {
                // Any failure, including cancellation raised by the watcher, reaches the request
                // as a failed Result.
                request.handleResponse(Result.failure(e))
            }
        }
    }
}

private fun MutableList<Request.Parameter>.addOrReplace(item: Request.Parameter) {
    // Replaces the first parameter with the same name, else appends; [token=a, f=json] plus
    // token=b gives [token=b, f=json].
    indexOfFirst { it.name == item.name }.takeIf { it >= 0 }?.let { set(it, item) } ?: add(item)
}

fun BaseRequest.applyHttpHeaders(newHeaders: Map<String, String>) {
    // Headers are appended, so an existing header with the same name is kept alongside the new
    // one.
    newHeaders.forEach { headers.add(Request.Header(it.key, it.value)) }
}


/**
 * Apply the specified token to the request [parameters] as a parameter with the name "token".
 *
 * @param token The authentication token to apply.
 */
fun BaseRequest.applyTokenToParameters(token: String) {
    val tokenParam = Request.Parameter(name = TOKEN, value = token)
    parameters.addOrReplace(tokenParam)
}

/**
 * The parameter name for a token to be used for token based authentication.
 */
private const val TOKEN = "token"

internal fun CoreRequest.toApiRequest(): BaseRequest {
    val request: BaseRequest = when (val context = requestContext) {
        is BaseRequest -> context
        is FileDownloadTask -> context.currentRequest ?: error("FileDownloadTask: currentRequest not set")
        // With no context, a new RtcRequest is returned at once, skipping the link, token and
        // header steps below.
        null -> return RtcRequest.create(this)
        else -> throw IllegalArgumentException("Unsupported request context type: $context")

    }

    this.also { request.associatedCoreRequest = it }

    parameters.at(CoreElement.fromString(TOKEN))?.let { tokenValue ->
        request.applyTokenToParameters(tokenValue.valueAsString)
    }

    val headers = this.headers.convertToPublic<String, String>()
    request.applyHttpHeaders(headers)

    return request
}
