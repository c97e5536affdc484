package com.sytenix.tasks.geodatabase

import com.sytenix.ApiKeyResource
import com.sytenix.ApiKeyResourceImpl
import com.sytenix.Guid
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.arcgisservices.ArcGISFeatureServiceInfo
import com.sytenix.data.Geodatabase
import com.sytenix.geometry.Geometry
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreGeodatabaseSyncTask
import com.sytenix.internal.wrapping.WrappingFactory
import java.util.concurrent.CancellationException

/**
 * The task used to create an offline cache from an ArcGIS feature service by generating a local
 * geodatabase (.geodatabase) on-demand or by taking one previously generated. This task allows you
 * to source offline data that spans one or more tiled map services, map services dynamic layers,
 * and hosted or server feature layers.
 *
 * In order to synchronize the offline edits that users make on the geodatabase locally,
 * this class also provides synchronization tasks between the feature service and the
 * local geodatabase cache.
 *
 * ## Overview
 * To get started with [GeodatabaseSyncTask], create [GenerateGeodatabaseParameters] by calling
 * [createDefaultGenerateGeodatabaseParameters] with an [Envelope]. The [Envelope] defines the area
 * of the geodatabase that will be generated. Then, pass the resulting [GenerateGeodatabaseParameters]
 * into [createGenerateGeodatabaseJob] along with a path to the local geodatabase file that should be created.
 * Calling [GenerateGeodatabaseJob.start] on the job returned from [createGenerateGeodatabaseJob] will
 * begin the generation of the local geodatabase. When the job completes successfully, the [Geodatabase]
 * is ready for offline use.
 *
 * To synchronize edits made locally to a geodatabase, create [SyncGeodatabaseParameters] by calling
 * [createDefaultSyncGeodatabaseParameters] and pass known parameters to [createSyncGeodatabaseJob].
 *
 * @see GenerateGeodatabaseParameters
 * @see GenerateGeodatabaseJob
 * @see SyncGeodatabaseParameters
 * @see SyncGeodatabaseJob
 */
public class GeodatabaseSyncTask internal constructor(internal val coreGeodatabaseSyncTask: CoreGeodatabaseSyncTask) :
    ApiKeyResource by ApiKeyResourceImpl(coreGeodatabaseSyncTask),
    Loadable by LoadableImplWithCore(coreGeodatabaseSyncTask) {
    /**
     * This builds a new core task from the service URL. Loading and API key handling are delegated
     * to wrappers around that same core object.
     */
    public constructor(
        url: String,
    ) : this(CoreGeodatabaseSyncTask(url))

    // Cached public wrapper of the core feature service info.
    private var _featureServiceInfo: ArcGISFeatureServiceInfo? = null

    /**
     * Creates [GenerateGeodatabaseParameters] with default settings for the given [extent]. An [Envelope]
     * should always be provided with a spatial reference to reduce the amount of projection that needs to occur.
     */
    public suspend fun createDefaultGenerateGeodatabaseParameters(
        extent: Geometry,
    ): Result<GenerateGeodatabaseParameters> = runCatching {
        CoreTaskWrapper.Factory.convertToPublic(
            coreGeodatabaseSyncTask.createDefaultGenerateGeodatabaseParametersAsync(
                extent.coreGeometry,
            )
        )!!.await { coreElement: CoreElement ->
            GenerateGeodatabaseParameters.Factory.convertToPublic(
                coreElement.valueAsGenerateGeodatabaseParameters
            )!!
        }
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Creates [SyncGeodatabaseParameters] with default settings. This method accepts an optional
     * [syncDirection] parameter which allows the caller to specify an alternative synchronization direction.
     * If not provided, the default sync direction of the layer is used. Only layers that have their sync
     * capabilities enabled will participate in the synchronization process.
     *
     * The recommended [SyncDirection] to use for data collection applications is [SyncDirection.Bidirectional].
     * This allows server data changes to be downloaded to the local geodatabase and local geodatabase changes
     * to existing secondary sync layer data to be uploaded to the server geodatabase. The [SyncDirection.Bidirectional]
     * synchronization operation will only upload new features collected locally and not any existing features
     * modified locally.
     */
    public suspend fun createDefaultSyncGeodatabaseParameters(
        geodatabase: Geodatabase,
        syncDirection: SyncDirection? = null,
    ): Result<SyncGeodatabaseParameters> = runCatching {
        // A null syncDirection selects the core call without a direction, which leaves each
        // layer's own default direction in place. Otherwise the given direction is passed through.
        val wrapper = if (syncDirection == null)
            CoreTaskWrapper.Factory.convertToPublic(
                coreGeodatabaseSyncTask.createDefaultSyncGeodatabaseParametersAsync(geodatabase.coreGeodatabase)
            )!!
        else
            CoreTaskWrapper.Factory.convertToPublic(
                coreGeodatabaseSyncTask.createDefaultSyncGeodatabaseParametersWithSyncDirectionAsync(
                    geodatabase.coreGeodatabase,
                    syncDirection.coreSyncDirection,
                )
            )!!
        // Whichever core call ran, the same await converts the result. A null conversion throws
        // inside runCatching and becomes a failed Result.
        wrapper.await { coreElement: CoreElement ->
            SyncGeodatabaseParameters.Factory.convertToPublic(
                coreElement.valueAsSyncGeodatabaseParameters
            )!!
        }
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Creates a [GenerateGeodatabaseJob] which can be used to generate a local copy of data for the extent defined in the
     * [parameters].
     * Note: The job is created but not started.
     * To start the job, call the [GenerateGeodatabaseJob.start].
     *
     * @see GenerateGeodatabaseJob.start
     *
     * @param parameters the parameters used to customize the pre-planned offline geodatabase generation process
     *
     * @param pathToGeodatabaseFile absolute path to the geodatabase file that the task should create, e.g.
     * "<documents>/MyDirectory/MyGeodatabase.geodatabase"
     */
    public fun createGenerateGeodatabaseJob(
        parameters: GenerateGeodatabaseParameters,
        pathToGeodatabaseFile: String,
    ): GenerateGeodatabaseJob {
        // This function is not wrapped in runCatching, so a null from the conversion throws
        // NullPointerException straight to the caller. The job comes back unstarted.
        return GenerateGeodatabaseJob.Factory.convertToPublic(
            coreGeodatabaseSyncTask.generateGeodatabase(
                parameters.coreGenerateGeodatabaseParameters,
                pathToGeodatabaseFile,
            )
        )!!
    }

    /**
     * Creates a [SyncGeodatabaseJob]. A local copy of a geodatabase synchronizes its data with data from the server
     * geodatabase.
     *
     * Note: The job is created but not started.
     * To start the job, call the [SyncGeodatabaseJob.start].
     *
     * @see SyncGeodatabaseJob.start
     *
     * @param geodatabase the geodatabase to synchronize the data from
     *
     * @param rollbackOnFailure a value indicating whether to revert local edits made during a failed sync operation.
     */
    public fun createSyncGeodatabaseJob(
        syncDirection: SyncDirection,
        rollbackOnFailure: Boolean,
        geodatabase: Geodatabase,
    ): SyncGeodatabaseJob {
        // This function is not wrapped in runCatching, so a null from the conversion throws
        // NullPointerException straight to the caller. The direction and rollbackOnFailure are
        // passed directly, without a SyncGeodatabaseParameters object.
        return SyncGeodatabaseJob.Factory.convertToPublic(
            coreGeodatabaseSyncTask.syncGeodatabaseWithSyncDirection(
                syncDirection.coreSyncDirection,
                rollbackOnFailure,
                geodatabase.coreGeodatabase,
            )
        )!!
    }

    /**
     * Information about the ArcGIS feature service referenced by this geodatabase sync task.
     */
    public fun getFeatureServiceInfo(): ArcGISFeatureServiceInfo? {
        // The first non-null info is cached and returned on later calls. A null from the core is
        // not cached, so the next call asks the core again.
        var info = _featureServiceInfo
        if (info == null) {
            info = ArcGISFeatureServiceInfo.Factory.convertToPublic(coreGeodatabaseSyncTask.getFeatureServiceInfo())
            _featureServiceInfo = info
        }
        return info
    }

    /**
     * Url of the feature service represented by this task.
     */
    public fun getUrl(): String {
        // The URL is read from the core task on every call and is not cached.
        return coreGeodatabaseSyncTask.getURL()
    }

    /**
     * Register a sync-enabled geodatabase with the feature service so that edits made during a
     * disconnected/offline session can be synchronized with the feature service.
     */
    public suspend fun registerSyncEnabledGeodatabase(
        geodatabase: Geodatabase,
    ): Result<Unit> = runCatching {
        CoreTaskWrapper.Factory.convertToPublic(
            coreGeodatabaseSyncTask.registerSyncEnabledGeodatabaseAsync(
                geodatabase.coreGeodatabase,
            )
        )!!.await()
        // The block ends with Unit so the result type is Result<Unit>, whatever await returns.
        Unit
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Unregisters a sync-enabled geodatabase by its [syncId].
     */
    public suspend fun unregisterGeodatabase(syncId: Guid): Result<Unit> = runCatching {
        CoreTaskWrapper.Factory.convertToPublic(
            coreGeodatabaseSyncTask.unregisterGeodatabaseWithSyncIdAsync(
                syncId.coreGuid,
            )
        )!!.await()
        // The block ends with Unit so the result type is Result<Unit>, whatever await returns.
        Unit
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Unregisters a sync-enabled geodatabase.
     */
    public suspend fun unregisterGeodatabase(geodatabase: Geodatabase): Result<Unit> = runCatching {
        CoreTaskWrapper.Factory.convertToPublic(
            coreGeodatabaseSyncTask.unregisterGeodatabaseAsync(
                geodatabase.coreGeodatabase,
            )
        )!!.await()
        // The block ends with Unit so the result type is Result<Unit>, whatever await returns.
        Unit
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Creates a [SyncGeodatabaseJob]. A local copy of a geodatabase synchronizes its data with data
     * from the server geodatabase.
     *
     * Note: The job is created but not started. To start the job, call [SyncGeodatabaseJob.start].
     *
     * @see [SyncGeodatabaseJob.start]
     *
     * @param parameters the parameters that are used to customize a [SyncGeodatabaseJob]
     * @param geodatabase the geodatabase to synchronize the data from
     */
    public fun createSyncGeodatabaseJob(
        parameters: SyncGeodatabaseParameters,
        geodatabase: Geodatabase,
    ): SyncGeodatabaseJob {
        // This function is not wrapped in runCatching, so a null from the conversion throws
        // NullPointerException to the caller. The job comes back unstarted.
        return SyncGeodatabaseJob.Factory.convertToPublic(
            coreGeodatabaseSyncTask.syncGeodatabase(
                parameters.coreSyncGeodatabaseParameters,
                geodatabase.coreGeodatabase,
            )
        )!!
    }

    /**
     * The delta operations act only on a geodatabase and a file path, so they are static and need
     * no task instance or service URL.
     */
    public companion object {
        /**
         * Exports a delta file from the geodatabase.
         *
         * @param geodatabase the geodatabase to export the delta from.
         * @param outputPath the path to export the delta to.
         */
        public suspend fun exportDelta(
            geodatabase: Geodatabase,
            outputPath: String,
        ): Result<Boolean> = runCatching {
            // The Boolean in the Result is the core's own success flag. A failure can also show up
            // as a failed Result.
            CoreTaskWrapper.Factory.convertToPublic(
                CoreGeodatabaseSyncTask.exportDeltaAsync(geodatabase.coreGeodatabase, outputPath)
            )!!
                .await { coreElement: CoreElement ->
                    coreElement.valueAsBool
                }
        }.onFailure { if (it is CancellationException) throw it }

        /**
         * Imports a delta file to the geodatabase.
         *
         * @param geodatabase the geodatabase to be used to import the delta.
         * @param inputPath the path to import the delta from.
         */
        public suspend fun importDelta(
            geodatabase: Geodatabase,
            inputPath: String,
        ): Result<List<SyncLayerResult>> = runCatching {
            // The core array is converted into a public list with one entry per sync layer result.
            CoreTaskWrapper.Factory.convertToPublic(
                CoreGeodatabaseSyncTask.importDeltaAsync(geodatabase.coreGeodatabase, inputPath)
            )!!
                .await { coreElement: CoreElement ->
                    coreElement.valueAsArray.convertToPublic<SyncLayerResult>()
                }
        }.onFailure { if (it is CancellationException) throw it }
    }

    /**
     * The factory wraps an existing core task through the internal constructor, so it does not
     * create a new core task from a URL.
     */
    public object Factory :
        WrappingFactory<CoreGeodatabaseSyncTask, GeodatabaseSyncTask>(::GeodatabaseSyncTask)
}
