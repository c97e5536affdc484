package com.sytenix.httpcore.internal

import com.sytenix.httpcore.ArcGISHttpClient
import java.io.Closeable

/**
 * An interface that represents an HTTP client that can execute [HttpClientRequest]s.
 *
 */
internal interface HttpClient : Closeable {

    /**
     * The cache configuration settings for this client.
     *
     */
    val cache: ArcGISHttpClient.Cache?

    /**
     * Executes the given [HttpClientRequest]. If the request is completed successfully, the response
     * is returned as a successful [Result]. Otherwise, a failed [Result] holding the underlying
     * exception is returned.
     * This method is suspending.
     *
     * @param request the [HttpClientRequest] to execute
     */
    suspend fun execute(request: HttpClientRequest): Result<HttpClientResponse>
}
