/*
 * Suspends the caller until the core request calls its cancel callback, then resumes with Unit. If
 * the coroutine is cancelled first, the registered callback is cleared.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreCancelRequestCallbackListener
import com.sytenix.internal.jni.CoreRequest
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends while this [CoreRequest] runs until it is cancelled.
 */
internal suspend fun CoreRequest.awaitCancellation() = suspendCancellableCoroutine { continuation ->
  setCancelRequestCallback(
    object : CoreCancelRequestCallbackListener {
      override fun cancelRequest() {
        continuation.resume(Unit)
      }
    })
  // Stops the request from holding a callback for a coroutine that has already been cancelled.
  continuation.invokeOnCancellation { setCancelRequestCallback(null) }
}
