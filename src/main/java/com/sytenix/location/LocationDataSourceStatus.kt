package com.sytenix.location

import com.sytenix.internal.jni.CoreLocationDataSourceStatus

/** Represents the status of a data source.
 *
 * @see LocationDataSource
 */
public sealed class LocationDataSourceStatus private constructor(
    internal val coreLocationDataSourceStatus: CoreLocationDataSourceStatus
) {

    /** The state when a location data source has been started and successfully obtained a location fix. */
    public object Started : LocationDataSourceStatus(CoreLocationDataSourceStatus.STARTED)

    /** The state when a location data source has been asked to start. The status can transform to the:
     *    * **started** state following a successful location fix,
     *    * **failed to start** state following a failure to supply the location fix, or
     *    * **stopped** state following a request to stop.
     */
    public object Starting : LocationDataSourceStatus(CoreLocationDataSourceStatus.STARTING)

    /** The state when a location data source has been stopped or has been newly constructed. */
    public object Stopped : LocationDataSourceStatus(CoreLocationDataSourceStatus.STOPPED)

    /** This state is set when a location data source has been asked to stop. */
    public object Stopping : LocationDataSourceStatus(CoreLocationDataSourceStatus.STOPPING)

    /** This state is set when a location data source has been asked to start but cannot,
     * because the source has lost connection to an external source or an internal error occurred.
     */
    public object FailedToStart : LocationDataSourceStatus(CoreLocationDataSourceStatus.FAILEDTOSTART)

    /**
     * Maps core enum values back to the single shared objects, so callers can compare a status by
     * identity or in a `when`.
     */
    public object Factory {

        /** Convert internal [CoreLocationDataSourceStatus] enum values to public type. */
        public fun convertToPublic(
            coreLocationDataSourceStatus: CoreLocationDataSourceStatus
        ): LocationDataSourceStatus {
            // Each core value has exactly one object. Any core value without a branch here throws
            // IllegalArgumentException, so a new status needs both an object above and a branch
            // here.
            return when (coreLocationDataSourceStatus) {
                CoreLocationDataSourceStatus.STOPPED -> Stopped
                CoreLocationDataSourceStatus.STARTING -> Starting
                CoreLocationDataSourceStatus.STARTED -> Started
                CoreLocationDataSourceStatus.STOPPING -> Stopping
                CoreLocationDataSourceStatus.FAILEDTOSTART -> FailedToStart
                else -> throw IllegalArgumentException("Could not convert internal CoreLocationDataSourceStatus enum value to public type.")
            }
        }
    }
}
