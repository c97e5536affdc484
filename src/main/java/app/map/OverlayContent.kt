/*
 * Models the overlay as one value from a closed hierarchy, so a when over it can cover every case.
 * Both Navigation cases share the stops, the travel mode and a Resource-wrapped route per travel
 * mode. Routing can add search results, and TurnByTurn adds a maneuver index.
 */
package app.map

import com.sytenix.tasks.networkanalysis.Route
import resource.Resource

/**
 * What the map's overlay shows: a sheet (idle, details, search results) or navigation (routing,
 * turn-by-turn).
 */
sealed interface OverlayContent {
    sealed interface Sheet : OverlayContent {
        /**
         * A one-constant enum serving as the single idle sheet value.
         */
        enum class Idle : Sheet { DEFAULT }

        data class Details(val item: MapItem) : Sheet

        data class SearchResults(val results: List<SearchResult>) : Sheet
    }

    sealed interface Navigation : OverlayContent {
        val routingState: RoutingState
        val travelMode: TravelMode2
        val routes: Map<TravelMode2, Resource<Route>>

        data class Routing(
            override val routingState: RoutingState,
            override val travelMode: TravelMode2,
            override val routes: Map<TravelMode2, Resource<Route>>,
            val searchResults: List<SearchResult>?
        ) : Navigation

        data class TurnByTurn(
            override val routingState: RoutingState,
            override val travelMode: TravelMode2,
            override val routes: Map<TravelMode2, Resource<Route>>,
            val maneuverIndex: Int?
        ) : Navigation
    }
}
