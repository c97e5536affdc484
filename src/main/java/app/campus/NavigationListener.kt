package app.campus

import app.map.SearchResult
import app.map.TravelMode2
import com.sytenix.geometry.Point

/**
 * Callbacks for navigation and search events, one method per event.
 */
interface NavigationListener {
    fun onIndexChanged(newIndex: Int)
    fun onTransportTypeChanged(type: TravelMode2, fromUser: Boolean)
    fun onLocationRequested()
    fun onRefreshRequested()
    fun onPanelCollapsed()
    fun onSheetDismissed()
    fun onBackPressed()
    fun onDestinationChosen(destinationPoint: Point, destinationName: String)
    fun onSearchCleared()
    fun onRouteCleared()
    fun onSearchResultSelected(result: SearchResult)
    fun onQueryChanged(query: String)
    fun onStopNameEntered(stopName: String)
    fun onStationResultSelected(result: SearchResult)
    fun onRetry()
    fun onStopSelected(stopName: String)
}
