/*
 * Adapts an application Interceptor to OkHttp: it wraps the chain in ChainImpl, rethrows anything
 * the user interceptor throws through toIOException, and unwraps the returned response.
 */
package com.sytenix.http.internal

import com.sytenix.httpcore.Interceptor
import com.sytenix.internal.javaextensions.toIOException
import okhttp3.Interceptor as OkHttpInterceptor
import okhttp3.Response as OkHttpResponse

internal class OkHttpInterceptorImpl(private val userInterceptor: Interceptor) : OkHttpInterceptor {
    override fun intercept(chain: OkHttpInterceptor.Chain): OkHttpResponse {
        val userResponse = try {
            userInterceptor.intercept(ChainImpl(chain))
        } catch (ex: Throwable) {
            throw ex.toIOException()
        }
        // This call is outside the try, so a response that isn't a ResponseImpl fails with
        // NotImplementedError instead.
        return userResponse.toOkHttpResponse()
    }
}
