package app.campus

import app.map.CategorySelectionFragment
import app.map.LayerSelectionFragment
import app.map.LocationState
import app.map.MapSettingsFragment
import app.map.SearchResult
import app.map.TravelMode2
import app.ui.getTabRootFragmentManager
import app.ui.replaceFragment
import com.sytenix.geometry.Point

/**
 * Forwards panel events to the campus view model; every panel replacement and query change also
 * sets the location state to OFF.
 */
internal class SearchListener(
    private val fragment: CampusFragment
) : NavigationListener {

    override fun onSearchCleared() {
        fragment.getTabRootFragmentManager().replaceFragment(LayerSelectionFragment.newInstance(), LayerSelectionFragment.canonicalName)
        fragment.getCampusViewModelOf().setLocationState(LocationState.OFF)
    }

    override fun onSearchResultSelected(result: SearchResult) {
        fragment.getCampusViewModelOf().setSearchQuery("")
        fragment.getCampusViewModelOf().selectSearchResult(result)
    }

    /**
     * A back press starts routing instead of leaving the screen.
     */
    override fun onBackPressed() {
        fragment.getCampusViewModelOf().startRouting()
    }

    override fun onPanelCollapsed() {
        // The indoors job is cancelled first, then building selection, location state and the
        // drawn route are cleared.
        fragment.getCampusViewModelOf().cancelIndoorsJob()
        fragment.getCampusViewModelOf().clearBuildingSelection()
        fragment.getCampusViewModelOf().setLocationState(LocationState.OFF)
        fragment.callClearRoute()
    }

    override fun onRouteCleared() {
        fragment.getCampusViewModelOf().clearRouteSelectionState()
    }

    override fun onLocationRequested() {
        fragment.getTabRootFragmentManager().replaceFragment(
            CategorySelectionFragment.newInstance(fragment.getCampusViewModelOf().getTopLevelCategory()),
            CategorySelectionFragment.Companion.getTag()
        )
        fragment.getCampusViewModelOf().setLocationState(LocationState.OFF)
    }

    override fun onTransportTypeChanged(type: TravelMode2, fromUser: Boolean) {
        fragment.getCampusViewModelOf().setTravelMode(type, fromUser)
    }

    override fun onStationResultSelected(result: SearchResult) {
        // The routing point is preferred over the display point; when both are null the selection
        // is ignored.
        val point = result.routePoint ?: result.displayPoint
        if (point != null) {
            fragment.getCampusViewModelOf().setRoutePoint(point, result.name)
        }
    }

    override fun onStopSelected(stopName: String) {
        fragment.getCampusViewModelOf().setDestinationStop(stopName)
    }

    /**
     * Clears the route selection itself, unlike onRouteCleared, which clears only its state.
     */
    override fun onRefreshRequested() {
        fragment.getCampusViewModelOf().clearRouteSelection()
    }

    override fun onIndexChanged(newIndex: Int) {
        fragment.getCampusViewModelOf().selectManeuver(newIndex)
    }

    override fun onDestinationChosen(destinationPoint: Point, destinationName: String) {
        fragment.getCampusViewModelOf().startNavigation(destinationPoint, destinationName)
    }

    override fun onQueryChanged(query: String) {
        fragment.getCampusViewModelOf().setSearchQuery(query)
        fragment.getCampusViewModelOf().setLocationState(LocationState.OFF)
    }

    override fun onStopNameEntered(stopName: String) {
        fragment.getCampusViewModelOf().setDepartureStop(stopName)
    }

    override fun onSheetDismissed() {
        fragment.callClearRoute()
    }

    override fun onRetry() {
        fragment.getTabRootFragmentManager().replaceFragment(MapSettingsFragment.newInstance(), MapSettingsFragment.tag)
        fragment.getCampusViewModelOf().setLocationState(LocationState.OFF)
    }
}
