package com.sytenix.mapping.view.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

// Collects the flow into the listener whenever the owner is at least in minActiveState.
@Suppress("FunctionName")
internal fun LifecycleCollect4(
    `$owner`: LifecycleOwner,
    minActiveState: Lifecycle.State,
    flow: Flow<LongPressEvent>,
    listener: DefaultMapViewOnTouchListener
): suspend (CoroutineScope) -> Unit {
    // Nothing is collected until the returned function is invoked.
    return {
        // Cancels the block below minActiveState and restarts it on return, building a new
        // collector.
        `$owner`.repeatOnLifecycle(minActiveState) {
            LifecycleCollect4Inner(flow, listener).invoke(this)
        }
    }
}
