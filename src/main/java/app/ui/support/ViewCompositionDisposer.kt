/*
 * Ties disposal of a compose view's composition to a lifecycle. An observer calls
 * disposeComposition on ON_DESTROY, and the returned function removes that observer again.
 */
package app.ui.support

import androidx.compose.ui.platform.AbstractComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

fun AbstractComposeView.disposeWhenDestroyed(lifecycle: Lifecycle): () -> Unit = disposeOnLifecycleDestroy(lifecycle)

fun AbstractComposeView.disposeOnLifecycleDestroy(lifecycle: Lifecycle): () -> Unit {
    // Throws IllegalStateException when the lifecycle is already destroyed, because ON_DESTROY
    // would then never arrive.
    check(lifecycle.currentState > Lifecycle.State.DESTROYED) {
        "Cannot configure $this to disposeComposition at Lifecycle ON_DESTROY: $lifecycle" +
            "is already destroyed"
    }
    val observer = LifecycleEventObserver { _, event -> onLifecycleEvent(event) }
    lifecycle.addObserver(observer)
    // The returned callback detaches the observer again
    return { lifecycle.removeObserver(observer) }
}

private fun AbstractComposeView.onLifecycleEvent(event: Lifecycle.Event) {
    if (event == Lifecycle.Event.ON_DESTROY) {
        disposeComposition()
    }
}
