package com.sytenix.httpcore

/**
 * The rest of the interceptor chain that an [Interceptor] is handed.
 */
public interface Chain {
    /**
     * Sends [request] on down the chain and returns its response.
     */
    public fun proceed(request: Request): Response

    /**
     * The request this chain is sending.
     */
    public fun request(): Request
}
