package com.sytenix.http.internal

import com.sytenix.httpcore.Response

/**
 * Only BodyImpl unwraps. Any other Body throws NotImplementedError.
 */
internal fun Response.Body.toOkHttpResponseBody(): okhttp3.ResponseBody {
    return (this as? ResponseImpl.BodyImpl)?.okHttpResponseBody
        ?: TODO("Response must be an instance created by Response.Builder")
}
