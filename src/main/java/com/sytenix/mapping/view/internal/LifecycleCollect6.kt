package com.sytenix.mapping.view.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import com.sytenix.mapping.view.PanChangeEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

// Collects the flow into the listener whenever the owner is at least in minActiveState.
@Suppress("FunctionName")
internal fun LifecycleCollect6(
    `$owner`: LifecycleOwner,
    minActiveState: Lifecycle.State,
    flow: Flow<PanChangeEvent>,
    listener: DefaultMapViewOnTouchListener
): suspend (CoroutineScope) -> Unit {
    return {
        // minActiveState must not be INITIALIZED, because repeatOnLifecycle throws
        // IllegalArgumentException for it.
        `$owner`.repeatOnLifecycle(minActiveState) {
            LifecycleCollect6Inner(flow, listener).invoke(this)
        }
    }
}
