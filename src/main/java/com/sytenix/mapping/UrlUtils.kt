package com.sytenix.mapping

import com.sytenix.internal.jni.CoreURLUtils

/**
 * URL helpers answered by the core.
 */
internal object UrlUtils {
    /**
     * The server context of [url]: the part of it that names the server's services.
     */
    fun getServerContext(url: String): String = CoreURLUtils.getServerContext(url)
}
