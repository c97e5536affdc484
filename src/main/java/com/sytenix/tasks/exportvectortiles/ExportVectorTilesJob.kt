package com.sytenix.tasks.exportvectortiles

import com.sytenix.internal.jni.CoreExportVectorTilesJob
import com.sytenix.internal.jni.CoreJob
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.PortalItem
import com.sytenix.tasks.Job
import com.sytenix.tasks.JobImpl

/**
 * An export vector tiles job encapsulates the work of preparing and downloading vector tiles items along
 * with their associated data from an online ArcGIS vector tile service. Applications can use the
 * downloaded items to generate a local replica that can be used to visualize the vector tile data
 * represented by the downloaded items locally.
 *
 * The generated result is a ExportVectorTilesResult. The downloaded items are stored in VTPK
 * format. In addition to the VTPK file, a styles folder is created within the download directory
 * that contains the items required to render the vector tiles locally. This vector tile style
 * resource directory must be present along with the downloaded VTPK file when the a vector tiles
 * layer is constructed.
 *
 * Downloaded data exceeding the user's portal quota will result in task failures. To ensure that
 * the export job completes successfully, consider enabling LogInfo to verbose if additional
 * details are needed.
 */
public class ExportVectorTilesJob internal constructor(
    @get:JvmSynthetic internal val coreExportVectorTilesJob: CoreExportVectorTilesJob,
    addToCache: Boolean
) : Job<ExportVectorTilesResult> by JobImpl(
    coreJob = coreExportVectorTilesJob, resultCreator = { ExportVectorTilesResult.Factory.convertToPublic(coreExportVectorTilesJob.result)
}) {

    // The wrapper registers itself with Factory for its core job only when addToCache is true.
    // Constructing with false leaves the cache unchanged.
    init {
        if (addToCache) {
            Factory.cache(coreExportVectorTilesJob, this)
        }
    }

    // Filled on the first read of parameters or portalItem and reused afterwards, so later changes
    // on the core job are not picked up. A null portal item is stored as null, so the next read
    // converts again. A null parameters conversion throws from the !! instead.
    private var _parameters: ExportVectorTilesParameters? = null
    private var _portalItem: PortalItem? = null

    /**
     * The path where the downloaded item resources directory is located.
     */
    public val itemResourceCachePath: String
        get() = coreExportVectorTilesJob.itemResourceCachePath

    /**
     * The parameters that define the PortalItem to download.
     */
    public val parameters: ExportVectorTilesParameters
        get() = _parameters ?: ExportVectorTilesParameters.Factory.convertToPublic(
            coreExportVectorTilesJob.parameters
        )!!.also { _parameters = it }

    /**
     * The portal item from which to export vector tiles.
     */
    internal val portalItem: PortalItem?
        get() = _portalItem ?: PortalItem.Factory.convertToPublic(
            coreExportVectorTilesJob.portalItem
        ).also { _portalItem = it }

    /**
     * The path where the folder containing the generated vtpk / geodatabase will be written to.
     */
    public val vectorTileCachePath: String
        get() = coreExportVectorTilesJob.vectorTileCachePath

    public companion object {
        /**
         * Create a [ExportVectorTilesJob] instance from JSON string representation of the
         * job or `null` if it doesn't contain a valid job.
         *
         * @param json the JSON representation of the job
         *
         * @return a [ExportVectorTilesJob] instance
         */
        public fun fromJsonOrNull(json: String): ExportVectorTilesJob? {
            // Any failure is returned as null instead of thrown. This covers unparsable JSON, a
            // failed conversion, or a ClassCastException when the JSON describes a different kind
            // of job.
            return runCatching {
                JobImpl.Factory.convertToPublic(CoreJob.fromJSON(json)) as ExportVectorTilesJob
            }.getOrNull()
        }
    }

    /**
     * Wrapping factory object for the [ExportVectorTilesJob] class.
     */
    public object Factory : WrapperCachingFactory<CoreExportVectorTilesJob, ExportVectorTilesJob>(::ExportVectorTilesJob)
}
