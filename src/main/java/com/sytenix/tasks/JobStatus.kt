package com.sytenix.tasks

import com.sytenix.internal.jni.CoreJobStatus

/**
 * The job status enumeration.
 */
public sealed class JobStatus(internal val coreJobStatus: CoreJobStatus) {

    /**
     * The job has not started yet. This is the default status when the job is created. Once
     * [Job.start] has been called and accepted by the server, the status will update at the
     * server's discretion, but is most likely to first update to [Started] although it could also
     * report [Paused], [Succeeded] or [Failed] depending on what happened server-side.
     */
    public object NotStarted : JobStatus(CoreJobStatus.NOTSTARTED)

    /** The job has started running. */
    public object Started : JobStatus(CoreJobStatus.STARTED)

    /** The job has been paused. */
    public object Paused : JobStatus(CoreJobStatus.PAUSED)

    /** The job has succeeded. */
    public object Succeeded : JobStatus(CoreJobStatus.SUCCEEDED)

    /** The job has failed. */
    public object Failed : JobStatus(CoreJobStatus.FAILED)

    /** The job is in the process of being canceled. */
    public object Canceling : JobStatus(CoreJobStatus.CANCELING)

    /**
     * Wrapping factory object for the [JobStatus] class.
     **/
    public object Factory {
        /**
         * Maps each core status to its singleton object, so results can be compared by identity or
         * with `is`. A core value without a matching object and branch here throws
         * IllegalArgumentException; there is no default status.
         */
        public fun convertToPublic(coreJobStatus: CoreJobStatus): JobStatus =
            when (coreJobStatus) {
                CoreJobStatus.NOTSTARTED -> NotStarted
                CoreJobStatus.STARTED -> Started
                CoreJobStatus.PAUSED -> Paused
                CoreJobStatus.SUCCEEDED -> Succeeded
                CoreJobStatus.FAILED -> Failed
                CoreJobStatus.CANCELING -> Canceling
                else -> throw IllegalArgumentException("Could not convert internal CoreJobStatus enum value to public type.")
            }
    }
}
