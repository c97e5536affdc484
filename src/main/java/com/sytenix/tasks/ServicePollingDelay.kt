package com.sytenix.tasks

import com.sytenix.internal.jni.CoreServicePollingDelay

/**
 * Defines how to delay between polling repeated calls to check the status of running jobs.
 */
public sealed class ServicePollingDelay(@get:JvmSynthetic internal val coreServicePollingDelay: CoreServicePollingDelay) {

    /** Increase the time between polling attempts. */
    public object IncreasingDelay : ServicePollingDelay(CoreServicePollingDelay.INCREASINGDELAY)

    /**
     * Do not delay between attempts to poll the server for a job's status. The SDK may still
     * need to wait until an asynchronous web request is complete. If possible it will immediately
     * retry, otherwise there may be a delay waiting for a request to the server to finish.
     */
    public object NoDelay : ServicePollingDelay(CoreServicePollingDelay.NODELAY)

    /**
     * Wrapping factory object for the [ServicePollingDelay] class.
     **/
    public object Factory {
        /**
         * Only these two core delays convert; any other value throws IllegalArgumentException. The
         * results are singletons, so a delay read back can be compared with == against
         * IncreasingDelay or NoDelay.
         */
        public fun convertToPublic(coreServicePollingDelay: CoreServicePollingDelay): ServicePollingDelay =
            when (coreServicePollingDelay) {
                CoreServicePollingDelay.INCREASINGDELAY -> IncreasingDelay
                CoreServicePollingDelay.NODELAY -> NoDelay
                else -> throw IllegalArgumentException("Could not convert internal CoreServicePollingDelay enum value to public type.")
            }
    }
}
