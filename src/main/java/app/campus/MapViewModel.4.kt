package app.campus

import app.map.MapItem
import app.map.MapNavigationState
import com.sytenix.mapping.ArcGISMap
import com.sytenix.toolkit.indoors.FloorFilterState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import text.StringChecks
import tuples.Quadruple

class MapViewModel(
    val arcGisMap: StateFlow<ArcGISMap?>,
    val routeStateFlow: StateFlow<MapNavigationState>,
    private val mapLoadState: StateFlow<*>
) {

    class FloorLevelSelector<T>(
        private val viewModel: MapViewModel
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // The cast is unchecked beyond Pair itself, so the upstream flow must emit
            // Pair<String, FloorFilterState?>; wrong element types fail only when read.
            applyFloorLevel(value as Pair<String, FloorFilterState?>)
        }

        private suspend fun applyFloorLevel(mapBuildingState: Pair<String, FloorFilterState?>) {
            val buildingId = mapBuildingState.first
            val filterState = mapBuildingState.second
            // The level is left alone during turn-by-turn routing, without a filter state, or when
            // the building id has no value.
            if (filterState != null &&
                viewModel.routeStateFlow.value !is MapNavigationState.RoutingState.TurnByTurnState &&
                StringChecks.hasValue(buildingId)
            ) {
                val (facilityId, siteId, floorId) = viewModel.lookupFacilityPath(buildingId)
                // Level ids join three parts with dots, e.g. facility "A", site "B", floor "3"
                // give "A.B.3".
                filterState.selectedLevelId = "$facilityId.$siteId.$floorId"
            }
        }
    }

    class FloorFilterPairMapper {
        suspend operator fun invoke(str: String, floorFilterState: FloorFilterState): Pair<String, FloorFilterState> {
            return Pair(str, floorFilterState)
        }
    }

    class FloorSelectionCollector<T>(
        private val viewModel: MapViewModel
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Unchecked cast: upstream must emit Quadruple<String?, Boolean, FloorFilterState?,
            // String?> in this order.
            updateFloorSelection(value as Quadruple<String?, Boolean, FloorFilterState?, String?>)
        }

        private suspend fun updateFloorSelection(data: Quadruple<String?, Boolean, FloorFilterState?, String?>) {
            val floorId = data.first
            val isVisible = data.second
            val floorFilterState = data.third
            val expandedFacilityId = data.fourth

            if (floorFilterState != null) {
                val routingState = viewModel.routeStateFlow.value
                // Auto-selection runs only outside turn-by-turn routing, with a null map load
                // state, and when hidden or no facility is expanded.
                if (routingState !is MapNavigationState.RoutingState.TurnByTurnState &&
                    viewModel.mapLoadState.value == null &&
                    (!isVisible || expandedFacilityId == null || expandedFacilityId.length == 0)
                ) {
                    if (StringChecks.hasValue(floorId)) {
                        val searchState = viewModel.routeStateFlow.value
                        // A selected POI or room wins: its floor name is appended, e.g. "F1" and
                        // "EG" give "F1.EG".
                        if (searchState is MapNavigationState.SearchState.SelectionState &&
                            searchState.featureDetail is MapItem.PoiOrRoom) {
                            floorFilterState.selectedLevelId = "$floorId.${(searchState.featureDetail).floorName}"
                            return
                        }

                        // The facility is already selected, so the current level is kept.
                        if (floorId == floorFilterState.selectedFacilityId) {
                            return
                        }

                        // Fall back to the facility's ground level (vertical order 0)
                        floorFilterState.selectedLevelId = viewModel.arcGisMap.value
                            ?.floorManager?.facilities
                            ?.firstOrNull { it.id == floorId }
                            ?.levels?.firstOrNull { it.verticalOrder == 0 }?.id
                    } else {
                        // With no floor id, site, facility and level are all cleared.
                        floorFilterState.selectedSiteId = ""
                        floorFilterState.selectedFacilityId = ""
                        floorFilterState.selectedLevelId = ""
                    }
                }
            }
        }
    }
}
