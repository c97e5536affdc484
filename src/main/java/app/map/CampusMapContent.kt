/*
 * Renders the campus map screen. CampusMapContent reads the map update state and shows either the
 * download-available dialog alone, the update-check error, or showMap. showMap shows a spinner
 * until the ArcGISMap state is non-null, then layers CampusMap, the overlay and any dialogs in one
 * Box. CampusMap hosts the shared MapView through AndroidView, zooms when the zoom geometry
 * changes, and draws the map buttons, compass and floor filter. Every input is a State read during
 * composition, so a change to any of them recomposes only the parts that read it.
 */
package app.map

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.R
import app.campus.NavigationListener
import app.floorfilter.SiteFacilitySelector
import campus.map.overlay.MapOverlay
import ui.theme.LocalTabBrandColor
import ui.theme.mediumTitle
import ui.theme.surfacePrimary
import ui.theme.textPrimary
import ui.theme.textRegular
import download.CheckForUpdatesError
import download.DownloadCallbacks
import download.DownloadState
import download.InitialDownloadAvailable
import download.UpdateAvailable
import download.UpdateError
import download.UpdateLoading
import download.UpdateState
import download.UpdateSuccess
import com.sytenix.geometry.Geometry
import com.sytenix.geometry.Point
import com.sytenix.location.IndoorsLocationDataSource
import com.sytenix.location.Location
import com.sytenix.mapping.ArcGISMap
import com.sytenix.mapping.Viewpoint
import com.sytenix.mapping.view.MapView
import com.sytenix.toolkit.compass.Compass
import com.sytenix.toolkit.indoors.FloorFilterState

/**
 * Shows a loading indicator until the map is available, then the map with its overlay and dialogs.
 */
@Composable
fun showMap(
    view: MapView,
    viewpoint: State<Viewpoint>,
    mapRotation: State<Double>,
    arcGisMapState: State<ArcGISMap?>,
    floorFilterState: State<FloorFilterState?>,
    onFloorLevelSelected: (String) -> Unit,
    onLocationClicked: () -> Unit,
    onCompassClicked: () -> Unit,
    campusContentCallback: NavigationListener,
    location: State<Location?>,
    indoorsLocationDataSource: State<IndoorsLocationDataSource?>,
    zoomToCoordinate: State<Geometry?>,
    gpsLocationState: State<LocationMode>,
    mapOverlay: State<OverlayContent>,
    shouldShowUpdate: Boolean,
    mapUpdateState: State<UpdateState>,
    downloadState: State<DownloadState>,
    downloadCallback: DownloadCallbacks,
    showBuildingNotFound: State<Boolean>,
    onSiteFacilitySelectorClicked: () -> Unit,
    onBuildingNotFoundDismissed: () -> Unit
) {
    // A null map means it is still loading; only the spinner is drawn and none of the map UI is
    // composed until a map arrives.
    when (arcGisMapState.value) {
        null -> {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = LocalTabBrandColor.current.regular)
            }
        }

        else -> {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                // A bound method reference is a new object each time it is evaluated, so
                // remembering it, keyed on the listener, keeps the same instance across
                // recompositions until the listener itself changes.
                val onLayerSelectionClicked = remember(campusContentCallback) {
                    campusContentCallback::onLayerSelectionClicked
                }
                val onCategorySelectionClicked = remember(campusContentCallback) {
                    campusContentCallback::onCategorySelectionClicked
                }
                // Children of a Box are drawn in order, so the map sits at the bottom, the overlay
                // above it, and the dialogs on top of both.
                CampusMap(
                    modifier = Modifier.fillMaxSize(),
                    view = view,
                    viewpoint = viewpoint,
                    mapRotation = mapRotation,
                    arcGisMapState = arcGisMapState,
                    floorFilterState = floorFilterState,
                    onFloorLevelSelected = onFloorLevelSelected,
                    onLocationClicked = onLocationClicked,
                    onCompassClicked = onCompassClicked,
                    location = location,
                    indoorsLocationDataSource = indoorsLocationDataSource,
                    zoomToCoordinate = zoomToCoordinate,
                    mapOverlay = mapOverlay,
                    gpsLocationState = gpsLocationState,
                    onLayerSelectionClicked = onLayerSelectionClicked,
                    onSiteFacilitySelectorClicked = onSiteFacilitySelectorClicked,
                    onCategorySelectionClicked = onCategorySelectionClicked
                )
                MapOverlay(
                    Modifier.fillMaxSize(),
                    mapOverlay,
                    campusContentCallback
                )
                // CampusMapContent passes true here only when the update state is UpdateAvailable,
                // so the dialog appears over a map that is still usable.
                if (shouldShowUpdate) {
                    ShowUpdateDialog(mapUpdateState, downloadState, downloadCallback)
                }
                // Dismissing only invokes the callback, so the dialog stays visible until whoever
                // owns showBuildingNotFound sets it back to false.
                if (showBuildingNotFound.value) {
                    BuildingNotFoundDialog(onBuildingNotFoundDismissed)
                }
            }
        }
    }
}

/**
 * Centred card with an info icon, a title, an explanation and an OK button. Its only effect is to
 * call onDismiss; it does not hide itself.
 */
@Composable
fun BuildingNotFoundDialog(onDismiss: () -> Unit) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The first 30dp padding is an outer margin outside the rounded background, and the second
        // 20dp padding is inner spacing inside it.
        Column(
            modifier = Modifier
                .padding(30.dp)
                .background(surfacePrimary, RoundedCornerShape(8.dp))
                .padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                painter = painterResource(R.drawable.baseline_info_24),
                contentDescription = null,
                tint = textPrimary
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.cant_reach_your_building),
                textAlign = TextAlign.Center,
                style = mediumTitle
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.only_s_a_few_regions_are_currently_accessibly),
                textAlign = TextAlign.Center,
                style = textRegular
            )
            Spacer(modifier = Modifier.height(32.dp))
            Button(
                onClick = { onDismiss() },
                shape = RectangleShape,
                border = BorderStroke(1.dp, LocalTabBrandColor.current.regular),
                content = {
                    Text(
                        text = stringResource(R.string.ok),
                    )
                }
            )
        }
    }
}

/**
 * Displays the campus map together with its map buttons, compass and floor filter.
 */
@Composable
fun CampusMap(
    modifier: Modifier = Modifier,
    view: MapView,
    viewpoint: State<Viewpoint>,
    mapRotation: State<Double>,
    arcGisMapState: State<ArcGISMap?>,
    floorFilterState: State<FloorFilterState?>,
    onFloorLevelSelected: (String) -> Unit,
    onLocationClicked: () -> Unit,
    onCompassClicked: () -> Unit,
    location: State<Location?>,
    indoorsLocationDataSource: State<IndoorsLocationDataSource?>,
    zoomToCoordinate: State<Geometry?>,
    mapOverlay: State<OverlayContent>,
    gpsLocationState: State<LocationMode>,
    onLayerSelectionClicked: () -> Unit,
    onSiteFacilitySelectorClicked: () -> Unit,
    onCategorySelectionClicked: () -> Unit
) {
    Box {
        // The value is read outside the effect so that it can serve as the effect key.
        val coordinate = zoomToCoordinate.value
        // The effect restarts whenever the key changes by equality. Setting an equal geometry
        // again therefore does not zoom a second time, and setting null cancels a zoom still in
        // progress.
        LaunchedEffect(coordinate) {
            // The value is read again inside the coroutine; null means there is nothing to zoom
            // to.
            val geometry = zoomToCoordinate.value ?: return@LaunchedEffect
            when (geometry) {
                is Point -> view.setViewpointCenter(geometry, 300.0)
                else -> {
                    val center = geometry.extent.center
                    // An extent with zero width and height, such as that of a single location, is
                    // handled like a point so that the scale computed below never becomes 0.
                    if (geometry.extent.width == 0.0 && geometry.extent.height == 0.0) {
                        view.setViewpointCenter(center, 300.0)
                    } else {
                        // 100.dp.value is the raw number 100.0, not a pixel count. The scale set
                        // next is the larger extent side times 11; for example, an extent 40 wide
                        // and 25 high gives max(40, 25) * 11 = 440.
                        view.setViewpointGeometry(center, 100.dp.value.toDouble())
                        view.setViewpointScale(
                            Math.max(
                                geometry.extent.width,
                                geometry.extent.height
                            ) * 11
                        )
                    }
                }
            }
        }
        // The factory hands back the existing MapView rather than creating one, so the same view,
        // with its state, survives recomposition. Remembering the lambda keeps it stable while the
        // view is the same.
        val createMapView =
            remember(view) { { _: Context -> view } } // stabilize it for composable's stable inputs
        // The update block reads arcGisMapState and viewpoint, so it runs again whenever either
        // changes. Each run reassigns the map and resets the view to the viewpoint state,
        // overriding any pan or zoom made since.
        AndroidView(
            factory = createMapView,
            modifier = modifier,
            update = { mapView ->
                mapView.map = arcGisMapState.value
                mapView.setViewpoint(viewpoint.value)
            }
        )
        // The two top paddings add up: 56 + 16 = 72dp normally, and only 16dp during turn-by-turn
        // navigation.
        Column(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = if (mapOverlay.value is OverlayContent.Navigation.TurnByTurn) 0.dp else 56.dp)
                .padding(top = 16.dp, end = 16.dp)
        ) {
            val buttonContentColor = LocalTabBrandColor.current.regular
            // The category and layer buttons are hidden during turn-by-turn navigation; the
            // location button below is always shown.
            if (mapOverlay.value !is OverlayContent.Navigation.TurnByTurn) {
                FloatingActionButton(
                    onClick = onCategorySelectionClicked,
                    modifier = Modifier.size(48.dp),
                    shape = CircleShape,
                    containerColor = surfacePrimary,
                    contentColor = buttonContentColor
                ) {
                    Icon(painter = painterResource(R.drawable.ic_category), contentDescription = null)
                }
                Spacer(modifier = Modifier.height(8.dp))
                FloatingActionButton(
                    onClick = onLayerSelectionClicked,
                    modifier = Modifier.size(48.dp),
                    shape = CircleShape,
                    containerColor = surfacePrimary,
                    contentColor = buttonContentColor
                ) {
                    Icon(painter = painterResource(R.drawable.ic_layers), contentDescription = null)
                }
                Spacer(modifier = Modifier.height(8.dp))
            }
            FloatingActionButton(
                onClick = onLocationClicked,
                modifier = Modifier.size(48.dp),
                shape = CircleShape,
                containerColor = surfacePrimary,
                contentColor = buttonContentColor
            ) {
                // Only OFF gets the crossed-out icon; every other mode, including COMPASS, shows
                // the normal location icon.
                val locationIcon = when (gpsLocationState.value) {
                    LocationMode.OFF -> R.drawable.ic_location_off
                    else -> R.drawable.ic_location
                }
                Icon(
                    imageVector = ImageVector.vectorResource(locationIcon),
                    contentDescription = stringResource(R.string.location)
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            // The compass appears when the map is rotated at all or compass mode is on. At exactly
            // 0.0 rotation outside compass mode it is removed.
            if (mapRotation.value != 0.0 || gpsLocationState.value == LocationMode.COMPASS) {
                // Arguments are positional in the toolkit's parameter order, with the current
                // rotation first and the click handler last.
                Compass(
                    mapRotation.value,
                    Modifier,
                    false,
                    48.dp,
                    surfacePrimary,
                    Color.Unspecified,
                    onCompassClicked
                )
            }
        }
        // Declared after the button column, so it is drawn above the map in the bottom-start
        // corner. It may draw nothing at all; see ETHFloorFilter.
        ETHFloorFilter(
            floorFilterState = floorFilterState,
            onFloorLevelSelected = onFloorLevelSelected,
            modifier = Modifier.align(Alignment.BottomStart),
            onSiteFacilitySelectorClicked = onSiteFacilitySelectorClicked,
            mapOverlay = mapOverlay
        )
    }
}

/**
 * Shows the update dialogs, the update check error or the campus map, depending on [mapUpdateState].
 */
@Composable
fun CampusMapContent(
    mapUpdateState: State<UpdateState>,
    downloadState: State<DownloadState>,
    mapView: MapView,
    initialViewPoint: State<Viewpoint>,
    mapRotation: State<Double>,
    arcGisMapState: State<ArcGISMap?>,
    floorFilterState: State<FloorFilterState?>,
    onFloorLevelSelected: (String) -> Unit,
    onLocationClicked: () -> Unit,
    onCompassClicked: () -> Unit,
    campusContentCallback: NavigationListener,
    location: State<Location?>,
    indoorsLocationDataSource: State<IndoorsLocationDataSource?>,
    zoomToCoordinate: State<Geometry?>,
    mapOverlay: State<OverlayContent>,
    onSiteFacilitySelectorClicked: () -> Unit,
    gpsLocationState: State<LocationMode>,
    downloadCallback: DownloadCallbacks,
    showBuildingNotFound: State<Boolean>,
    showBuildingNotFoundDialogDismissedCallback: () -> Unit
) {
    // Binding the value to updateState lets the Error branch smart-cast it for
    // CheckForUpdatesError.
    when (val updateState = mapUpdateState.value) {
        is UpdateState.DownloadAvailable -> {
            // In this state the dialog replaces the whole screen and no map is composed behind it.
            ShowUpdateDialog(mapUpdateState, downloadState, downloadCallback)
        }

        is UpdateState.Error -> {
            // The lambda's argument is ignored; any action from the error screen calls
            // onOpenClicked.
            CheckForUpdatesError(updateState) { _ ->
                downloadCallback.onOpenClicked()
            }
        }

        is UpdateState.UpdateAvailable,
        UpdateState.NoUpdateAvailable,
        UpdateState.None -> {
            // The same screen serves three update states. The Boolean argument is true only for
            // UpdateAvailable, which adds the update dialog on top of the map.
            showMap(
                mapView,
                initialViewPoint,
                mapRotation,
                arcGisMapState,
                floorFilterState,
                onFloorLevelSelected,
                onLocationClicked,
                onCompassClicked,
                campusContentCallback,
                location,
                indoorsLocationDataSource,
                zoomToCoordinate,
                gpsLocationState,
                mapOverlay,
                mapUpdateState.value is UpdateState.UpdateAvailable,
                mapUpdateState,
                downloadState,
                downloadCallback,
                showBuildingNotFound,
                onSiteFacilitySelectorClicked,
                showBuildingNotFoundDialogDismissedCallback
            )
        }
    }
}

/**
 * Draws the site, facility and floor selector, or nothing at all when a details sheet is open or
 * there is no floor filter state yet.
 */
@Composable
fun ETHFloorFilter(
    floorFilterState: State<FloorFilterState?>,
    onFloorLevelSelected: (String) -> Unit,
    modifier: Modifier = Modifier,
    onSiteFacilitySelectorClicked: () -> Unit,
    mapOverlay: State<OverlayContent>
) {
    if (mapOverlay.value !is OverlayContent.Sheet.Details) {
        // Returning from the composable emits nothing, so the selector disappears until a
        // FloorFilterState exists.
        val filterState = floorFilterState.value ?: return
        // True for every navigation subtype, turn-by-turn included; it is passed as
        // isButtonRelevant.
        val isRouting = mapOverlay.value is OverlayContent.Navigation

        // This spacing is added to the caller's modifier after its alignment, so it offsets the
        // selector from the bottom-start corner.
        val updatedModifier = modifier.padding(start = 16.dp, bottom = 24.dp)
        Box(
            modifier = updatedModifier
        ) {
            // Every navigation state, including turn-by-turn, gets the larger top and bottom
            // insets. Other states only get a 68dp top inset.
            val selectorModifier = if (mapOverlay.value is OverlayContent.Navigation) {
                Modifier.padding(bottom = 174.dp, top = 136.dp)
            } else {
                Modifier.padding(top = 68.dp)
            }
            SiteFacilitySelector(
                facilityData = filterState,
                onFloorSelected = onFloorLevelSelected,
                onSiteFacilityClick = onSiteFacilitySelectorClicked,
                isButtonRelevant = isRouting,
                modifier = selectorModifier
            )
        }
    }
}

/**
 * Chooses the update-flow dialog. The download state decides first, and the update state is
 * consulted only while no download has started.
 */
@Composable
fun ShowUpdateDialog(
    updateState: State<UpdateState>,
    downloadState: State<DownloadState>,
    downloadCallback: DownloadCallbacks
) {
    // Error, Finished and Updating all take priority over the update state, so a running or failed
    // download keeps its own dialog whatever the update state says.
    when (val state = downloadState.value) {
        is DownloadState.Error -> {
            // Retry calls onDownloadClicked with true; the argument passed to the lambda is
            // ignored.
            UpdateError(state) { _ ->
                downloadCallback.onDownloadClicked(true)
            }
        }

        DownloadState.Finished -> {
            // The success dialog is closed through onCancelClicked.
            UpdateSuccess {
                downloadCallback.onCancelClicked()
            }
        }

        is DownloadState.Initial -> {
            // Any other update state while the download is Initial shows no dialog.
            when (updateState.value) {
                is UpdateState.DownloadAvailable -> {
                    InitialDownloadAvailable(updateState, downloadCallback)
                }

                is UpdateState.UpdateAvailable -> {
                    UpdateAvailable(updateState, downloadCallback)
                }

                else -> {
                    // do nothing
                }
            }
        }

        is DownloadState.Updating -> {
            // The progress comes from the Updating state. The dialog's action calls
            // onDeleteClicked.
            UpdateLoading(state.progress) {
                downloadCallback.onDeleteClicked()
            }
        }
    }
}
