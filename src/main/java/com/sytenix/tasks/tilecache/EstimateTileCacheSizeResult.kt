package com.sytenix.tasks.tilecache

import com.sytenix.internal.jni.CoreEstimateTileCacheSizeResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * EstimateTileCacheSizeResult represents the result of an [EstimateTileCacheSizeJob]. It provides
 * the estimated tile count and file size of the tile cache.
 */
public class EstimateTileCacheSizeResult internal constructor(internal val coreEstimateTileCacheSizeResult:CoreEstimateTileCacheSizeResult) {
    
    /**
     * Gets the estimated total number of tiles for the specified tile cache.
     */
    public val tileCount:Long
        get() = coreEstimateTileCacheSizeResult.tileCount
    
    /**
     * The estimated total file size of the specified tile cache.
     */
    public val fileSize:Long
        get() = coreEstimateTileCacheSizeResult.fileSize
    
    /**
     * Results are wrapped through the internal constructor. Unlike the job classes, nothing here
     * calls cache. Each getter reads the core result on every access.
     */
    internal object Factory: WrappingFactory<CoreEstimateTileCacheSizeResult, EstimateTileCacheSizeResult>(
        ::EstimateTileCacheSizeResult
    )
}
