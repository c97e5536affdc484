package com.sytenix.httpcore

/**
 * Observes, changes or answers the requests that [ArcGISHttpClient] sends: [intercept] gets the
 * [Chain] and returns the response, usually that of [Chain.proceed].
 */
public fun interface Interceptor {
    public fun intercept(chain: Chain): Response
}
