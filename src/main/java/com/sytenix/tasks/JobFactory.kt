/*
 * Turns a core job into its matching public Job subtype. It reads the core object's type tag,
 * casts the object to the concrete core class for that tag and then hands it to that subtype's own
 * Factory. A null input gives null, and a tag with no branch throws NotImplementedError.
 */
package com.sytenix.tasks

import com.sytenix.internal.jni.CoreDownloadPreplannedOfflineMapJob
import com.sytenix.internal.jni.CoreEstimateTileCacheSizeJob
import com.sytenix.internal.jni.CoreExportTileCacheJob
import com.sytenix.internal.jni.CoreExportVectorTilesJob
import com.sytenix.internal.jni.CoreGenerateGeodatabaseJob
import com.sytenix.internal.jni.CoreGenerateOfflineMapJob
import com.sytenix.internal.jni.CoreGeoprocessingJob
import com.sytenix.internal.jni.CoreJob
import com.sytenix.internal.jni.CoreJobType
import com.sytenix.internal.jni.CoreOfflineMapSyncJob
import com.sytenix.internal.jni.CoreSyncGeodatabaseJob
import com.sytenix.internal.wrapping.ArcGISFactory
import com.sytenix.tasks.exportvectortiles.ExportVectorTilesJob
import com.sytenix.tasks.geodatabase.GenerateGeodatabaseJob
import com.sytenix.tasks.geodatabase.SyncGeodatabaseJob
import com.sytenix.tasks.geoprocessing.GeoprocessingJob
import com.sytenix.tasks.offlinemaptask.DownloadPreplannedOfflineMapJob
import com.sytenix.tasks.offlinemaptask.GenerateOfflineMapJob
import com.sytenix.tasks.offlinemaptask.OfflineMapSyncJob
import com.sytenix.tasks.tilecache.EstimateTileCacheSizeJob
import com.sytenix.tasks.tilecache.ExportTileCacheJob

/**
 * Open so that a subclass can override or extend this conversion.
 */
internal open class JobFactory : ArcGISFactory<CoreJob, Job<*>>() {

    /**
     * Returns null only for null input. Every listed type gives a non-null result because each
     * branch asserts with !!, so a subtype factory that returns null raises NullPointerException.
     */
    override fun convertToPublic(coreObject: CoreJob?): Job<*>? {
        if (coreObject == null) {
            return null
        }
        // The objectType tag picks the branch, and each cast assumes the runtime class matches the
        // tag, so a mismatch raises ClassCastException. For example, a GEOPROCESSINGJOB tag casts
        // the object to CoreGeoprocessingJob and yields a GeoprocessingJob.
        return when(coreObject.objectType) {
            CoreJobType.DOWNLOADPREPLANNEDOFFLINEMAPJOB -> {
                DownloadPreplannedOfflineMapJob.Factory.convertToPublic(coreObject as CoreDownloadPreplannedOfflineMapJob)!!
            }

            CoreJobType.ESTIMATETILECACHESIZEJOB -> {
                EstimateTileCacheSizeJob.Factory.convertToPublic(coreObject as CoreEstimateTileCacheSizeJob)!!
            }

            CoreJobType.EXPORTTILECACHEJOB -> {
                ExportTileCacheJob.Factory.convertToPublic(coreObject as CoreExportTileCacheJob)!!
            }

            CoreJobType.EXPORTVECTORTILESJOB -> {
                ExportVectorTilesJob.Factory.convertToPublic(coreObject as CoreExportVectorTilesJob)!!
            }

            CoreJobType.GENERATEGEODATABASEJOB -> {
                GenerateGeodatabaseJob.Factory.convertToPublic(coreObject as CoreGenerateGeodatabaseJob)!!
            }

            CoreJobType.GENERATEOFFLINEMAPJOB -> {
                GenerateOfflineMapJob.Factory.convertToPublic(coreObject as CoreGenerateOfflineMapJob)!!
            }

            CoreJobType.GEOPROCESSINGJOB -> {
                GeoprocessingJob.Factory.convertToPublic(coreObject as CoreGeoprocessingJob)!!
            }

            CoreJobType.OFFLINEMAPSYNCJOB -> {
                OfflineMapSyncJob.Factory.convertToPublic(coreObject as CoreOfflineMapSyncJob)!!
            }

            CoreJobType.SYNCGEODATABASEJOB -> {
                SyncGeodatabaseJob.Factory.convertToPublic(coreObject as CoreSyncGeodatabaseJob)!!
            }

            else -> {
                // Any tag without a branch fails here rather than returning null, so a caller that
                // wants a null fallback must catch this error.
                throw NotImplementedError(
                    "Type conversion for ${coreObject.objectType} not implemented."
                )
            }
        }
    }
}
