package com.sytenix.httpcore

import com.sytenix.mapping.ClientResponse

/**
 * 1024 × 1024 = 1,048,576 bytes.
 */
private const val RANGE_SIZE_BYTES: Long = 1024 * 1024 // 1 MiB

/**
 * Looks for a header indicating that the response accepts byte ranges.
 */
internal fun ClientResponse.acceptsRanges(): Boolean = response?.headers?.any { header: Request.Header ->
    header.name.equals("Accept-Ranges", ignoreCase = true) &&
            header.value.equals("bytes", ignoreCase = true)
} ?: false
