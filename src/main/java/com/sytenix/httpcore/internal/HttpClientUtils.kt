@file:JvmName("HttpClientKt")

package com.sytenix.httpcore.internal

import com.sytenix.httpcore.BaseRequest
import com.sytenix.httpcore.Request
import com.sytenix.httpcore.Response
import com.sytenix.httpcore.Url
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import java.io.Closeable

/**
 * Converts a string to its HTTPS version if the string is an ArcGIS or ArcGIS Online URL.
 */
internal fun String.asHttpsIfArcGISorArcGISOnline(): String = this.toHttpUrlOrNull()?.let {
    // Rewrites only when isHttps is false and the host matches; a null parse above returns the string
    // unchanged.
    if (!it.isHttps && it.isArcGISorArcGISOnlineOrSubdomain()) {
        this.toHttps()
    } else {
        this
    }
} ?: this

/**
 * Converts an [HttpClientResponse] to a [Response].
 */
internal fun HttpClientResponse.convertToPublic(request: BaseRequest): Response = object : Response(), Closeable {
    // Lazy values are read from the underlying response on first access and then kept.
    override val host: String by lazy { Url(request.url).host }

    override val eTag: String by lazy { this@convertToPublic.eTag }

    override val code: Int by lazy { this@convertToPublic.code }

    override val headers: List<Request.Header> by lazy { this@convertToPublic.headers }

    override val message: String by lazy { this@convertToPublic.message }

    override val body: Body? by lazy {
        this@convertToPublic.body?.let { ConvertedResponseBody(it) }
    }

    // Not lazy, so it is re-read on every access; it is "" when there is no body or no content
    // type.
    override val contentType: String
        get() = body?.contentType() ?: ""

    override fun close() {
        this@convertToPublic.close()
    }
}

/**
 * Checks if the URL is an ArcGIS or ArcGIS Online URL or their subdomains.
 */
private fun HttpUrl.isArcGISorArcGISOnlineOrSubdomain(): Boolean {
    // Only the last two labels are compared, e.g. "services.arcgis.com" matches but
    // "arcgis.com.example.org" does not.
    val hostArray = host.lowercase().split('.')
    val domain = hostArray.takeLast(2)
    return domain == listOf("arcgis", "com") || domain == listOf("arcgisonline", "com")
}

/**
 * Converts a string to its HTTPS version. Only the scheme changes; the rest keeps its case.
 */
private fun String.toHttps(): String = replaceFirst("http://", "https://", ignoreCase = true)
