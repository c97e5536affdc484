package com.sytenix.tasks.offlinemaptask

import com.sytenix.LoadStatus
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.ObservableListFlow
import com.sytenix.internal.jni.CoreOfflineMapSyncTask
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.ArcGISMap
import com.sytenix.mapping.PortalItem
import kotlinx.coroutines.flow.StateFlow
import java.util.concurrent.CancellationException

/**
 * A task to synchronize an offline map.
 */
public class OfflineMapSyncTask internal constructor(
    internal val coreOfflineMapSyncTask: CoreOfflineMapSyncTask) : Loadable {

    /**
     * Load state, retry and cancel all go to the core task, so loadStatus reflects the core's
     * state.
     */
    private val loadableImpl: LoadableImplWithCore = LoadableImplWithCore(coreOfflineMapSyncTask)

    /**
     * Creates a [OfflineMapSyncTask] with an [ArcGISMap] to synchronize.
     *
     * @param map The map to be synchronized
     */
    public constructor(map: ArcGISMap) : this(
        coreOfflineMapSyncTask = CoreOfflineMapSyncTask(map.coreMap)
    ) {
        // Keeps the caller's map so that `map` returns this same instance. A task built through
        // Factory leaves this null and wraps the core map instead.
        _map = map
    }

    override suspend fun load(): Result<Unit> = loadableImpl.load()

    override suspend fun retryLoad(): Result<Unit> = loadableImpl.retryLoad()

    override fun cancelLoad() = loadableImpl.cancelLoad()

    /**
     * Checks for updates to the offline map.
     *
     * @return the result of the operation in an [Result] instance. On success the
     * [OfflineMapUpdatesInfo] will be returned
     */
    public suspend fun checkForUpdates(): Result<OfflineMapUpdatesInfo> =
        runCatching {
            // A null task or result makes `!!` throw inside runCatching, which gives a failed
            // Result. CancellationException is rethrown so that coroutine cancellation is not
            // turned into a failure.
            CoreTaskWrapper.Factory.convertToPublic(coreOfflineMapSyncTask.checkForUpdatesAsync())!!
                .await { coreElement ->
                    OfflineMapUpdatesInfo.Factory.convertToPublic(coreElement.valueAsOfflineMapUpdatesInfo)!!
                }
        }.onFailure { if (it is CancellationException) throw it }

    /**
     * The portal items of this task, as a flow.
     */
    internal val portalItems: StateFlow<List<PortalItem>>
        get() = _portalItems
            ?: ObservableListFlow<PortalItem>(coreOfflineMapSyncTask.portalItems)
                .also { _portalItems = it }
    /**
     * Created on the first read of portalItems and reused after that, so every caller observes one
     * flow.
     */
    private var _portalItems: StateFlow<List<PortalItem>>? = null

    /**
     * The map to be synchronized.
     */
    public val map: ArcGISMap
        get() = _map ?: coreOfflineMapSyncTask.map.let { ArcGISMap.Factory.convertToPublic(it)!! }
            .also { _map = it }

    private var _map: ArcGISMap? = null

    /**
     * Returns the load status of this offline map synchronize task.
     */
    override val loadStatus: StateFlow<LoadStatus> get() = loadableImpl.loadStatus

    /**
     * The capabilities for updating the offline map.
     */
    public val updateCapabilities: OfflineMapUpdateCapabilities?
        get() = _updateCapabilities ?: OfflineMapUpdateCapabilities.Factory.convertToPublic(
            coreOfflineMapSyncTask.updateCapabilities
        ).also { _updateCapabilities = it }
    /**
     * If the conversion gives null, nothing is cached, and the next read asks the core again.
     */
    private var _updateCapabilities: OfflineMapUpdateCapabilities? = null

    /**
     * Creates default parameters used to synchronize this offline map.
     *
     * @return the result of the operation in an [Result] instance. On success the
     * [OfflineMapSyncParameters] will be returned
     */
    public suspend fun createDefaultOfflineMapSyncParameters(): Result<OfflineMapSyncParameters> =
        runCatching {
            // Uses the same pattern as checkForUpdates: `!!` failures become a failed Result, and
            // cancellation still propagates.
            CoreTaskWrapper.Factory.convertToPublic(coreOfflineMapSyncTask.createDefaultOfflineMapSyncParametersAsync())!!
                .await { coreElement ->
                    OfflineMapSyncParameters.Factory.convertToPublic(coreElement.valueAsOfflineMapSyncParameters)!!
                }
        }.onFailure { if (it is CancellationException) throw it }

    /**
     * Creates an [OfflineMapSyncJob] for synchronizing this offline map.
     *
     * @return an [OfflineMapSyncJob]
     */
    public fun createOfflineMapSyncJob(parameters: OfflineMapSyncParameters): OfflineMapSyncJob =
        coreOfflineMapSyncTask.syncOfflineMap(parameters.coreOfflineMapSyncParameters)
            .let { OfflineMapSyncJob.Factory.convertToPublic(it)!! }

    public object Factory :
        WrappingFactory<CoreOfflineMapSyncTask, OfflineMapSyncTask>(::OfflineMapSyncTask)
}
