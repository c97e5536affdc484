/*
 * Routes navigation and search panel callbacks from the campus screen into the campus view model
 * and the tab's fragment manager. Most callbacks forward one value to a matching view-model call.
 * Each callback that replaces the tab content with another fragment (layer selection, category
 * selection, map settings) also turns location mode off. Hiding the bottom sheet and changing the
 * search query turn it off as well.
 */
package app.campus

import app.map.CategorySelectionFragment
import app.map.LayerSelectionFragment
import app.map.LocationMode
import app.map.MapSettingsFragment
import app.map.SearchResult
import app.map.TravelMode2
import app.ui.tabRootFragmentManager
import app.ui.replaceFragment
import com.sytenix.geometry.Point

internal class SearchListener(
    private val fragment: CampusFragment
) : NavigationListener {

    override fun onLayerSelectionClicked() {
        fragment.tabRootFragmentManager.replaceFragment(LayerSelectionFragment.newInstance(), LayerSelectionFragment.canonicalName)
        fragment.campusViewModel.setLocationModeState(LocationMode.OFF)
    }

    override fun onSearchResultClicked(result: SearchResult) {
        // Clears the search query before passing the chosen result to the view model.
        fragment.campusViewModel.setSearchQuery("")
        fragment.campusViewModel.onSearchResultSelected(result)
    }

    override fun onStartNavigationClicked() {
        fragment.campusViewModel.startRouting()
    }

    override fun onBottomSheetHidden() {
        // Hiding the sheet cancels the indoor job, drops the selected building, turns location
        // mode off and clears the fragment's route, in that order.
        fragment.campusViewModel.cancelIndoorsJob()
        fragment.campusViewModel.clearBuildingSelection()
        fragment.campusViewModel.setLocationModeState(LocationMode.OFF)
        fragment.clearRoute()
    }

    override fun onReverseNavigationClicked() {
        fragment.campusViewModel.swapStops()
    }

    override fun onCategorySelectionClicked() {
        fragment.tabRootFragmentManager.replaceFragment(
            CategorySelectionFragment.newInstance(fragment.campusViewModel.topLevelWrapperCategory),
            CategorySelectionFragment.TAG
        )
        fragment.campusViewModel.setLocationModeState(LocationMode.OFF)
    }

    override fun onTravelModeChanged(type: TravelMode2, fromUser: Boolean) {
        fragment.campusViewModel.setTravelMode(type, fromUser)
    }

    override fun onRoutingSearchResultClicked(result: SearchResult) {
        // Prefers the result's route point over its display point; when both are null the click is
        // ignored. Example: a result with only a display point is routed to that point, under the
        // result's name.
        val point = result.routePoint ?: result.displayPoint
        if (point != null) {
            fragment.campusViewModel.setRoutePoint(point, result.name)
        }
    }

    override fun onDestinationStopNameChanged(stopName: String) {
        fragment.campusViewModel.setDestinationStop(stopName)
    }

    override fun onStopNavigationClicked() {
        fragment.campusViewModel.stopNavigation()
    }

    override fun onNavigationIndexedChanged(newIndex: Int) {
        fragment.campusViewModel.selectManeuver(newIndex)
    }

    override fun navigateTo(destinationPoint: Point, destinationName: String) {
        fragment.campusViewModel.navigateTo(destinationPoint, destinationName)
    }

    override fun onSearchQueryChanged(query: String) {
        fragment.campusViewModel.setSearchQuery(query)
        fragment.campusViewModel.setLocationModeState(LocationMode.OFF)
    }

    override fun onDepartureStopNameChanged(stopName: String) {
        fragment.campusViewModel.setDepartureStop(stopName)
    }

    override fun navigationClose() {
        // Only the fragment's route is cleared here; unlike onBottomSheetHidden, location mode and
        // the building selection are left as they are.
        fragment.clearRoute()
    }

    override fun onRetry() {
        // Retry opens the map settings screen rather than repeating an action itself.
        fragment.tabRootFragmentManager.replaceFragment(MapSettingsFragment.newInstance(), MapSettingsFragment.TAG)
        fragment.campusViewModel.setLocationModeState(LocationMode.OFF)
    }
}
