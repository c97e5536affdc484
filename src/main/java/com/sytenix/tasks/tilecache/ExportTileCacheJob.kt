package com.sytenix.tasks.tilecache

import com.sytenix.internal.jni.CoreExportTileCacheJob
import com.sytenix.internal.jni.CoreJob
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.layers.TileCache
import com.sytenix.tasks.Job
import com.sytenix.tasks.JobImpl

/**
 * ExportTileCacheJob is used to check the status of and interact with a running
 * export tile cache job. Its result is a [TileCache].
 */
// Note that this is not publicly constructable. Jobs are either created implicitly via a
// wrapped [CoreJob] or via the [fromJsonOrNull] companion function.
public class ExportTileCacheJob internal constructor(
    internal val coreExportTileCacheJob: CoreExportTileCacheJob,
    addToCache:Boolean
): Job<TileCache> by JobImpl(coreExportTileCacheJob, { TileCache.Factory.convertToPublic(coreExportTileCacheJob.result) } ) {
    // Caching happens only when addToCache is true, so construction paths that skip it never
    // register this instance.
    init {
        if (addToCache) { Factory.cache(coreExportTileCacheJob, this) }
    }
    
    internal object Factory: WrapperCachingFactory<CoreExportTileCacheJob,ExportTileCacheJob>(
        ::ExportTileCacheJob
    )
    
    public companion object {
        /**
         * Yields null for unparsable JSON. It also yields null when the JSON describes another job
         * type, because the failed cast is caught by runCatching.
         */
        public fun fromJsonOrNull(json: String): ExportTileCacheJob? = runCatching {
            val coreJob = CoreJob.fromJSON(json)
            JobImpl.Factory.convertToPublic(coreJob) as ExportTileCacheJob
        }.getOrNull()
    }
}
