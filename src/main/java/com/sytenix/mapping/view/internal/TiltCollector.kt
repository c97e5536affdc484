/*
 * Forwards each tilt change of a collected flow to the listener's onRecognizerTilt handler, in
 * order, one per emit call.
 */
package com.sytenix.mapping.view.internal

import com.sytenix.mapping.view.TiltChangeEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class TiltCollector(
    private val scope: CoroutineScope,
    private val listener: DefaultSceneViewOnTouchListener
) :
    FlowCollector<TiltChangeEvent> {
    override suspend fun emit(value: TiltChangeEvent) {
        listener.onRecognizerTilt(value)
    }
}
