package com.sytenix

import com.sytenix.internal.convertToPublic
import com.sytenix.internal.jni.CoreError
import com.sytenix.internal.jni.CoreLoadStatus

/**
 * LoadStatus indicates whether an object is loadable, is currently loading or has failed to load.
 */
public sealed class LoadStatus(
    internal val coreLoadStatus: CoreLoadStatus
) {

    /**
     * The initial state of an object. Nothing has loaded yet.
     */
    public object NotLoaded : LoadStatus(CoreLoadStatus.NOTLOADED)

    /**
     * The object is loading.
     */
    public object Loading : LoadStatus(CoreLoadStatus.LOADING)

    /**
     * The object is fully loaded.
     */
    public object Loaded : LoadStatus(CoreLoadStatus.LOADED)

    /**
     * The object has failed to load; [error] holds the cause.
     */
    public data class FailedToLoad(
        val error: Throwable
    ) : LoadStatus(CoreLoadStatus.FAILEDTOLOAD)

    /**
     * @return a boolean that indicates whether the LoadStatus is a terminal load
     * state, i.e. Loaded or FailedToLoad
     */
    public fun isTerminal(): Boolean {
        /**
         * Each subclass is fixed to one core value, so comparing core values matches only Loaded
         * and FailedToLoad.
         */
        return coreLoadStatus == CoreLoadStatus.LOADED ||
                coreLoadStatus == CoreLoadStatus.FAILEDTOLOAD
    }

    override fun toString(): String {
        // Exhaustive over the sealed subclasses, so adding a subclass requires a new branch.
        return when (this) {
            is NotLoaded -> "NotLoaded"
            is Loading -> "Loading"
            is Loaded -> "Loaded"
            is FailedToLoad -> "$this"
        }
    }

    internal companion object {
        /**
         * Convert a core-level `CoreLoadStatus` object to public code-level `LoadStatus`.
         */
        fun convertToPublic(coreLoadStatus: CoreLoadStatus, error: CoreError?): LoadStatus {
            // The error is checked before the status, so a non-null error yields FailedToLoad even
            // when the status reads LOADED or LOADING.
            if (error != null) {
                // A non-null error always means the load failed
                return FailedToLoad(error.convertToPublic())
            }

            // If error is null, then check the load status
            return when (coreLoadStatus) {
                CoreLoadStatus.NOTLOADED -> NotLoaded
                CoreLoadStatus.LOADING -> Loading
                CoreLoadStatus.LOADED -> Loaded
                // UNKNOWN is treated as the initial state. FAILEDTOLOAD has no branch here and
                // falls to else, because FailedToLoad cannot be built without a cause.
                CoreLoadStatus.UNKNOWN -> NotLoaded
                else -> throw IllegalStateException("error cannot be null when load status is FailedToLoad")
            }
        }
    }
}
