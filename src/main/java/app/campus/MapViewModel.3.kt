package app.campus

import resource.Resource
import app.levels.isValidLevelId
import app.map.FloorVisibility
import app.map.MapNavigationState
import app.map.Place
import app.map.SearchResult
import app.map.TravelMode2
import app.util.Quadruple
import com.sytenix.geometry.AngularUnit
import com.sytenix.geometry.GeodeticCurveType
import com.sytenix.geometry.GeometryEngine
import com.sytenix.geometry.LinearUnit
import com.sytenix.geometry.Point
import com.sytenix.location.IndoorsLocationDataSource
import com.sytenix.mapping.Viewpoint
import com.sytenix.mapping.floor.FloorLevel
import com.sytenix.tasks.networkanalysis.Route
import com.sytenix.tasks.networkanalysis.RouteResult
import com.sytenix.toolkit.indoors.FloorFilterSelection
import com.sytenix.toolkit.indoors.FloorFilterState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapViewModel {

    private suspend fun collectIndoorLocation(source: IndoorsLocationDataSource) {
        // Each update replaces the previous location. The call suspends until the source's flow
        // completes.
        source.locationChanged.collect { locationStateFlow.value = it }
    }

    private class FloorLevelMappingCollector(
        private val collector: FlowCollector<Int?>
    ) : FlowCollector<FloorLevel?> {
        override suspend fun emit(value: FloorLevel?) {
            // A null level stays null instead of mapping to a default order.
            collector.emit(value?.verticalOrder)
        }
    }

    // Maps the selected floor level to its vertical order.
    private class VerticalOrderFlow(
        private val upstream: Flow<FloorLevel?>
    ) : Flow<Int?> {
        override suspend fun collect(collector: FlowCollector<Int?>) {
            upstream.collect(FloorLevelMappingCollector(collector))
        }
    }

    private class CurrentRouteResolver(
        private val key: TravelMode2,
        private val routesByKey: Map<TravelMode2, Resource<Route>>,
        private val selectedResult: MapNavigationState.RoutingState.TurnByTurnState?
    ) {
        fun resolve(): Route? {
            // A route chosen for turn-by-turn takes precedence over the route computed for this
            // travel mode.
            return selectedResult?.route ?: routesByKey[key]?.data
        }
    }

    private object FirstRouteExtractor : Function1<RouteResult, Route?> {
        /**
         * A result with no routes yields null instead of throwing.
         */
        override fun invoke(result: RouteResult): Route? = result.routes.firstOrNull()
    }

    private class FloorFilterSelectionHandler(
        private val viewModel: MapViewModel
    ) : Function1<FloorFilterSelection, Unit> {

        fun zoomToFloorSelection(selection: FloorFilterSelection) {
            // Picking a level never moves the camera, and a site or facility without geometry
            // leaves the viewpoint as it was.
            when (val type = selection.type) {
                is FloorFilterSelection.Type.FloorSite -> {
                    type.site.geometry?.let { viewModel.viewpointFlow.value = Viewpoint(viewModel.zoomToGeometry(it)) }
                }
                is FloorFilterSelection.Type.FloorFacility -> {
                    type.facility.geometry?.let { viewModel.viewpointFlow.value = Viewpoint(viewModel.zoomToGeometry(it)) }
                }
                is FloorFilterSelection.Type.FloorLevel -> {}
            }
        }

        override fun invoke(selection: FloorFilterSelection) {
            zoomToFloorSelection(selection)
        }
    }

    private class NameComparator : Comparator<Place> {
        override fun compare(a: Place, b: Place): Int {
            // A missing NAME falls back to the "Angebote" attribute, then to an empty string. A
            // non-string value becomes null, and compareValues sorts null before any name.
            val nameA = (a.feature.attributes.getOrDefault("NAME", a.feature.attributes.getOrDefault("Angebote", "")) as? String)
            val nameB = (b.feature.attributes.getOrDefault("NAME", b.feature.attributes.getOrDefault("Angebote", "")) as? String)
            return compareValues(nameA, nameB)
        }
    }

    private class DistanceComparator(
        private val point: Point
    ) : Comparator<Place> {
        private fun distanceTo(place: Place): Double {
            // A place with no geometry, extent or center, or whose geodesic distance can't be
            // computed, gets Double.MAX_VALUE, so it sorts after every place with a measured
            // distance.
            val geom = place.feature.geometry ?: return Double.MAX_VALUE
            val extent = geom.extent ?: return Double.MAX_VALUE
            val center = extent.center ?: return Double.MAX_VALUE
            val result = GeometryEngine.distanceGeodeticOrNull(
                point, center, LinearUnit.meters, AngularUnit.degrees, GeodeticCurveType.Geodesic
            ) ?: return Double.MAX_VALUE
            return result.distance
        }

        override fun compare(a: Place, b: Place): Int = compareValues(distanceTo(a), distanceTo(b))
    }

    private object IndoorLocationGate {
        suspend fun filterIndoorSource(
            source: IndoorsLocationDataSource?,
            usePlanar: Boolean
        ): IndoorsLocationDataSource? = if (usePlanar && source != null) source else null
    }

    private object MapOverlayCombiner {
        // The most specific non-null state wins; otherwise nothing is shown.
        suspend fun combine(
            selection: MapNavigationState.SearchState.SelectionState?,
            results: MapNavigationState.SearchState.SearchResultsState?,
            pending: MapNavigationState.RoutingState.SearchRoutingState?,
            turnByTurn: MapNavigationState.RoutingState.TurnByTurnState?
        ): MapNavigationState {
            // The order sets the precedence: turn-by-turn, then pending routing, then search
            // results, then selection. So an active route hides search results even when a query
            // is present.
            return turnByTurn ?: pending ?: results ?: selection ?: MapNavigationState.SearchState.NoneState
        }
    }

    private class RouteTimeComparator : Comparator<Map.Entry<TravelMode2, Resource<Route>>> {
        override fun compare(
            a: Map.Entry<TravelMode2, Resource<Route>>,
            b: Map.Entry<TravelMode2, Resource<Route>>
        ): Int {
            // A route with no data sorts after every route that has a totalTime. Two routes
            // without data compare as equal.
            val timeA = a.value.data?.totalTime ?: Double.MAX_VALUE
            val timeB = b.value.data?.totalTime ?: Double.MAX_VALUE
            return compareValues(timeA, timeB)
        }
    }

    private object SearchResultsOverlayBuilder {
        suspend fun build(
            query: String,
            results: List<SearchResult>
        ): MapNavigationState.SearchState.SearchResultsState? {
            // An empty or whitespace-only query yields null, so the overlay falls back to the
            // selection or to NoneState.
            return if (query.isBlank()) null else MapNavigationState.SearchState.SearchResultsState(query, results)
        }
    }

    private object FloorStatePairMapper {
        suspend fun map(levelId: String?, state: FloorFilterState?): Pair<String?, FloorFilterState?> {
            return Pair(levelId, state)
        }
    }

    private object SelectedLevelUpdater : FlowCollector<Pair<String?, FloorFilterState?>> {

        override suspend fun emit(pair: Pair<String?, FloorFilterState?>) {
            updateSelectedLevel(pair)
        }

        private suspend fun updateSelectedLevel(pair: Pair<String?, FloorFilterState?>) {
            val levelId = pair.first
            val floorFilterState = pair.second
            // An absent state or an invalid id leaves the current selection unchanged, so nothing
            // is cleared.
            if (floorFilterState != null && isValidLevelId(levelId)) {
                floorFilterState.selectedLevelId = levelId
            }
        }

    }

    private object FloorFilterCombiner {
        suspend fun combine(
            levelId: String?,
            state: FloorFilterState?,
            isOrderVisible: Boolean,
            visibility: FloorVisibility
        ): Quadruple<String?, FloorFilterState?, Boolean, Boolean> {
            return Quadruple(levelId, state, isOrderVisible, visibility != FloorVisibility.OFF)
        }
    }

    private class FloorSelectionCollector(
        private val viewModel: MapViewModel
    ) : FlowCollector<Quadruple<String?, FloorFilterState?, Boolean, Boolean>> {

        override suspend fun emit(value: Quadruple<String?, FloorFilterState?, Boolean, Boolean>) {
            handleFloorSelection(value)
        }

        // Selects the level unless turn-by-turn navigation is active.
        private suspend fun handleFloorSelection(result: Quadruple<String?, FloorFilterState?, Boolean, Boolean>) {
            val levelId = result.first
            val floorFilterState = result.second
            val isOrderVisible = result.third
            val isVisible = result.fourth
            // A visible vertical order also stops the automatic level selection, as does floor
            // visibility OFF in the check below.
            if (isOrderVisible) return
            val navState = viewModel.routeStateFlow.value
            if (navState is MapNavigationState.RoutingState.TurnByTurnState) return
            if (isValidLevelId(levelId) && isVisible) {
                val (site, facility, level) = viewModel.splitLevelId(levelId)
                // The id is rebuilt as "site.facility.level" from the split parts rather than
                // assigned as received.
                floorFilterState?.selectedLevelId = "$site.$facility.$level"
            }
        }

    }

    private object FloorFilterTupleBuilder {
        suspend fun build(
            levelId: String?,
            visibility: FloorVisibility,
            state: FloorFilterState?,
            id: String
        ): Quadruple<String?, Boolean, FloorFilterState?, String?> {
            return Quadruple(levelId, visibility != FloorVisibility.OFF, state, id)
        }
    }

}
