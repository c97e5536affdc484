package com.sytenix.tasks

import com.sytenix.internal.jni.CoreJob
import com.sytenix.io.JsonSerializable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Represents a server-based job.
 *
 * @property status The status of the job.
 * @property messages The job messages `Flow`.
 * @property progress The progress of the job.
 * @property serverJobId A unique identifier for the job on the server.
 */
public interface Job<T> : JsonSerializable {
    public val status: StateFlow<JobStatus>
    /**
     * This is a plain Flow. Unlike status and progress, it has no current value to read.
     */
    public val messages: Flow<JobMessage>
    public val progress: StateFlow<Int>
    public val serverJobId: String

    /**
     * Starts the job.
     */
    public fun start(): Boolean

    /**
     * Attempts to cancel this job.
     */
    public suspend fun cancel(): Result<Boolean>

    /**
     * Attempts to pause this job.
     */
    public fun pause(): Boolean

    /**
     * Retrieves the result of this job.
     *
     * @return a [Result] that wraps [T].
     */
    public suspend fun result(): Result<T>

    /**
     * Checks the current status of the job.
     *
     * @return a [Result] that wraps a Boolean.
     */
    public suspend fun checkStatus(): Result<Boolean>

    /**
     * Provides static functionality of the Job.
     */
    public companion object {
        /**
         * Converts JSON to a [Job], returning null if the JSON is not a Job.
         *
         * @param [json] JSON representing a Job
         */
        public fun fromJsonOrNull(json: String): Job<*>? =
            try {
                // Catching Throwable, not only Exception, means Errors raised during parsing or
                // wrapping also give null instead of propagating.
                JobImpl.Factory.convertToPublic(CoreJob.fromJSON(json))
            } catch (_: Throwable) {
                null
            }
    }
}
