/*
 * Starts the map's location data source, then has the fragment refresh its permission state.
 */
package app.campus

internal class GpsResolutionJob(
    private val fragment: CampusFragment
) {

    suspend fun execute() {
        val view = fragment.mapView
        view.locationDisplay.dataSource.start()
        fragment.updateLocationPermissionState()
    }
}
