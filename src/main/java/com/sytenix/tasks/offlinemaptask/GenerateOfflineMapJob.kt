package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CoreGenerateOfflineMapJob
import com.sytenix.internal.jni.CoreJob
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.ArcGISMap
import com.sytenix.tasks.Job
import com.sytenix.tasks.JobImpl

/**
 * An executable task returned by [OfflineMapTask] to generate an offline map.
 * Users should [start] the job to execute the process.
 * This job contains a [result] that returns a [GenerateOfflineMapResult] on success.
 */
public class GenerateOfflineMapJob internal constructor(internal val coreGenerateOfflineMapJob: CoreGenerateOfflineMapJob, addToCache: Boolean) : Job<GenerateOfflineMapResult> by JobImpl(coreGenerateOfflineMapJob, { GenerateOfflineMapResult.Factory.convertToPublic((coreGenerateOfflineMapJob.result)) }) {

    // The nullable caches are retried on every read while they remain null. Only `_parameters` is
    // required to be non-null.
    private var _onlineMap: ArcGISMap? = null
    private var _parameterOverrides: GenerateOfflineMapParameterOverrides? = null
    private lateinit var _parameters: GenerateOfflineMapParameters
    private var _task: OfflineMapTask? = null

    init {
        // Registers this wrapper only when asked, so later factory lookups for the same core job
        // return this instance instead of creating another.
        if (addToCache) {
            Factory.cache(coreGenerateOfflineMapJob, this)
        }
    }

    /**
     * The directory which contains all the packages from the job.
     */
    public val downloadDirectoryPath: String
        get() = coreGenerateOfflineMapJob.downloadDirectoryPath

    /**
     * The online map from the job.
     */
    public val onlineMap: ArcGISMap?
        get() {
            if (_onlineMap == null) {
                _onlineMap = ArcGISMap.Factory.convertToPublic(coreGenerateOfflineMapJob.onlineMap)
            }
            return _onlineMap
        }

    /**
     * The parameter overrides for the job.
     */
    public val parameterOverrides: GenerateOfflineMapParameterOverrides?
        get() {
            if (_parameterOverrides == null) {
                _parameterOverrides = GenerateOfflineMapParameterOverrides.Factory.convertToPublic(
                    coreGenerateOfflineMapJob.parameterOverrides
                )
            }
            return _parameterOverrides
        }

    /**
     * The parameters for the job.
     */
    public val parameters: GenerateOfflineMapParameters
        get() {
            if (!::_parameters.isInitialized) {
                // The `!!` throws if the core job has no parameters. Nothing is cached until
                // conversion succeeds.
                _parameters = GenerateOfflineMapParameters.Factory.convertToPublic(
                    (coreGenerateOfflineMapJob.parameters)
                )!!
            }
            return _parameters
        }

    /**
     * The task from the job.
     */
    internal val task: OfflineMapTask?
        get() {
            if (_task == null) {
                _task = OfflineMapTask.Factory.convertToPublic(coreGenerateOfflineMapJob.task)
            }
            return _task
        }

    public companion object {
        /**
         * Creates an instance of GenerateOfflineMapJob from a JSON string, or null if it cannot be created.
         */
        public fun fromJsonOrNull(json: String): GenerateOfflineMapJob? {
            return try {
                // Any failure returns null instead of throwing. This includes invalid JSON, a null
                // conversion, or a job of another type that fails the cast.
                JobImpl.Factory.convertToPublic(CoreJob.fromJSON(json)) as GenerateOfflineMapJob
            } catch (throwable: Throwable) {
                null
            }
        }
    }

    // Caching factory, so wrapping the same core job again can return the registered instance.
    internal object Factory : WrapperCachingFactory<CoreGenerateOfflineMapJob, GenerateOfflineMapJob>(
        ::GenerateOfflineMapJob
    )
}
