package com.sytenix.tasks.offlinemaptask

import com.sytenix.LoadStatus
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.geometry.Geometry
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreEnsureOnlineMapHasRequestHandlerCallbackListener
import com.sytenix.internal.jni.CoreOfflineMapTask
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.ArcGISMap
import com.sytenix.mapping.PortalItem

import kotlinx.coroutines.channels.BufferOverflow

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow

import java.util.concurrent.CancellationException

/**
 * The OfflineMapTask allows users to take web maps offline. The task is
 * constructed with a map or a portal item and can then be used to create jobs
 * that generate or download offline maps.
 *
 * ## Generating and downloading offline maps
 * [createGenerateOfflineMapJob] creates a job that generates an offline map.
 *
 * You can generate a set of default parameters via [createDefaultGenerateOfflineMapParameters]. You may then call
 * [createGenerateOfflineMapParameterOverrides] which takes the parameters as input and generates a set
 * of overrides that can be changed before creating the job.
 *
 * The [createDownloadPreplannedOfflineMapJob] is used for creating a job that works on a
 * preplanned map area, see [getPreplannedMapAreas].
 *
 * Code example:
 * ```
 * // create offline map task
 * private val offlineMapTask = OfflineMapTask(portalItem)
 * ```
 */
public class OfflineMapTask internal constructor(
    internal val coreOfflineMapTask: CoreOfflineMapTask
) : Loadable {

    /**
     * Constructs an Offline Map Task using an [ArcGISMap].
     */
    public constructor(onlineMap: ArcGISMap) : this(CoreOfflineMapTask(onlineMap.coreMap)) {
        // A secondary constructor body runs only after every property initializer and the init
        // block, so this assignment is not overwritten by the null initializer of _onlineMap.
        _onlineMap = onlineMap
    }

    /**
     * Constructs an Offline Map Task using a [PortalItem].
     */
    public constructor(portalItem: PortalItem) : this(CoreOfflineMapTask(portalItem.corePortalItem)) {
        // Runs after the null initializer of _portalItem, so the given item is the one the getter
        // returns without asking the core task.
        _portalItem = portalItem
    }

    /**
     * Default implementation for [Loadable].
     */
    private val loadableImpl = LoadableImplWithCore(coreOfflineMapTask)

    override val loadStatus: StateFlow<LoadStatus>
        get() = loadableImpl.loadStatus

    /**
     * Loading, retry and cancellation all go to LoadableImplWithCore built on the same core task,
     * so loadStatus reflects the core object's state.
     */
    override suspend fun load(): Result<Unit> = loadableImpl.load()

    override suspend fun retryLoad(): Result<Unit> = loadableImpl.retryLoad()

    override fun cancelLoad() {
        loadableImpl.cancelLoad()
    }

    /**
     * Creates a [DownloadPreplannedOfflineMapParameters] for the specified
     * [preplannedMapArea].
     */
    public suspend fun createDefaultDownloadPreplannedOfflineMapParameters(
        preplannedMapArea: PreplannedMapArea
    ): Result<DownloadPreplannedOfflineMapParameters> {
        val result: Result<DownloadPreplannedOfflineMapParameters> = runCatching {
            // A null from either `!!` inside runCatching turns into a failed Result, not a thrown
            // NullPointerException.
            CoreTaskWrapper.Factory.convertToPublic(
                coreOfflineMapTask.createDefaultDownloadPreplannedOfflineMapParametersAsync(
                    preplannedMapArea.corePreplannedMapArea
                )
            )!!.await { coreElement: CoreElement ->
                DownloadPreplannedOfflineMapParameters.Factory.convertToPublic(
                    coreElement.valueAsDownloadPreplannedOfflineMapParameters
                )!!
            }
        }
        // Cancellation is rethrown instead of being returned as a failure.
        val exception = result.exceptionOrNull()
        // runCatching also catches cancellation of the calling coroutine. Rethrowing keeps
        // structured cancellation working instead of reporting it as an ordinary failure.
        if (exception is CancellationException) {
            throw exception
        }
        return result
    }

    /**
     * Generates the default [GenerateOfflineMapParameters] required to create a job to generate an offline map.
     * The default parameters will have [areaOfInterest] as its area of interest. [minScale] and [maxScale]
     * determine the levels that will be cached.
     *
     * @param areaOfInterest a map of this geometry will be taken offline
     * @param minScale the maximum scale to which you might zoom in with the map on offline device
     * @param maxScale the minimum scale to which you might zoom out with the map on offline device
     */
    public suspend fun createDefaultGenerateOfflineMapParameters(
        areaOfInterest: Geometry,
        minScale: Double = 0.0,
        maxScale: Double = 0.0
    ): Result<GenerateOfflineMapParameters> {
        // Same pattern as the other suspend calls. The core async task is wrapped, awaited, and
        // its element converted to the public type.
        val result: Result<GenerateOfflineMapParameters> = runCatching {
            CoreTaskWrapper.Factory.convertToPublic(
                coreOfflineMapTask.createDefaultGenerateOfflineMapParametersWithAreaOfInterestMinScaleMaxScaleAsync(
                    areaOfInterest.coreGeometry,
                    minScale,
                    maxScale
                )
            )!!.await { coreElement: CoreElement ->
                GenerateOfflineMapParameters.Factory.convertToPublic(
                    coreElement.valueAsGenerateOfflineMapParameters
                )!!
            }
        }
        // Cancellation is rethrown instead of being returned as a failure.
        val exception = result.exceptionOrNull()
        if (exception is CancellationException) {
            throw exception
        }
        return result
    }

    /**
     * Creates a [DownloadPreplannedOfflineMapJob] where:
     * - [parameters] is a [DownloadPreplannedOfflineMapParameters] containing the parameters for downloading
     *   an offline map job.
     * - [downloadDirectoryPath] is a directory path where the results of the job will be saved.
     *
     * @param parameters the parameters for the offline map job
     * @param downloadDirectoryPath the directory where the resulting map should be saved
     */
    public fun createDownloadPreplannedOfflineMapJob(
        parameters: DownloadPreplannedOfflineMapParameters,
        downloadDirectoryPath: String
    ): DownloadPreplannedOfflineMapJob {
        // This call is not wrapped in runCatching, so a null conversion throws
        // NullPointerException to the caller.
        return DownloadPreplannedOfflineMapJob.Factory.convertToPublic(
            coreOfflineMapTask.downloadPreplannedOfflineMapWithParameters(
                parameters.coreDownloadPreplannedOfflineMapParameters,
                downloadDirectoryPath
            )
        )!!
    }

    /**
     * Creates a [GenerateOfflineMapJob] where:
     * - [parameters] is a [GenerateOfflineMapParameters] containing the parameters for generating an offline map job.
     * - [downloadDirectoryPath] is a directory path where the results of the job will be saved.
     * - [overrides] relates to the parameters; it allows for further customizations of the job.
     *
     * @param parameters a fully configured set of parameters
     * @param downloadDirectoryPath the directory where the resulting map should be saved
     * @param overrides a set of parameter override settings, or null to use the parameters alone
     */
    public fun createGenerateOfflineMapJob(
        parameters: GenerateOfflineMapParameters,
        downloadDirectoryPath: String,
        overrides: GenerateOfflineMapParameterOverrides? = null
    ): GenerateOfflineMapJob =
        if (overrides == null) {
            // Null overrides pick the core call that takes only parameters and directory, so no
            // override object is ever sent to the core task.
            GenerateOfflineMapJob.Factory.convertToPublic(
                coreOfflineMapTask.generateOfflineMap(
                    parameters.coreGenerateOfflineMapParameters, downloadDirectoryPath
                )
            )!!
        } else {
            // Here the overrides are passed on together with the same parameters and directory.
            GenerateOfflineMapJob.Factory.convertToPublic(
                coreOfflineMapTask.generateOfflineMapWithParametersDownloadDirectoryParameterOverrides(
                    parameters.coreGenerateOfflineMapParameters,
                    downloadDirectoryPath,
                    overrides.coreGenerateOfflineMapParameterOverrides
                )
            )!!
        }

    /**
     * Generates a set of [GenerateOfflineMapParameterOverrides] to be used when creating
     * an offline map job.
     * [parameters] is a fully configured instance of [GenerateOfflineMapParameters]
     */
    public suspend fun createGenerateOfflineMapParameterOverrides(
        parameters: GenerateOfflineMapParameters
    ): Result<GenerateOfflineMapParameterOverrides> {
        val result: Result<GenerateOfflineMapParameterOverrides> = runCatching {
            CoreTaskWrapper.Factory.convertToPublic(
                coreOfflineMapTask.createGenerateOfflineMapParameterOverridesAsync(
                    parameters.coreGenerateOfflineMapParameters
                )
            )!!.await { coreElement: CoreElement ->
                GenerateOfflineMapParameterOverrides.Factory.convertToPublic(
                    coreElement.valueAsGenerateOfflineMapParameterOverrides
                )!!
            }
        }
        // Cancellation is rethrown instead of being returned as a failure.
        val exception = result.exceptionOrNull()
        if (exception is CancellationException) {
            throw exception
        }
        return result
    }

    /**
     * Get offline map capabilities of this task with [parameters].
     *
     * @see OfflineMapCapabilities
     */
    public suspend fun getOfflineMapCapabilities(parameters: GenerateOfflineMapParameters): Result<OfflineMapCapabilities> {
        val result: Result<OfflineMapCapabilities> = runCatching {
            CoreTaskWrapper.Factory.convertToPublic(
                coreOfflineMapTask.getOfflineMapCapabilitiesAsync(parameters.coreGenerateOfflineMapParameters)
            )!!.await { coreElement: CoreElement ->
                OfflineMapCapabilities.Factory.convertToPublic(coreElement.valueAsOfflineMapCapabilities)!!
            }
        }
        // Cancellation is rethrown instead of being returned as a failure.
        val exception = result.exceptionOrNull()
        if (exception is CancellationException) {
            throw exception
        }
        return result
    }

    /**
     * Gets the [onlineMap] used to construct the task.
     */
    public val onlineMap: ArcGISMap?
        get() = _onlineMap ?: ArcGISMap.Factory.convertToPublic(coreOfflineMapTask.onlineMap)
            .also { _onlineMap = it }

    /**
     * Set by the ArcGISMap constructor. A task built through Factory starts with null and fills it
     * on first access to onlineMap. If the conversion yields null, null is stored, and the core
     * task is asked again on the next access.
     */
    private var _onlineMap: ArcGISMap? = null

    /**
     * Gets the [portalItem] used to construct the task.
     */
    public val portalItem: PortalItem?
        get() = _portalItem ?: PortalItem.Factory.convertToPublic(coreOfflineMapTask.portalItem)
            .also { _portalItem = it }

    /**
     * Set by the PortalItem constructor. Otherwise it is filled lazily by the portalItem getter,
     * with the same null retry behaviour as _onlineMap.
     */
    private var _portalItem: PortalItem? = null

    /**
     * Fetches the preplanned map areas of the task.
     */
    public suspend fun getPreplannedMapAreas(): Result<List<PreplannedMapArea>> {
        val result: Result<List<PreplannedMapArea>> = runCatching {
            // The core element holds an array, which is converted to a public List of
            // PreplannedMapArea. An empty array gives an empty list, not a failure.
            CoreTaskWrapper.Factory.convertToPublic(coreOfflineMapTask.getPreplannedMapAreasAsync())!!
                .await { coreElement: CoreElement -> coreElement.valueAsArray.convertToPublic() }
        }
        // Cancellation is rethrown instead of being returned as a failure.
        val exception = result.exceptionOrNull()
        if (exception is CancellationException) {
            throw exception
        }
        return result
    }

    /**
     * Wraps an existing core task through the internal constructor. Neither backing field is set
     * that way, so both getters read from the core task.
     */
    public object Factory : WrappingFactory<CoreOfflineMapTask, OfflineMapTask>(::OfflineMapTask)

    /**
     * Callback listener that can be used to ensure a map exported by the task is set up
     * appropriately.
     */
    private val ensureOnlineMapHasRequestHandlerCallbackListener =
        CoreEnsureOnlineMapHasRequestHandlerCallbackListener {
            /**
             * With an unbounded extra buffer and DROP_OLDEST, tryEmit never suspends and always
             * succeeds. There is no replay, so a signal sent while nothing collects is lost.
             */
            _ensureOnlineMapHasRequestHandler.tryEmit(Unit)
        }

    /**
     * Receives a value each time the core task asks to ensure the online map has a request handler.
     */
    private val _ensureOnlineMapHasRequestHandler: MutableSharedFlow<Unit> =
        MutableSharedFlow(
            extraBufferCapacity = Int.MAX_VALUE,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    /**
     * [SharedFlow] that represents a request to ensure the online map has a request handler.
     */
    internal val ensureOnlineMapHasRequestHandler: SharedFlow<Unit> =
        _ensureOnlineMapHasRequestHandler.asSharedFlow()

    /**
     * Must stay below both the listener and the flow it emits into. Properties are initialized in
     * declaration order, so registering earlier would pass an uninitialized listener to the core
     * task.
     */
    init {
        coreOfflineMapTask.setEnsureOnlineMapHasRequestHandlerCallback(
            ensureOnlineMapHasRequestHandlerCallbackListener
        )
    }
}
