@file:JvmName("RequestImplKt")

package com.sytenix.http.internal

import com.sytenix.httpcore.Request
import java.util.Locale
import okhttp3.HttpUrl

/**
 * Extension to convert [Request] to [okhttp3.Request].
 */
internal fun Request.toOkHttpRequest(): okhttp3.Request {
    // Only a RequestImpl holds an inner request; anything else throws NotImplementedError.
    if (this !is RequestImpl) TODO(
        "Request must be an instance obtained from Chain.request()"
    )
    return okHttpRequest
}

/**
 * Converts the string to an [Request.Method]. If the string doesn't match then
 * [Request.Method.Unknown] is returned.
 */
internal fun String.toRequestMethod(): Request.Method {
    // Locale.ROOT keeps the case mapping independent of the default locale, so "post" maps to Post
    // everywhere.
    return when (this.uppercase(Locale.ROOT)) {
        "POST" -> Request.Method.Post
        "HEAD" -> Request.Method.Head
        "GET" -> Request.Method.Get
        else -> Request.Method.Unknown
    }
}

/**
 * Returns the string representation of this [HttpUrl] without any query parameters.
 */
internal fun HttpUrl.toStringNoParameters(): String {
    // querySize counts name-value pairs, so ?a=1&a=2 gives 2. Removing by name drops both values.
    return if (querySize > 0) {
        val builder = newBuilder()
        queryParameterNames.forEach {
            builder.removeAllQueryParameters(it)
        }
        return builder.build().toString()
    } else this.toString()
}
