package com.sytenix.mapping

import com.sytenix.internal.jni.CoreURLUtils

/**
 * URL helpers of the core.
 */
internal object UrlUtils {
    /**
     * The server context of [url], e.g. the part of a portal URL before "/sharing".
     */
    fun getServerContext(url: String): String = CoreURLUtils.getServerContext(url)
}
