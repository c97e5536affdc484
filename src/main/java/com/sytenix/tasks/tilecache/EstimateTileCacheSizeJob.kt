/*
 * Wraps a core estimate-size job in the shared Job interface by delegating status and control to
 * JobImpl. The core result is read inside a lambda, so conversion to EstimateTileCacheSizeResult
 * happens when JobImpl invokes it, not at construction. Wrappers can be registered in a cache
 * keyed by the core job.
 */
package com.sytenix.tasks.tilecache

import com.sytenix.internal.jni.CoreEstimateTileCacheSizeJob
import com.sytenix.internal.jni.CoreJob
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.tasks.Job
import com.sytenix.tasks.JobImpl

/**
 * EstimateTileCacheSizeJob is used to check the status of and interact with a running
 * estimate tile cache size job. Its result is an [EstimateTileCacheSizeResult].
 */
public class EstimateTileCacheSizeJob internal constructor(
    internal val coreEstimateTileCacheSizeJob: CoreEstimateTileCacheSizeJob,
    addToCache:Boolean
): Job<EstimateTileCacheSizeResult> by JobImpl(coreEstimateTileCacheSizeJob, { EstimateTileCacheSizeResult.Factory.convertToPublic(coreEstimateTileCacheSizeJob.result) }){
    init {
        // Registering here lets Factory return this same wrapper for the same core job; passing
        // false yields an uncached wrapper.
        if (addToCache) { Factory.cache(coreEstimateTileCacheSizeJob, this) }
    }
    
    internal object Factory: WrapperCachingFactory<CoreEstimateTileCacheSizeJob,EstimateTileCacheSizeJob>(
        ::EstimateTileCacheSizeJob
    )
    
    public companion object {
        /**
         * Returns null for malformed JSON and for JSON describing another job type, since
         * runCatching absorbs both the parse failure and the ClassCastException.
         */
        public fun fromJsonOrNull(json: String): EstimateTileCacheSizeJob? = runCatching {
            val coreJob = CoreJob.fromJSON(json)
            JobImpl.Factory.convertToPublic(coreJob) as EstimateTileCacheSizeJob
        }.getOrNull()
    }
    
}
