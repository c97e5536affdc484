package com.sytenix.tasks

import com.sytenix.internal.jni.CoreJobType

/** The job enumeration type. */
public sealed class JobType(@get:JvmSynthetic internal val coreJobType: CoreJobType) {

    /** The job type has not been set or has an undefined value. */
    public object Unknown : JobType(CoreJobType.UNKNOWN)

    /**
     * The job type that generates an offline geodatabase from services on an ArcGIS server.
     */
    public object GenerateGeodatabaseJob : JobType(CoreJobType.GENERATEGEODATABASEJOB)

    /**
     * The job type that synchronizes an offline geodatabase with services on an ArcGIS server.
     */
    public object SyncGeodatabaseJob : JobType(CoreJobType.SYNCGEODATABASEJOB)

    /** The job type that downloads tiles from a tile service and writes them to a local tile cache. */
    public object ExportTileCacheJob : JobType(CoreJobType.EXPORTTILECACHEJOB)

    /**
     * The job type that provides impact information about an operation you intend to perform on an offline map. This
     * may include the size if editing a tile package, the size after updating a tile package, or, if editing an
     * mmpk, the impact each individual layer in the map will have.
     */
    public object EstimateTileCacheSizeJob : JobType(CoreJobType.ESTIMATETILECACHESIZEJOB)

    /** The job type that calls the Execute method of an asynchronous geoprocessing task. */
    public object GeoprocessingJob : JobType(CoreJobType.GEOPROCESSINGJOB)

    /**
     * The job type that generates an mobile map package from web maps on an ArcGIS server using asynchronous tasks.
     */
    public object GenerateOfflineMapJob : JobType(CoreJobType.GENERATEOFFLINEMAPJOB)

    /** The job type that downloads vector tiles. */
    public object ExportVectorTilesJob : JobType(CoreJobType.EXPORTVECTORTILESJOB)

    /**
     * The job type that synchronizes the offline map with changes made on the server.
     */
    public object OfflineMapSyncJob : JobType(CoreJobType.OFFLINEMAPSYNCJOB)

    /**
     * The job type that downloads a preplanned offline map.
     */
    public object DownloadPreplannedOfflineMapJob : JobType(CoreJobType.DOWNLOADPREPLANNEDOFFLINEMAPJOB)

    /**
     * The job type that validates a utility network defined on an ArcGIS server.
     */
    public object UtilityNetworkValidationJob : JobType(CoreJobType.UTILITYNETWORKVALIDATIONJOB)

    /**
     * Wrapping factory object for the [JobType] class.
     **/
    public object Factory {
        /**
         * Each core type yields one shared object. A core value with no branch here throws
         * IllegalArgumentException, so a new job type needs both a new object above and a branch
         * here.
         */
        public fun convertToPublic(coreJobType: CoreJobType): JobType =
            when (coreJobType) {
                CoreJobType.GENERATEGEODATABASEJOB -> GenerateGeodatabaseJob
                CoreJobType.SYNCGEODATABASEJOB -> SyncGeodatabaseJob
                CoreJobType.EXPORTTILECACHEJOB -> ExportTileCacheJob
                CoreJobType.ESTIMATETILECACHESIZEJOB -> EstimateTileCacheSizeJob
                CoreJobType.GEOPROCESSINGJOB -> GeoprocessingJob
                CoreJobType.GENERATEOFFLINEMAPJOB -> GenerateOfflineMapJob
                CoreJobType.EXPORTVECTORTILESJOB -> ExportVectorTilesJob
                CoreJobType.OFFLINEMAPSYNCJOB -> OfflineMapSyncJob
                CoreJobType.DOWNLOADPREPLANNEDOFFLINEMAPJOB -> DownloadPreplannedOfflineMapJob
                CoreJobType.UTILITYNETWORKVALIDATIONJOB -> UtilityNetworkValidationJob
                // UNKNOWN has its own branch, so a job whose type was never set still converts to
                // Unknown. Only values missing from this list reach the throwing else. Branch
                // order has no effect because every case is a distinct constant.
                CoreJobType.UNKNOWN -> Unknown
                else -> throw IllegalArgumentException("Could not convert internal CoreJobType enum value to public type.")
            }
    }
}
