/*
 * Receives location updates from a flow and stores each one as the current location in the
 * fragment's campus view model.
 */
package app.campus

import com.sytenix.location.Location
import kotlinx.coroutines.flow.FlowCollector

internal class LocationCollector(
    private val fragment: CampusFragment
) : FlowCollector<Location> {

    override suspend fun emit(value: Location) {
        handleLocation(value)
    }

    private suspend fun handleLocation(location: Location) {
        fragment.campusViewModel.setCurrentLocation(location)
    }
}
