package com.sytenix.mapping.view.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class LifecycleCollectRepeat6Collector<T>(
    // Scope of the repeating block; held but not used by the action.
    private val scope: CoroutineScope,
    private val listener: DefaultSceneViewOnTouchListener
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value of any other type throws ClassCastException here and ends this collection.
        val event = value as TwoPointerTapGestureRecognizer.RecognizerTwoPointerTapEvent
        listener.onRecognizerTwoPointerTap(event)
    }
}
