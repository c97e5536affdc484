package com.sytenix.internal.javaextensions

import java.io.IOException

/**
 * Maps a generic exception into an IOException.
 */
internal fun Throwable.toIOException(): IOException {
    // An existing IOException is returned as is; anything else becomes the cause of a new one.
    return if (this is IOException) this else IOException(this)
}
