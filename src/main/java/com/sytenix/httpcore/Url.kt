package com.sytenix.httpcore

import okhttp3.HttpUrl.Companion.toHttpUrl

import kotlin.jvm.JvmInline

/**
 * The host is parsed from url on every read; nothing is cached.
 */
@JvmInline
internal value class Url(val url: String) {

    /** The host from the URL. */
    val host: String
        get() = url.toHttpUrl().host
}
