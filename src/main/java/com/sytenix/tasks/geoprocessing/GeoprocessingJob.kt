/*
 * Wraps a core geoprocessing job, delegating job behaviour to JobImpl and converting the core
 * result into a GeoprocessingResult when JobImpl asks for it.
 */
package com.sytenix.tasks.geoprocessing

import com.sytenix.internal.jni.CoreGeoprocessingJob
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.tasks.Job
import com.sytenix.tasks.JobImpl

/**
 * A job that runs a geoprocessing service task; its result holds the task's outputs.
 */
public class GeoprocessingJob internal constructor(
    internal val coreGeoprocessingJob: CoreGeoprocessingJob,
    addToCache: Boolean
) : Job<GeoprocessingResult> by JobImpl(
    coreGeoprocessingJob,
    { GeoprocessingResult.Factory.convertToPublic(coreGeoprocessingJob.result) }
) {
    init {
        // This wrapper is registered with Factory under its core job only when addToCache is true.
        if (addToCache) {
            Factory.cache(coreGeoprocessingJob, this)
        }
    }

    internal object Factory : WrapperCachingFactory<CoreGeoprocessingJob, GeoprocessingJob>(::GeoprocessingJob)
}
