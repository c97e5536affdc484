/*
 * Declares the callbacks through which navigation and search screen events reach whatever drives
 * them. These cover index and travel mode changes, button clicks, bottom sheet hiding, retries,
 * edits to the search query and route stop names, and picks of search or routing results.
 */
package app.campus

import app.map.SearchResult
import app.map.TravelMode2
import com.sytenix.geometry.Point

interface NavigationListener {
    fun onNavigationIndexedChanged(newIndex: Int)
    fun onTravelModeChanged(type: TravelMode2, fromUser: Boolean)
    fun onCategorySelectionClicked()
    fun onStopNavigationClicked()
    fun onBottomSheetHidden()
    fun navigationClose()
    fun onStartNavigationClicked()
    fun navigateTo(destinationPoint: Point, destinationName: String)
    fun onLayerSelectionClicked()
    fun onReverseNavigationClicked()
    fun onSearchResultClicked(result: SearchResult)
    fun onSearchQueryChanged(query: String)
    fun onDepartureStopNameChanged(stopName: String)
    fun onRoutingSearchResultClicked(result: SearchResult)
    fun onRetry()
    fun onDestinationStopNameChanged(stopName: String)
}
