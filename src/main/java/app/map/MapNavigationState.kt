/*
 * Describes the map's navigation state as either a search flow or a routing flow. Search holds
 * nothing, a query with possibly missing results, or one selected item. Routing keeps the
 * departure/destination content, the chosen travel mode and per-mode route results, either while
 * planning or during turn-by-turn guidance.
 */
package app.map

import com.sytenix.tasks.networkanalysis.DirectionManeuver
import com.sytenix.tasks.networkanalysis.Route
import resource.Resource

sealed interface MapNavigationState {
    /**
     * The query defaults to empty, so None and Selection always report an empty searchQuery.
     */
    sealed class SearchState(open val searchQuery: String = "") : MapNavigationState {

        data object None : SearchState()

        data class SearchResults(override val searchQuery: String, val searchResults: List<SearchResult>?) :
            SearchState(searchQuery)

        data class Selection(val featureDetail: MapItem) : SearchState()
    }

    sealed class RoutingState(
        open val depDest: OverlayContent,
        open val selectedTravelModeType: TravelMode,
        open val routeResults: Map<TravelMode, Resource<Route>>
    ) : MapNavigationState {

        // Route computed for the currently selected travel mode, if available.
        fun route(): Route? = routeResults[selectedTravelModeType]?.data

        data class Routing(
            override val depDest: OverlayContent,
            override val selectedTravelModeType: TravelMode,
            override val routeResults: Map<TravelMode, Resource<Route>>,
            val searchResults: List<SearchResult>?
        ) : RoutingState(depDest, selectedTravelModeType, routeResults)

        data class TurnByTurnNavigation(
            override val depDest: OverlayContent,
            override val selectedTravelModeType: TravelMode,
            override val routeResults: Map<TravelMode, Resource<Route>>,
            val currentManeuverIndex: Int?
        ) : RoutingState(depDest, selectedTravelModeType, routeResults) {
            /**
             * Null whenever route() is null, meaning no result is stored for the selected travel
             * mode or that result carries no data.
             */
            fun getDirectionManeuvers(): List<DirectionManeuver>? = route()?.directionManeuvers
        }
    }
}
