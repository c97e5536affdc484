/*
 * Collects the map view's rotation values and forwards each one to a callback; execute returns
 * only once the flow completes, and ends if its coroutine is cancelled.
 */
package app.campus

import com.sytenix.mapping.view.MapView
import kotlinx.coroutines.flow.FlowCollector

internal class MapRotationCollectorJob(
    private val view: MapView,
    private val callback: (Double) -> Unit
) {

    suspend fun execute() {
        view.mapRotation.collect(MapRotationCollector(callback))
    }

    private class MapRotationCollector(
        private val callback: (Double) -> Unit
    ) : FlowCollector<Double> {

        override suspend fun emit(value: Double) {
            handleRotation(value)
        }

        private suspend fun handleRotation(rotation: Double) {
            callback(rotation)
        }
    }
}
