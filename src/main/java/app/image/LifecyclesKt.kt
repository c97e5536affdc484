/*
 * Helpers that suspend until a Lifecycle reaches STARTED and that re-register an observer so it is
 * attached once.
 */
package app.image

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** Suspend the current coroutine until this [Lifecycle] is started. */
@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun Lifecycle.awaitStarted() {
    // Already started means onStart will not fire for a new observer, so this returns at once.
    if (currentState.isAtLeast(Lifecycle.State.STARTED)) return
    var observer: LifecycleObserver? = null
    try {
        suspendCancellableCoroutine<Unit> { continuation ->
            val newObserver =
                object : DefaultLifecycleObserver {
                    override fun onStart(owner: LifecycleOwner) {
                        continuation.resume(Unit)
                    }
                }
            // Keeping the observer outside the lambda lets finally remove it after resumption,
            // cancellation or failure.
            observer = newObserver
            addObserver(newObserver)
        }
    } finally {
        observer?.let(::removeObserver)
    }
}

/** Replace this [LifecycleObserver] on this [Lifecycle] to avoid adding the observer twice. */
@Suppress("NOTHING_TO_INLINE")
internal inline fun Lifecycle.replaceObserver(observer: LifecycleObserver) {
    // Removing first means an observer that is already attached ends up registered once instead of
    // twice.
    removeObserver(observer)
    addObserver(observer)
}
