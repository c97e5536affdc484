package com.sytenix.mapping.view.internal

import com.sytenix.mapping.view.ScaleChangeEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class LifecycleCollectRepeat8Collector<T>(
    // Scope of the repeating block; held but not used by the action.
    private val scope: CoroutineScope,
    private val listener: DefaultSceneViewOnTouchListener
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not a ScaleChangeEvent throws ClassCastException here and ends
        // collection.
        val event = value as ScaleChangeEvent
        listener.onRecognizerScaleChange(event)
    }
}
