@file:JvmName("OkHttpInterceptorImplKt")

package com.sytenix.http.internal

import okhttp3.Response

/**
 * Extension method for converting [com.sytenix.httpcore.Response] to [okhttp3.Response]. Only
 * used to get the inner OkHttp response.
 */
internal fun com.sytenix.httpcore.Response.toOkHttpResponse(): Response {
    if (this !is ResponseImpl) TODO(
        "Conversion from public Response object currently " +
                "only supported for ResponseImpl"
    )
    return okHttpResponse
}
