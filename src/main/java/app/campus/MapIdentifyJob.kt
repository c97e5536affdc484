/*
 * Identifies layer features at a confirmed single-tap point and hands the results to the campus
 * view model.
 */
package app.campus

import com.sytenix.mapping.view.SingleTapConfirmedEvent

internal class MapIdentifyJob(
    private val fragment: CampusFragment,
    private val event: SingleTapConfirmedEvent
) {

    suspend fun execute() {
        // Asks for at most five results, popups or not, within a tolerance of 3.0 around the tap.
        fragment.campusViewModel.handleIdentifyResults(
            fragment.mapView.identifyLayers(
                screenCoordinate = event.screenCoordinate,
                tolerance = 3.0,
                returnPopupsOnly = false,
                maximumResults = 5
            )
        )
    }
}
