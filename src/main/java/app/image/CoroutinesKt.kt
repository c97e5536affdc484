package app.image

import O3.k_2
import kotlinx.coroutines.suspendCancellableCoroutine
import t7.E_2
import t7.e_2

/** Hands a callback to this call and suspends until the callback resumes the coroutine. */
internal suspend inline fun e_2.awaitResult(): E_2 =
    suspendCancellableCoroutine { continuation ->
        val call = k_2(this, continuation)
        // The same call object is both the callback and the cancellation handler.
        B0(call)
        continuation.invokeOnCancellation(call)
    }
