/*
 * Builds the campus map screen from the fragment's view models and turns user actions into
 * view-model calls. Content reads each piece of screen state as Compose state and passes it, with
 * callbacks, into CampusContent. The companion's handlers take the fragment on every call and
 * reach the campus view model, map view model, map view or permission handler through it, so they
 * keep no state of their own. The location button moves the mode between OFF, CENTER and COMPASS,
 * and camera rotation is reset in a view-lifecycle coroutine before some mode changes.
 */
package app.campus

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class CampusMapContent(
    private val campusFragment: CampusFragment
) {

    /**
     * Runs again whenever any collected state changes; view models and the map view are looked up
     * again on each run rather than cached.
     */
    @Composable
    fun Content() {

        val campusUiState =
            getCampusViewModelOf(campusFragment).campusUiState.collectAsState()
        val floorFilterState =
            getCampusViewModelOf(campusFragment)
                .floorFilter
                .uiState
                .collectAsState()
        val mapViewSetupState =
            callGetMapViewModel(campusFragment)
                .mapViewSetupState
                .collectAsState()
        val floorButtonEnabled =
            getCampusViewModelOf(campusFragment)
                .floorButtonEnabled
                .collectAsState()
        // These two stop collecting while the composition's lifecycle owner is below STARTED,
        // unlike the plain collectAsState reads, which collect for as long as the composition
        // lives.
        val categoryFilterVisible =
            getCampusViewModelOf(campusFragment).categoryFilterVisible.collectAsStateWithLifecycle()
        val panelState =
            getCampusViewModelOf(campusFragment).panelState.collectAsStateWithLifecycle()
        val mapViewOfCampusUi = getMapViewOf(campusFragment)
        // This flow is collected with an explicit initial value, so the state holds null until the
        // flow first emits.
        val indoorsInitialized =
            getCampusViewModelOf(campusFragment).indoorsInitialized.collectAsState(initial = null)
        val locationEnabledState =
            callGetMapViewModel(campusFragment)
                .locationEnabled
                .collectAsState()
        val locationDisplay = getMapViewOf(campusFragment).locationDisplay
        val locationValue = locationDisplay.location.collectAsState()
        val mode =
            getCampusViewModelOf(campusFragment)
                .floorFilterState
                .collectAsState()
        val recenterEnabled =
            getCampusViewModelOf(campusFragment)
                .locationMode
                .collectAsState()
        val autoPanEnabled =
            getCampusViewModelOf(campusFragment)
                .autoPanEnabled
                .collectAsState()
        val isLoadingState = getCampusViewModelOf(campusFragment).isLoading.collectAsState()
        val useDefaultViewpointDebug =
            getCampusViewModelOf(campusFragment).useDefaultViewpointDebug.collectAsState()
        val isPlacesLoaded = getCampusViewModelOf(campusFragment).isPlacesLoaded.collectAsState()

        // SearchListener and RetryListener are built anew on every recomposition, and each holds
        // the fragment.
        CampusContent(
            campusUiState = campusUiState,
            uiState = floorFilterState,
            mapViewSetupState = mapViewSetupState,
            onClick = { onFilterIndexSelected(campusFragment, it) },
            mapViewOfCampusUi = mapViewOfCampusUi,
            initialized = locationEnabledState,
            onClick2 = { onLocationButtonClicked(campusFragment) },
            onCenterRequested = { onCenterRequested(campusFragment) },
            categoryFilterVisible = categoryFilterVisible,
            panelState = panelState,
            floorButtonEnabled = floorButtonEnabled,
            floorChoicesState = mode,
            onLevelSelected = { onLevelSelected(campusFragment, it) },
            locationEnabledState = locationValue,
            permissionState = recenterEnabled,
            retryListener = SearchListener(campusFragment),
            isLoadingState = autoPanEnabled,
            locationVisible = indoorsInitialized,
            onLocationModeReset = { onLocationModeReset(campusFragment) },
            useDefaultViewpointDebug = isLoadingState,
            isPlacesLoaded = useDefaultViewpointDebug,
            isLoading = RetryListener(campusFragment),
            graphId = isPlacesLoaded,
            onRecenterClicked = { onRecenterClicked(campusFragment) }
        )
    }

    companion object {

        /**
         * Sends the chosen filter index to the map view model, not the campus one.
         */
        private fun onFilterIndexSelected(
            campusFragment: CampusFragment,
            index: Int
        ) {
            callGetMapViewModel(campusFragment).selectFilterIndex(index)
        }

        private fun onRecenterClicked(
            campusFragment: CampusFragment
        ) {
            getCampusViewModelOf(campusFragment).recenter()
        }

        private fun onLocationButtonClicked(
            campusFragment: CampusFragment
        ) {

            // Cycles the mode: OFF asks for permission, CENTER moves to COMPASS, and COMPASS
            // resets rotation to 0.0 and then turns location off. The filter is hidden in every
            // case right away, even before the COMPASS coroutine finishes.
            val mode = getCampusViewModelOf(campusFragment)
                .locationMode
                .value

            when (mode) {

                app.map.LocationMode.OFF ->
                    getLocationPermissionHandlerOf(campusFragment).requestPermission()

                app.map.LocationMode.COMPASS -> {

                    // Runs in the view lifecycle scope, so if the view is destroyed before the
                    // rotation finishes, the mode is never set to OFF.
                    campusFragment.viewLifecycleOwner.lifecycleScope.launch {

                        getMapViewOf(campusFragment)
                            .setViewpointRotation(0.0)

                        getCampusViewModelOf(campusFragment)
                            .setLocationMode(
                                app.map.LocationMode.OFF
                            )
                    }
                }

                app.map.LocationMode.CENTER ->
                    getCampusViewModelOf(campusFragment)
                        .setLocationMode(
                            app.map.LocationMode.COMPASS
                        )
            }

            getCampusViewModelOf(campusFragment)
                .setFilterVisible(false)
        }

        private fun onCenterRequested(
            campusFragment: CampusFragment
        ) {
            // The rotation finishes before CENTER is set, so centering starts from an unrotated
            // view; if the view is destroyed first, the mode change is skipped.
            campusFragment.viewLifecycleOwner.lifecycleScope.launch {
                getMapViewOf(campusFragment)
                    .setViewpointRotation(0.0)

                getCampusViewModelOf(campusFragment)
                    .setLocationMode(
                        app.map.LocationMode.CENTER
                    )
            }
        }

        private fun onLevelSelected(
            campusFragment: CampusFragment,
            id: String
        ) {
            // Changes the held object in place instead of assigning a new value, so the StateFlow
            // itself emits nothing for it. When there is no floor filter state, the selection is
            // dropped, but the two calls below still run.
            getCampusViewModelOf(campusFragment)
                .floorFilterState
                .value
                ?.selectedLevelId = id

            getCampusViewModelOf(campusFragment)
                .setFilterVisible(true)

            getCampusViewModelOf(campusFragment)
                .setLocationMode(
                    app.map.LocationMode.OFF
                )
        }

        /**
         * Turns location tracking off without touching the filter or the camera.
         */
        private fun onLocationModeReset(
            campusFragment: CampusFragment
        ) {
            getCampusViewModelOf(campusFragment)
                .setLocationMode(
                    app.map.LocationMode.OFF
                )
        }
    }
}
