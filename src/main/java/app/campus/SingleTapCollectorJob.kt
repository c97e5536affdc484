/*
 * Collects confirmed single-tap events from the map view and passes each one to a callback, in the
 * order they are emitted; execute suspends until the flow completes or its coroutine is cancelled.
 */
package app.campus

import com.sytenix.mapping.view.MapView
import com.sytenix.mapping.view.SingleTapConfirmedEvent
import kotlinx.coroutines.flow.FlowCollector

internal class SingleTapCollectorJob(
    private val view: MapView,
    private val callback: (SingleTapConfirmedEvent) -> Unit
) {

    suspend fun execute() {
        view.onSingleTapConfirmed.collect(SingleTapCollector(callback))
    }

    private class SingleTapCollector(
        private val callback: (SingleTapConfirmedEvent) -> Unit
    ) : FlowCollector<SingleTapConfirmedEvent> {

        override suspend fun emit(value: SingleTapConfirmedEvent) {
            handleTap(value)
        }

        private suspend fun handleTap(event: SingleTapConfirmedEvent) {
            callback(event)
        }
    }
}
