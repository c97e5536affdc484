package com.sytenix.internal

import com.sytenix.internal.jni.CoreCompletedCallbackListener
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreTask
import com.sytenix.internal.wrapping.WrappingFactory
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * A kotlin wrapper around [CoreTask] that obtains the task result by [awaiting][await] the
 * asynchronous task.
 */
internal class CoreTaskWrapper(val coreTask: CoreTask) {
  /**
   * The listener is kept in a field so it stays referenced for as long as this wrapper is.
   */
  private var callback: CoreCompletedCallbackListener? = null
  private val hasListenerBeenCalled = AtomicBoolean(false)

  object Factory : WrappingFactory<CoreTask, CoreTaskWrapper>(::CoreTaskWrapper)

  /**
   * Suspends until the task completes, as the generic [await] does, for callers that need no
   * result; a call without arguments resolves here, so its result type is [Unit].
   */
  suspend fun await(): Unit = await<Unit> { }

  /**
   * Suspends until task is completed or throws [CancellationException] if the task is cancelled.
   * It also throws an exception if the task fails for some other reason. On completion it returns
   * the task's result converted by [convert], which by default returns a kotlin [Unit] object.
   */
  suspend fun <T> await(convert: (CoreElement) -> T = { Unit as T }): T =
    suspendCancellableCoroutine { cont ->
      try {
        callback = object : CoreCompletedCallbackListener {

          override fun completed() {
            // task can fire completed event once, return early if a callback has already been fired
            if (hasListenerBeenCalled.getAndSet(true)) return

            try {
              // complete with exception if exception != null
              if (coreTask.error != null) {
                cont.resumeWithException(coreTask.error.convertToPublic())
                return
              }

              // The element is closed once convert returns, so convert must copy out what it needs
              // rather than keep the CoreElement.
              coreTask.get().use { value ->
                cont.resume(convert(value))
              }
            } catch (e: Throwable) {
              // A failing get or convert resumes the caller with that exception instead of
              // escaping into the completion callback.
              cont.resumeWithException(e)
            }
          }
        }
        coreTask.setTaskCompletedCallback(callback)
        // Cancel the task if awaiting coroutine is cancelled
        cont.invokeOnCancellation { coreTask.cancel() }
      } catch (e: Throwable) {
        // Errors while registering the callback also reach the caller through the continuation.
        cont.resumeWithException(e)
      }
    }
}
