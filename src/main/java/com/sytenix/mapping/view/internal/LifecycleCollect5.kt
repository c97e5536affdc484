package com.sytenix.mapping.view.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

// Collects the flow into the listener whenever the owner is at least in minActiveState.
@Suppress("FunctionName")
internal fun LifecycleCollect5(
    `$owner`: LifecycleOwner,
    minActiveState: Lifecycle.State,
    flow: Flow<Unit>,
    listener: DefaultMapViewOnTouchListener
): suspend (CoroutineScope) -> Unit {
    return {
        // Suspends until the owner is destroyed; a destroyed owner returns at once without
        // collecting.
        `$owner`.repeatOnLifecycle(minActiveState) {
            LifecycleCollect5Inner(flow, listener).invoke(this)
        }
    }
}
