/*
 * Collects the map view's down events and passes each one to a callback in emission order; execute
 * returns only when the flow completes, and stops if its coroutine is cancelled.
 */
package app.campus

import com.sytenix.mapping.view.DownEvent
import com.sytenix.mapping.view.MapView
import kotlinx.coroutines.flow.FlowCollector

internal class DownEventCollectorJob(
    private val view: MapView,
    private val callback: (DownEvent) -> Unit
) {

    suspend fun execute() {
        view.onDown.collect(DownEventCollector(callback))
    }

    /**
     * Forwards every emitted event unchanged to the callback.
     */
    private class DownEventCollector(
        private val callback: (DownEvent) -> Unit
    ) : FlowCollector<DownEvent> {

        override suspend fun emit(value: DownEvent) {
            handleDown(value)
        }

        private suspend fun handleDown(event: DownEvent) {
            callback(event)
        }
    }
}
