package com.sytenix

import com.sytenix.internal.convertToPublic
import com.sytenix.internal.jni.CoreDoneLoadingCallbackListener
import com.sytenix.internal.jni.CoreError
import com.sytenix.internal.jni.CoreLoadStatus
import com.sytenix.internal.jni.CoreLoadStatusChangedCallbackListener
import com.sytenix.internal.jni.CoreLoadable
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

/**
 * An internal implementation of [Loadable] interface which accepts a [coreLoadable] object.
 */
internal open class LoadableImplWithCore(
    val coreLoadable: CoreLoadable
) : Loadable {

    /**
     * Seeded from the core's current state, so an object already loaded or failed reports a
     * terminal status before any callback.
     */
    private val _loadStatus: MutableStateFlow<LoadStatus> =
        MutableStateFlow(
            LoadStatus.convertToPublic(
                coreLoadStatus = coreLoadable.loadStatus, error = coreLoadable.loadError
            )
        )
    override val loadStatus: StateFlow<LoadStatus> = _loadStatus.asStateFlow()

    /**
     * A class to observe the [CoreLoadStatus] changes.
     */
    private val coreLoadStatusChangedCallback: CoreLoadStatusChangedCallbackListener =
        object : CoreLoadStatusChangedCallbackListener {
            /**
             * Notifies of a change to the status of the loadable.
             *
             * @param status the new loadable status
             */
            override fun onLoadStatusChanged(status: CoreLoadStatus) {
                // The error is read alongside the status so a failed status carries its cause.
                updateStatus(newLoadStatus = LoadStatus.convertToPublic(status, coreLoadable.loadError))
            }
        }

    /**
     * [MutableSharedFlow] that receives the error, if any, reported by the done loading callback.
     * It keeps no replay and buffers one extra value, dropping the oldest on overflow.
     */
    private val doneLoadingSharedFlow = MutableSharedFlow<CoreError?>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private val coreDoneLoadingCallback = CoreDoneLoadingCallbackListener {
       // tryEmit never suspends here: with one extra buffer slot and DROP_OLDEST it always
       // succeeds, so the core callback is never blocked.
       doneLoadingSharedFlow.tryEmit(it)
    }

    /**
     * Runs after the property initializers, so a callback firing at once already sees the flows
     * and listeners set up.
     */
    init {
        // registers the callbacks with the core loadable
        coreLoadable.setLoadStatusChangedCallback(coreLoadStatusChangedCallback)
        coreLoadable.setDoneLoadingCallback(coreDoneLoadingCallback)
    }

    override suspend fun load(): Result<Unit> {
        // the variable that will hold the result of the outcome of loading
        // and gets returned
        var result = Result.success(Unit)

        return runCatching {
            // Create a job that finishes when the emission from done loading
            // is emitted
            val job = ArcGISEnvironment.scope.launch(
                start = CoroutineStart.UNDISPATCHED
            ) {
                // Starting UNDISPATCHED subscribes this collector before the core load begins; the
                // shared flow keeps no replay, so a done-loading emission made with no subscriber
                // would be lost.
                doneLoadingSharedFlow.take(1).collect {
                    // set the result when the callback is invoked after loading
                    result = if (it != null) {
                        Result.failure(it.convertToPublic())
                    } else {
                        Result.success(Unit)
                    }
                }
            }

            // Must run only after the collector above is subscribed, or a fast completion could be
            // missed and join() would wait forever.
            coreLoadable.load()

            // Wait for the done loading callback
            job.join()

            // Wait for the load status to be loaded or failed load
            loadStatus.first { it.isTerminal() }

            // Holds the error from the done-loading callback; the status flow can report terminal
            // without it.
            result
        }.getOrElse {
            // return failure result if an exception is thrown
            if (it is CancellationException) {
                // runCatching also catches CancellationException; rethrowing it lets the caller's
                // cancellation propagate instead of turning it into a failure Result.
                throw it
            } else {
                Result.failure(it)
            }
        }
    }

    override suspend fun retryLoad(): Result<Unit> {
        // the variable that will hold the result of the outcome of loading
        // and gets returned
        var result = Result.success(Unit)

        return runCatching {
            // Create a job that finishes when the emission from done loading
            // is emitted
            val job = ArcGISEnvironment.scope.launch(
                start = CoroutineStart.UNDISPATCHED
            ) {
                doneLoadingSharedFlow.take(1).collect {
                    // set the result when the callback is invoked after loading
                    result = if (it != null) {
                        Result.failure(it.convertToPublic())
                    } else {
                        Result.success(Unit)
                    }
                }
            }

            coreLoadable.retryLoad()

            // Wait for the done loading callback
            job.join()

            // Wait for the load status to be loaded or failed load
            loadStatus.first { it.isTerminal() }

            result
        }.getOrElse {
            // return failure result if an exception is thrown
            if (it is CancellationException) {
                throw it
            } else {
                Result.failure(it)
            }
        }
    }

    override fun cancelLoad() {
        coreLoadable.cancelLoad()
    }

    /**
     * Updates the [loadStatus] to the [newLoadStatus] when a load status change callback event
     * is received.
     */
    fun updateStatus(newLoadStatus: LoadStatus) {
        _loadStatus.value = newLoadStatus
    }

}
