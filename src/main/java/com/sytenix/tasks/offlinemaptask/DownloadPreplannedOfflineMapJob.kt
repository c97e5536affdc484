package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CoreDownloadPreplannedOfflineMapJob
import com.sytenix.internal.jni.CoreJob
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.ArcGISMap
import com.sytenix.tasks.Job
import com.sytenix.tasks.JobImpl

/**
 * A DownloadPreplannedOfflineMapJob builds and returns a [DownloadPreplannedOfflineMapResult] for
 * the purpose of taking a map offline. In addition to the functionality inherited from Job, this
 * class allows you to get the [OfflineMapTask], [DownloadPreplannedOfflineMapParameters],
 * [onlineMap], and [downloadDirectoryPath] for the Job.
 *
 * @see [DownloadPreplannedOfflineMapParameters]
 * @see [DownloadPreplannedOfflineMapResult]
 * @see [OfflineMapTask]
 */
public class DownloadPreplannedOfflineMapJob internal constructor(
    internal val coreDownloadPreplannedOfflineMapJob: CoreDownloadPreplannedOfflineMapJob,
    addToCache: Boolean
) : Job<DownloadPreplannedOfflineMapResult> by JobImpl(
    coreDownloadPreplannedOfflineMapJob,
    { DownloadPreplannedOfflineMapResult.Factory.convertToPublic(coreDownloadPreplannedOfflineMapJob.result) }
) {
    // Only when addToCache is true are this wrapper and its core job passed to Factory.cache.
    init {
        if (addToCache) {
            Factory.cache(coreDownloadPreplannedOfflineMapJob, this)
        }
    }

    // Caches the converted task. If conversion yields null, nothing is stored and the conversion
    // runs again on the next read.
    private var _task: OfflineMapTask? = null

    /**
     * The reference to the OfflineMapTask used to create this Job, or null if there is none.
     * Once obtained, subsequent calls return the same instance.
     */
    internal val task: OfflineMapTask?
        get() = _task ?: OfflineMapTask.Factory.convertToPublic(coreDownloadPreplannedOfflineMapJob.task).also { _task = it }

    private lateinit var _parameters: DownloadPreplannedOfflineMapParameters

    /**
     * The parameters of job.
     */
    public val parameters: DownloadPreplannedOfflineMapParameters
        get() {
            // Converts on first access only, then returns the cached parameters.
            if (!::_parameters.isInitialized) {
                // The !! throws NullPointerException when the core parameters convert to null.
                // _parameters then stays uninitialized, and the next read tries again.
                _parameters = DownloadPreplannedOfflineMapParameters.Factory.convertToPublic(coreDownloadPreplannedOfflineMapJob.parameters)!!
            }
            return _parameters
        }

    /**
     * The output directory on the client for storage.
     */
    public val downloadDirectoryPath: String
        get() = coreDownloadPreplannedOfflineMapJob.downloadDirectoryPath

    // Same as _task: a null conversion result is not cached, so each read retries until a map is
    // returned.
    private var _onlineMap: ArcGISMap? = null

    /**
     * A perspective into the online map. Only for preview when the job is created. It is not meant for live access and
     * it will not be updated as the online map changes.
     */
    public val onlineMap: ArcGISMap?
        get() = _onlineMap ?: ArcGISMap.Factory.convertToPublic(coreDownloadPreplannedOfflineMapJob.onlineMap).also { _onlineMap = it }

    public companion object {
        /**
         * Creates a job from its JSON representation, or returns null if that fails.
         */
        public fun fromJsonOrNull(json: String): DownloadPreplannedOfflineMapJob? {
            // Every Throwable becomes null. This includes bad JSON and a failed cast when the JSON
            // describes a different job type.
            return try {
                JobImpl.Factory.convertToPublic(CoreJob.fromJSON(json)) as DownloadPreplannedOfflineMapJob
            } catch (e: Throwable) {
                null
            }
        }
    }

    // Uses the internal constructor, which also takes the addToCache flag.
    internal object Factory :
        WrapperCachingFactory<CoreDownloadPreplannedOfflineMapJob, DownloadPreplannedOfflineMapJob>(::DownloadPreplannedOfflineMapJob)
}
