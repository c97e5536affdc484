package com.sytenix.tasks

import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.convertToPublic
import com.sytenix.internal.jni.CoreJob
import com.sytenix.internal.jni.CoreJobDoneCallbackListener
import com.sytenix.internal.jni.CoreJobStatusChangedCallbackListener
import com.sytenix.internal.jni.CoreMessageAddedCallbackListener
import com.sytenix.internal.jni.CoreProgressChangedCallbackListener
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import java.util.concurrent.CancellationException

/**
 * Facilitates management of asynchronous task jobs.
 */
internal class JobImpl<T>(internal val coreJob: CoreJob, private val resultCreator: () -> T?) :
    Job<T>, JsonSerializable by JsonSerializableImpl(coreJob) {

    /** Returns the error (if any) captured. */
    private var _error: Throwable? = null
    val error: Throwable?
        get() {
            // Caches the first non-null converted error; while the core job reports none, every
            // read asks the core again.
            return _error ?: coreJob.error?.convertToPublic().also { _error = it }
        }

    /** The result produced when the Job is executed. */
    private val result: T? by lazy { resultCreator.invoke() }

    /** The backing property of the [progress]. */
    private val _progress = MutableStateFlow(coreJob.progress)

    override val progress: StateFlow<Int>
        get() = _progress

    override val serverJobId: String
        get() = coreJob.serverJobId

    /**
     * The [CoreProgressChangedCallbackListener] callback listener, which changes [_progress] when a change
     * in progress occurs during an operation
     */
    private val progressChangedCallbackListener = CoreProgressChangedCallbackListener {
        // The callback carries no value, so the current progress is read from the core job.
        _progress.value = coreJob.progress
    }

    /** The backing property of the [status]. */
    private val _status = MutableStateFlow(JobStatus.Factory.convertToPublic(coreJob.status))

    override val status: StateFlow<JobStatus>
        get() = _status

    /**
     * The [CoreJobStatusChangedCallbackListener] callback listener, which changes [_status] when a change
     * in the status is detected.
     */
    private val statusChangedCallbackListener = CoreJobStatusChangedCallbackListener { status ->
        _status.value = JobStatus.Factory.convertToPublic(status)
    }

    /** The backing property of the [jobDone]. */
    private val _jobDone = MutableSharedFlow<Unit>(replay = 1)

    /**
     * With replay = 1, a collector that subscribes after the job finished still receives the done
     * signal, so result() does not wait forever.
     */
    val jobDone: SharedFlow<Unit> = _jobDone.asSharedFlow()

    /**
     * The [CoreJobDoneCallbackListener] callback listener, which changes [_status] and
     * tries to emit to [_jobDone] when it is done.
     */
    private val jobDoneCallbackListener = CoreJobDoneCallbackListener {
        // Status is refreshed before signalling done, so code woken by jobDone sees the final
        // status.
        _status.value = JobStatus.Factory.convertToPublic(coreJob.status)
        _jobDone.tryEmit(Unit)
    }

    /** The backing property of the [messages]. */
    private val _messages = MutableSharedFlow<JobMessage>(extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * No replay, so messages added before a collector subscribes never reach it. The unbounded
     * buffer keeps tryEmit from failing for slow collectors.
     */
    override val messages: SharedFlow<JobMessage> = _messages.asSharedFlow()

    /**
     * The [CoreMessageAddedCallbackListener] callback listener, which adds messages to [_messages]
     */
    private val messageAddedCallbackListener = CoreMessageAddedCallbackListener { message ->
        _messages.tryEmit(JobMessage.Factory.convertToPublic(message)!!)
    }

    /**
     * Must stay below the listener properties, since initializers run in source order; moved
     * earlier, it would register listeners that are still null.
     */
    init {
        coreJob.setProgressChangedCallback(progressChangedCallbackListener)
        coreJob.setStatusChangedCallback(statusChangedCallbackListener)
        coreJob.setJobDoneCallback(jobDoneCallbackListener)
        coreJob.setMessageAddedCallback(messageAddedCallbackListener)
    }

    override fun pause() = coreJob.pause()

    override fun start() = coreJob.start()

    override suspend fun result(): Result<T> {
        // Suspends until the done callback has fired, or returns at once if it already has.
        jobDone.first()
        val error = this.error
        // The result is created lazily, once, and only after the job is done.
        val result = this.result
        return when {
            // A null result with no error is reported as a failure rather than as a success.
            error == null && result != null -> Result.success(result)
            error != null -> Result.failure(error)
            else -> Result.failure(IllegalStateException("Job result must not be null"))
        }
    }

    override suspend fun cancel(): Result<Boolean> = try {
        Result.success(CoreTaskWrapper.Factory.convertToPublic(coreJob.cancelAsync())!!.await { it.valueAsBool })
    } catch (e: Throwable) {
        // Cancellation is rethrown so the calling coroutine is still cancelled. Other errors
        // become a failed Result.
        if (e is CancellationException) {
            throw e
        } else {
            Result.failure(e)
        }
    }

    override suspend fun checkStatus(): Result<Boolean> = try {
        Result.success(CoreTaskWrapper.Factory.convertToPublic(coreJob.checkStatusAsync())!!.await { it.valueAsBool })
    } catch (e: Throwable) {
        if (e is CancellationException) {
            throw e
        } else {
            Result.failure(e)
        }
    }

    /** The Factory for [JobImpl]. */
    object Factory : JobFactory()
}
