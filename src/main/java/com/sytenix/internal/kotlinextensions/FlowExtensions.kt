package com.sytenix.internal.kotlinextensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Launches a coroutine in the [owner]'s lifecycle scope that collects this [Flow] whenever the
 * lifecycle is at least in [minActiveState], calling [action] for each value.
 */
internal inline fun <T> Flow<T>.launchAndCollectIn(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State = Lifecycle.State.RESUMED,
    crossinline action: suspend CoroutineScope.(T) -> Unit
) = owner.lifecycleScope.launch {
    // Suspends until the lifecycle is destroyed, cancelling collection below minActiveState and
    // restarting it from scratch on each return.
    owner.repeatOnLifecycle(minActiveState) { collect { action(it) } }
}
