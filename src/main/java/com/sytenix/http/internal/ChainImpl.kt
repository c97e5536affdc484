package com.sytenix.http.internal

import com.sytenix.httpcore.Chain
import com.sytenix.httpcore.Request
import com.sytenix.httpcore.Response

import t7.C_2
import t7.E_2
import t7.w_2

/**
 * [Chain] implementation which wraps OkHttp Interceptor Chain.
 */
internal class ChainImpl(private val okHttpChain: w_2.a_2) : Chain {

    /**
     * Converts in both directions: the public request goes down the chain and the result comes
     * back wrapped in ResponseImpl.
     */
    override fun proceed(request: Request): Response {
        return okHttpChain.b(request.toOkHttpRequest()).convertToPublic()
    }

    override fun request(): Request = okHttpChain.request().convertToPublic()
}

private fun C_2.convertToPublic(): Request = RequestImpl(this)

private fun E_2.convertToPublic(): Response = ResponseImpl(this)
