package com.sytenix.http.internal.portal

import com.sytenix.ArcGISEnvironment
import com.sytenix.httpcore.BaseRequest
import com.sytenix.httpcore.Request
import com.sytenix.internal.jni.CoreURLUtils
import com.sytenix.mapping.ArcGISAuthenticationMode
import java.util.concurrent.CancellationException

/**
 * Base class for Portal requests
 * This class ensures that the request is sent to the correct Portal Endpoint
 * programmatically and the [baseUrl] it can accept is the entire Portal URL
 *
 * @param url the Portal URL
 */
internal sealed class PortalRequest(url: String) : BaseRequest() {
    /**
     * The base URL for the Portal request, i.e. the server context of the Portal URL,
     * to which "/sharing/rest/" and the route are appended
     */
    val baseUrl: String = CoreURLUtils.getServerContext(url)

    /**
     * The route for the portal request
     */
    abstract val route: String

    /**
     * baseUrl is already reduced to the server context, so the caller may pass the whole portal
     * URL.
     */
    override val url: String
        get() = "$baseUrl/sharing/rest/$route"

    /**
     * Subclasses append to this same list, so f=json is always present and comes first.
     */
    override val parameters = super.parameters.apply {
        add(Request.Parameter("f", "json"))
    }

    /**
     * Sends the request and returns the json response as a string.
     */
    internal suspend fun response(
        authenticationMode: ArcGISAuthenticationMode
    ): Result<String> {
        val result = runCatching {
            // A null body yields an empty string, and use closes the response once the body has
            // been read.
            ArcGISEnvironment.arcGISHttpClient.execute(this, authenticationMode)
                .getOrThrow()
                .use { it.body?.string() ?: "" }
        }
        // cancellation must not be swallowed into the result
        val exception = result.exceptionOrNull()
        // Rethrowing keeps coroutine cancellation working, since runCatching would otherwise turn
        // it into a failed Result.
        if (exception is CancellationException) {
            throw exception
        }
        return result
    }
}
