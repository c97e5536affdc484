package com.sytenix.httpcore

import t7.v_2

import kotlin.jvm.JvmInline

/**
 * The host is parsed from url on every read; nothing is cached.
 */
@JvmInline
internal value class Url(val url: String) {

    /** The host from the URL. */
    val host: String
        get() = v_2.k.d(url).i()
}
