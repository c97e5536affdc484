package com.sytenix

import kotlinx.coroutines.flow.StateFlow

/**
 * Interface for loadable classes.
 * See [loadStatus] to see if a Loadable is loaded.
 * See Loadable's [load] to asynchronously load a Loadable.
 */
public interface Loadable {

    /**
     * The current load status of the loadable.
     */
    public val loadStatus: StateFlow<LoadStatus>

    /**
     * Loads the resource asynchronously.
     *
     * @return A `Result` object with `Unit` for success, or an exception
     * indicating failure to complete the load operation.
     */
    public suspend fun load(): Result<Unit>

    /**
     * Cancels the ongoing load request.
     */
    public fun cancelLoad()

    /**
     * Retries the load operation asynchronously.
     *
     * @return A `Result` object with `Unit` for success, or an
     * exception indicating failure to complete the load operation.
     */
    public suspend fun retryLoad(): Result<Unit>
}
