/*
 * Adapts an OkHttp interceptor chain to the library's Chain: each request is turned into an OkHttp
 * request before proceeding, and OkHttp requests and responses are wrapped in RequestImpl and
 * ResponseImpl on the way back.
 */
package com.sytenix.http.internal

import com.sytenix.httpcore.Chain
import com.sytenix.httpcore.Request
import com.sytenix.httpcore.Response

import okhttp3.Interceptor

/**
 * [Chain] implementation which wraps OkHttp Interceptor Chain.
 */
internal class ChainImpl(private val okHttpChain: Interceptor.Chain) : Chain {

    override fun proceed(request: Request): Response {
        return okHttpChain.proceed(request.toOkHttpRequest()).convertToPublic()
    }

    override fun request(): Request = okHttpChain.request().convertToPublic()
}

private fun okhttp3.Request.convertToPublic(): Request = RequestImpl(this)

private fun okhttp3.Response.convertToPublic(): Response = ResponseImpl(this)
