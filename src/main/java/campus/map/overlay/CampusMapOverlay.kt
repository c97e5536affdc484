/*
 * Draws the campus map's overlay from one observed OverlayContent value and forwards every user
 * action to the NavigationListener. A Sheet state shows a search bar plus nothing, a building
 * result list or a feature detail sheet. A Navigation state shows a routing header with stop
 * search, or a turn-by-turn header, above a directions bottom sheet. The only state kept here is
 * UI-local: the typed query and whether a stop field has focus. Back presses close routing or stop
 * turn-by-turn, but only while this page's lifecycle is at least RESUMED.
 */
package campus.map.overlay

import ch.ethz.ethz.R
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.currentStateAsState
import app.campus.NavigationListener
import app.map.OverlayContent
import resource.Resource
import search.SearchBar

@Composable
fun MapOverlay(
    modifier: Modifier = Modifier,
    mapOverlay: State<OverlayContent>,
    callback: NavigationListener,
) {
    // Reading through the delegate subscribes this composition to the State, so every new
    // OverlayContent recomposes the overlay.
    val currentState by mapOverlay
    // Back is taken only while the CAMPUS page is shown, not while another tab's page is.
    val isShown = LocalLifecycleOwner.current.lifecycle.currentStateAsState().value.isAtLeast(Lifecycle.State.RESUMED)

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Shared with the departure/destination header, which toggles it while a stop field is focused.
        val isDepDestFocused = remember {
            mutableStateOf(false)
        }
        // The overlay state carries no query, so the field keeps the typed text here.
        var searchQuery by rememberSaveable { mutableStateOf("") }
        // Binding the value to a local lets each is-check smart-cast it inside its branch, which
        // the delegated property itself cannot do.
        when (val state = currentState) {
            is OverlayContent.Sheet -> {
                // The local query is updated before the listener is told, so the field echoes
                // keystrokes at once, and the text is kept across Idle, results and details.
                SearchBar(
                    value = searchQuery,
                    onValueChange = { searchQuery = it; callback.onSearchQueryChanged(it) },
                    modifier = Modifier.padding(vertical = 12.dp),
                    placeholder = stringResource(id = R.string.campus_map_find_room),
                )
                // Idle shows only the search bar, with no results list or detail sheet.
                when (state) {
                    OverlayContent.Sheet.Idle.DEFAULT -> {}

                    is OverlayContent.Sheet.SearchResults -> {
                        // Both children start at the Box's top-left, so the 68.dp top padding
                        // pushes the list down beneath the search bar drawn before it.
                        BuildingSearchResults(
                            modifier = Modifier.padding(top = 68.dp),
                            searchResults = state.results,
                            onSearchResultClicked = callback::onSearchResultClicked,
                        )
                    }

                    is OverlayContent.Sheet.Details -> {
                        // The sheet is drawn for the item carried by the Details state, and
                        // onHidden lets the listener leave that state once the sheet is dismissed.
                        MapFeatureDetailBottomSheet(
                            item = state.item,
                            onNavigate = callback::navigateTo,
                            onHidden = callback::onBottomSheetHidden,
                        )
                    }
                }
            }

            is OverlayContent.Navigation -> {
                Box {
                    // Routing and TurnByTurn are checked with if/else-if, so any other Navigation
                    // state draws no header, only the bottom sheet below.
                    if (state is OverlayContent.Navigation.Routing) {
                        Column(
                            modifier = Modifier,
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // In routing, back closes directions entirely, the same action as the
                            // header's close button.
                            BackHandler(enabled = isShown) {
                                callback.navigationClose()
                            }

                            // The header slides down from above, offset by its own height, only
                            // once routingState reports isComplete.
                            AnimatedVisibility(
                                state.routingState.isComplete,
                                enter = slideInVertically { -it },
                                exit = slideOutVertically { -it },
                            ) {
                                RoutingDepDestHeader(
                                    depDest = state.routingState,
                                    onCloseDirectionsClicked = callback::navigationClose,
                                    onReverseDirectionsClicked = callback::onReverseNavigationClicked,
                                    onDepartureStopNameChanged = callback::onDepartureStopNameChanged,
                                    onDestinationStopNameChanged = callback::onDestinationStopNameChanged,
                                    isAnyFieldFocused = isDepDestFocused,
                                )
                            }

                            // The header writes this flag, so the stop results list shows only
                            // while a departure or destination field has focus. zIndex 10 draws it
                            // above its Column siblings.
                            if (isDepDestFocused.value) {
                                BuildingSearchResults(
                                    modifier = Modifier.fillMaxWidth().zIndex(10f),
                                    searchResults = state.searchResults,
                                    onSearchResultClicked = callback::onRoutingSearchResultClicked,
                                )
                            }
                        }
                    } else if (state is OverlayContent.Navigation.TurnByTurn) {
                        // Back ends turn-by-turn through the same listener call as the sheet's
                        // stop button.
                        BackHandler(enabled = isShown) {
                            callback.onStopNavigationClicked()
                        }

                        // The header is shown only while a maneuver index exists, and it slides
                        // out upward once the index becomes null.
                        AnimatedVisibility(
                            visible = state.maneuverIndex != null,
                            enter = slideInVertically { -it },
                            exit = slideOutVertically { -it },
                        ) {
                            // Falls back to an empty list when the selected mode has no successful
                            // route, so the header never receives null.
                            val directions = state.directionManeuvers() ?: emptyList()

                            // AnimatedVisibility keeps this content composed during its exit
                            // slide, when maneuverIndex is already null, so the 0 fallback keeps
                            // that last frame renderable.
                            TurnByTurnNavigationHeader(
                                directions,
                                state.maneuverIndex ?: 0
                            )
                        }
                    }

                    // routes holds the results for every travel mode, and the sheet receives the
                    // whole collection together with the selected mode.
                    val results = state.routes
                    // Outside turn-by-turn the sheet gets no maneuvers and index 0. For example, a
                    // Routing state passes an empty list and 0.
                    val maneuvers =
                        (state as? OverlayContent.Navigation.TurnByTurn)?.directionManeuvers() ?: emptyList()
                    val index =
                        (state as? OverlayContent.Navigation.TurnByTurn)?.maneuverIndex ?: 0

                    // Composed after the headers in the same Box, so it draws over them; it
                    // appears in both routing states, with isExpanded telling the sheet which
                    // one is active.
                    NavigationDirectionsBottomSheet(
                        depDest = state.routingState,
                        selectedTravelMode = state.travelMode,
                        routes = results,
                        directionManeuvers = maneuvers,
                        currentManeuverIndex = index,
                        isExpanded = state is OverlayContent.Navigation.TurnByTurn,
                        onTravelModeChanged = callback::onTravelModeChanged,
                        onStopNavigationClicked = callback::onStopNavigationClicked,
                        onStartNavigationClicked = callback::onStartNavigationClicked,
                        onManeuverIndexChanged = callback::onNavigationIndexedChanged,
                    )
                }
            }
        }
    }
}

// The maneuvers of the route for the navigation's travel mode, null while it has none.
private fun OverlayContent.Navigation.TurnByTurn.directionManeuvers() =
    (routes[travelMode] as? Resource.Success)?.data?.directionManeuvers
