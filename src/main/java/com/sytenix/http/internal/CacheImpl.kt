/*
 * Backs the client cache with an OkHttp Cache on the same directory and size; evictAll delegates
 * to it, and a non-positive size throws IllegalArgumentException.
 */
package com.sytenix.http.internal

import com.sytenix.httpcore.ArcGISHttpClient

import java.io.IOException

import okhttp3.Cache

internal class CacheImpl (
    directory: java.io.File,
    maxSize: Long
) : ArcGISHttpClient.Cache(directory, maxSize) {
    internal val httpCache = Cache(
        directory,
        maxSize
    )

    init {
        require(maxSize > 0) { "Cache size must be greater than 0." }
    }

    @Throws(IOException::class)
    override fun evictAll() {
        httpCache.evictAll()
    }
}
