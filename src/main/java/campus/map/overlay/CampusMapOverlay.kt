package campus.map.overlay

import ch.ethz.ethz.R
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.campus.NavigationListener
import app.map.MapNavigationState
import people.SearchBar

@Composable
fun MapOverlay(
    modifier: Modifier = Modifier,
    mapOverlay: State<MapNavigationState>,
    callback: NavigationListener,
) {
    val currentState by mapOverlay

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Shared with the departure/destination header, which toggles it while a stop field is focused.
        val isDepDestFocused = remember {
            // Remembered above the `when`, so the flag keeps its value when the state switches
            // between branches and is not reset on entering a routing state.
            mutableStateOf(false)
        }
        when (val state = currentState) {
            is MapNavigationState.SearchState -> {
                SearchBar(
                    query = state.searchQuery,
                    onQueryChange = callback::onSearchQueryChanged,
                    contentPadding = PaddingValues(
                        horizontal = 0.dp,
                        vertical = 12.dp,
                    ),
                    placeholder = stringResource(id = R.string.campus_map_find_room),
                    enabled = true,
                )
                // NoneState shows only the search bar, with no results list or detail sheet.
                when (state) {
                    is MapNavigationState.SearchState.NoneState -> {}

                    is MapNavigationState.SearchState.SearchResultsState -> {
                        // Box stacks children from the top-left, so this top offset puts the
                        // results below the search bar rather than under it.
                        BuildingSearchResults(
                            modifier = Modifier.padding(top = 68.dp),
                            results = state.searchResults,
                            onResultClicked = callback::onSearchResultClicked,
                        )
                    }

                    is MapNavigationState.SearchState.SelectionState -> {
                        MapFeatureDetailBottomSheet(
                            item = state.featureDetail,
                            onNavigate = callback::navigateTo,
                            onHidden = callback::onBottomSheetHidden,
                        )
                    }
                }
            }

            is MapNavigationState.RoutingState -> {
                Box {
                    if (state is MapNavigationState.RoutingState.SearchRoutingState) {
                        Column(
                            modifier = Modifier,
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // Back closes route planning only while this branch is composed; in
                            // turn-by-turn, back stops navigation instead.
                            BackHandler {
                                callback.navigationClose()
                            }

                            AnimatedVisibility(
                                state.overlayContent.isHeaderVisible,
                                enter = slideInVertically { -it },
                                exit = slideOutVertically { -it },
                            ) {
                                RoutingDepDestHeader(
                                    overlayContent = state.overlayContent,
                                    onNavigationClose = callback::navigationClose,
                                    onReverseNavigation = callback::onReverseNavigationClicked,
                                    onDepartureStopNameChanged = callback::onDepartureStopNameChanged,
                                    onDestinationStopNameChanged = callback::onDestinationStopNameChanged,
                                    isFocused = isDepDestFocused,
                                )
                            }

                            // The stop search results appear only while a departure or destination
                            // field has focus; zIndex draws the list above its sibling header in
                            // the Column.
                            if (isDepDestFocused.value) {
                                BuildingSearchResults(
                                    modifier = Modifier.fillMaxWidth().zIndex(10f),
                                    results = state.searchResults,
                                    onResultClicked = callback::onRoutingSearchResultClicked,
                                )
                            }
                        }
                    } else if (state is MapNavigationState.RoutingState.TurnByTurnState) {
                        BackHandler {
                            callback.onStopNavigationClicked()
                        }

                        // The maneuver header shows only once a current maneuver index exists.
                        AnimatedVisibility(
                            visible = state.currentManeuverIndex != null,
                            enter = slideInVertically { -it },
                            exit = slideOutVertically { -it },
                        ) {
                            // Null maneuvers become an empty list, and a null index falls back to
                            // 0.
                            val directions = state.directionManeuvers ?: emptyList()

                            ManeuverHeader(
                                directions,
                                state.currentManeuverIndex ?: 0
                            )
                        }
                    }

                    val results = state.routeResults
                    // Outside turn-by-turn, the sheet gets an empty maneuver list and index 0.
                    val maneuvers =
                        (state as? MapNavigationState.RoutingState.TurnByTurnState)?.directionManeuvers ?: emptyList()
                    val index =
                        (state as? MapNavigationState.RoutingState.TurnByTurnState)?.currentManeuverIndex ?: 0

                    // Composed after the headers in the same Box, so it draws over them; it
                    // appears in both routing states, with isNavigating telling the sheet which
                    // one is active.
                    NavigationDirectionsBottomSheet(
                        overlayContent = state.overlayContent,
                        travelMode = state.travelMode,
                        routeResults = results,
                        maneuvers = maneuvers,
                        currentIndex = index,
                        isNavigating = state is MapNavigationState.RoutingState.TurnByTurnState,
                        onTravelModeChanged = callback::onTravelModeChanged,
                        onStopNavigation = callback::onStopNavigationClicked,
                        onStartNavigation = callback::onStartNavigationClicked,
                        onIndexChanged = callback::onNavigationIndexedChanged,
                    )
                }
            }
        }
    }
}
