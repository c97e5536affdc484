/*
 * Gives a result its CoreElement form by passing its wrapped core result to CoreElement.
 */
@file:JvmName("EstimateTileCacheSizeResultKt")

package com.sytenix.tasks.tilecache

import com.sytenix.internal.jni.CoreElement

/**
 * Returns an analogous [CoreElement] for the EstimateTileCacheSizeResult.
 */
internal val EstimateTileCacheSizeResult.coreElementForEstimateTileCacheSizeResult: CoreElement
    get() {
        return CoreElement.fromEstimateTileCacheSizeResult(coreEstimateTileCacheSizeResult)
    }
