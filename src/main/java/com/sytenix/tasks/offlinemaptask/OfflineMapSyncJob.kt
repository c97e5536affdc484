package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.collections.ObservableListFlow
import com.sytenix.internal.jni.CoreJob
import com.sytenix.internal.jni.CoreOfflineMapSyncJob
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.PortalItem
import com.sytenix.tasks.Job
import com.sytenix.tasks.JobImpl
import com.sytenix.tasks.geodatabase.GeodatabaseDeltaInfo
import kotlinx.coroutines.flow.StateFlow

/**
 * A job that synchronizes an offline map with its online services.
 */
public class OfflineMapSyncJob internal constructor(
    internal val coreOfflineMapSyncJob: CoreOfflineMapSyncJob,
    addToCache: Boolean
) : Job<OfflineMapSyncResult> by JobImpl(
    coreOfflineMapSyncJob,
    { OfflineMapSyncResult.Factory.convertToPublic(coreOfflineMapSyncJob.result) }
) {

    // Jobs created through the public paths register themselves, so Factory returns this same
    // wrapper for the core job.
    init {
        if (addToCache) {
            Factory.cache(coreOfflineMapSyncJob, this)
        }
    }

    // Built on first access and then reused, so every reader shares the same flow over the core
    // list.
    private lateinit var _geodatabaseDeltaInfos: StateFlow<List<GeodatabaseDeltaInfo>>

    /**
     * The geodatabase delta infos of this job.
     */
    public val geodatabaseDeltaInfos: StateFlow<List<GeodatabaseDeltaInfo>>
        get() {
            if (!::_geodatabaseDeltaInfos.isInitialized) {
                _geodatabaseDeltaInfos = ObservableListFlow(coreOfflineMapSyncJob.geodatabaseDeltaInfos)
            }
            return _geodatabaseDeltaInfos
        }

    private lateinit var _parameters: OfflineMapSyncParameters

    /**
     * Returns the OfflineMapSyncParameters object which this job uses as input.
     */
    public val parameters: OfflineMapSyncParameters
        get() {
            if (!::_parameters.isInitialized) {
                // The parameters are converted once and cached; the non-null assertion throws if
                // conversion returns null.
                _parameters = OfflineMapSyncParameters.Factory.convertToPublic(coreOfflineMapSyncJob.parameters)!!
            }
            return _parameters
        }

    // Same lazy pattern as the delta infos: a single ObservableListFlow is created per job.
    private lateinit var _portalItems: StateFlow<List<PortalItem>>

    /**
     * The portal items associated with this job.
     */
    internal val portalItems: StateFlow<List<PortalItem>>
        get() {
            if (!::_portalItems.isInitialized) {
                _portalItems = ObservableListFlow(coreOfflineMapSyncJob.portalItems)
            }
            return _portalItems
        }

    public companion object {
        /**
         * Creates an OfflineMapSyncJob from a given json string. If [json] is an invalid string, then
         * the returned OfflineMapSyncJob will be null.
         */
        public fun fromJsonOrNull(json: String): OfflineMapSyncJob? {
            // Bad JSON, a failed conversion, or JSON for another kind of job, which fails the
            // cast, all return null instead of throwing.
            return runCatching { JobImpl.Factory.convertToPublic(CoreJob.fromJSON(json)) as OfflineMapSyncJob }.getOrNull()
        }

    }

    internal object Factory :
        WrapperCachingFactory<CoreOfflineMapSyncJob, OfflineMapSyncJob>(::OfflineMapSyncJob)
}
