package com.sytenix.portal

import com.sytenix.LoadStatus
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.jni.CoreLoadable
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.CancellationException

/**
 * A [LoadableImplWithCore] that loads a [portal][Portal].
 */
internal class PortalLoader(corePortal: CoreLoadable) : LoadableImplWithCore(corePortal) {

    /**
     * The portal that this loader loads.
     */
    public lateinit var portal: Portal

    // Ensures that only one coroutine runs the load at a time.
    private val mutex = Mutex()

    // The portal info fetched during the last successful load.
    private var loadableData: PortalInfo? = null

    /**
     * Loads the PortalLoader. Fetches the portal info of the [portal] and then loads the core object.
     * Updates the load status of [loadStatus] accordingly.
     */
    override suspend fun load(): Result<Unit> = try {
        // A failed load is not retried here and returns the stored error; retryLoad is the only
        // way to run the fetch again.
        when (val status = loadStatus.value) {
            is LoadStatus.FailedToLoad -> Result.failure(status.error)

            // completion of load just returns
            is LoadStatus.Loaded -> Result.success(Unit)

            // loading in progress, wait for loading to complete and return result
            is LoadStatus.Loading -> {
                // Waits for the running load to reach Loaded or FailedToLoad. The mutex is then
                // taken so the portal info or error has been applied to the portal before the
                // result is returned.
                loadStatus.takeWhile { !it.isTerminal() }.collect()
                mutex.withLock {
                    when (val terminalStatus = loadStatus.value) {
                        is LoadStatus.FailedToLoad -> Result.failure(terminalStatus.error)
                        is LoadStatus.Loaded -> Result.success(Unit)
                        else -> throw IllegalStateException("load status expected to be Loaded or FailedToLoad")
                    }
                }
            }

            // use mutex so that load can only be run on one coroutine
            is LoadStatus.NotLoaded -> mutex.withLock {
                // double check in case status update occurred while waiting on mutex
                if (loadStatus.value != LoadStatus.NotLoaded) {
                    // Reached when another coroutine finished the load while this one waited on
                    // the mutex.
                    when (val currentStatus = loadStatus.value) {
                        is LoadStatus.FailedToLoad -> Result.failure(currentStatus.error)
                        is LoadStatus.Loaded -> Result.success(Unit)
                        else -> throw IllegalStateException("load status expected to be Loaded or FailedToLoad")
                    }
                } else {
                    // Set before the fetch so that later callers take the Loading branch and wait
                    // for this result.
                    updateStatus(LoadStatus.Loading)

                    // fetch the portal info
                    val portalInfoResult = portal.fetchPortalInfo(portal.authenticationMode)
                        .refetchPortalInfoIfNeeded(portal)

                    if (portalInfoResult.isSuccess) {
                        // Kept until the core load finishes; the portal only receives it if that
                        // load succeeds.
                        loadableData = portalInfoResult.getOrNull()
                        // call load on super if portal info fetch was successful
                        super.load()
                            .onFailure { error ->
                                loadableData = null
                                // The portal gets either the info or the error, never both.
                                portal.setPortalInfoOrError(null, error)
                            }.onSuccess {
                                portal.setPortalInfoOrError(loadableData, null)
                            }
                    } else {
                        // A failed Result always holds an exception, so this is non-null.
                        val error = portalInfoResult.exceptionOrNull()!!
                        // The core load is skipped when the fetch fails, so the status is set
                        // here.
                        updateStatus(LoadStatus.FailedToLoad(error))
                        Result.failure(error)
                    }
                }
            }
        }
    } catch (e: Throwable) {
        // Coroutine cancellation is rethrown rather than recorded as a load failure.
        if (e is CancellationException) throw e
        updateStatus(LoadStatus.FailedToLoad(e))
        Result.failure(e)
    }

    public override suspend fun retryLoad(): Result<Unit> = try {
        // Unlike load, a FailedToLoad status runs the fetch and core load again, while Loaded
        // returns without refetching.
        when (loadStatus.value) {
            // completion of load just returns
            is LoadStatus.Loaded -> Result.success(Unit)

            // loading in progress, wait for loading to complete and return result
            is LoadStatus.Loading -> {
                loadStatus.takeWhile { !it.isTerminal() }.collect()
                mutex.withLock {
                    when (val terminalStatus = loadStatus.value) {
                        is LoadStatus.FailedToLoad -> Result.failure(terminalStatus.error)
                        is LoadStatus.Loaded -> Result.success(Unit)
                        else -> throw IllegalStateException("load status expected to be Loaded or FailedToLoad")
                    }
                }
            }

            // use mutex so that load can only be run on one coroutine
            is LoadStatus.NotLoaded, is LoadStatus.FailedToLoad -> mutex.withLock {
                // double check in case status update occurred while waiting on mutex
                if (loadStatus.value != LoadStatus.NotLoaded && loadStatus.value !is LoadStatus.FailedToLoad) {
                    // Reached only when another coroutine finished loading while this one waited
                    // on the mutex.
                    when (val currentStatus = loadStatus.value) {
                        is LoadStatus.FailedToLoad -> Result.failure(currentStatus.error)
                        is LoadStatus.Loaded -> Result.success(Unit)
                        else -> throw IllegalStateException("load status expected to be Loaded or FailedToLoad")
                    }
                } else {
                    updateStatus(LoadStatus.Loading)

                    // fetch the portal info
                    val portalInfoResult = portal.fetchPortalInfo(portal.authenticationMode)
                        .refetchPortalInfoIfNeeded(portal)

                    if (portalInfoResult.isSuccess) {
                        loadableData = portalInfoResult.getOrNull()
                        // call retryLoad on super if portal info fetch was successful
                        super.retryLoad()
                            .onFailure { error ->
                                loadableData = null
                                portal.setPortalInfoOrError(null, error)
                            }.onSuccess {
                                portal.setPortalInfoOrError(loadableData, null)
                            }
                    } else {
                        val error = portalInfoResult.exceptionOrNull()!!
                        updateStatus(LoadStatus.FailedToLoad(error))
                        Result.failure(error)
                    }
                }
            }
        }
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        updateStatus(LoadStatus.FailedToLoad(e))
        Result.failure(e)
    }
}
