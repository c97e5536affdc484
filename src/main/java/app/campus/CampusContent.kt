/*
 * Builds the campus screen as a scrollable tab layout with a header and a body that shows one of
 * three pages. The header holds the title and a refresh button. The body is chosen by the selected
 * tab index. Nearly every parameter is state or a callback held by the caller. This composable
 * keeps no state of its own: it forwards these inputs, mostly to the map page, and reports tab
 * changes back through `setTabIndex`.
 */
package app.campus

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import app.map.LocationMode
import app.map.OverlayContent
import ch.ethz.ethz.R
import ch.ethz.ethz.net.models.ETHReport
import com.sytenix.geometry.Geometry
import com.sytenix.location.IndoorsLocationDataSource
import com.sytenix.location.Location
import com.sytenix.mapping.ArcGISMap
import com.sytenix.mapping.Viewpoint
import com.sytenix.mapping.view.MapView
import com.sytenix.toolkit.indoors.FloorFilterState
import download.DownloadCallbacks
import download.DownloadState
import download.UpdateState
import ui.components.ScrollableTabLayout
import ui.components.ToolbarActionButton
import ui.theme.pageTitle
import resource.Resource
import app.map.CampusMapContent

@Composable
fun CampusContent(
    updateState: State<UpdateState>,
    downloadState: State<DownloadState>,
    selectedTabIndex: State<Int>,
    setTabIndex: (Int) -> Unit,
    mapView: MapView,
    reportState: State<Resource<ETHReport>>,
    onLocationClicked: () -> Unit,
    onCompassClicked: () -> Unit,
    initialViewPoint: State<Viewpoint>,
    mapRotation: State<Double>,
    arcGisMapState: State<ArcGISMap?>,
    floorFilterState: State<FloorFilterState?>,
    onFloorLevelSelected: (String) -> Unit,
    location: State<Location?>,
    gpsLocationState: State<LocationMode>,
    campusContentCallback: NavigationListener,
    indoorsLocationDataSource: State<IndoorsLocationDataSource?>,
    zoomToCoordinate: State<Geometry?>,
    onSiteFacilitySelectorClicked: () -> Unit,
    mapOverlay: State<OverlayContent>,
    showHeader: State<Boolean>,
    downloadCallback: DownloadCallbacks,
    showBuildingNotFound: State<Boolean>,
    showBuildingNotFoundDialogDismissedCallback: () -> Unit
) {
    // Label positions must match the branch indices in the `when` below, so index 0 is the map
    // label and page.
    val pages = listOf(stringResource(R.string.CAMPUS_TABS_MAP), stringResource(R.string.CAMPUS_TABS_MOBILITY), stringResource(R.string.CAMPUS_TABS_REPORT))

    // Both the header and the body are passed as lambdas, and `showHeader` goes to the layout
    // unchanged.
    ScrollableTabLayout(tabIndex = selectedTabIndex, tabLabels = pages, showHeader = showHeader, setTabIndex = setTabIndex, header =  {
        Row(modifier = Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            // This start padding adds to the row's own 16 dp, so the title begins 48 dp from the
            // screen edge.
            Box (modifier = Modifier.padding(start = 32.dp).padding(top = 24.dp, bottom = 16.dp)) {
                Text(stringResource(R.string.CAMPUS_SCREEN_TITLE), style = pageTitle)
            }
            // The weighted spacer takes all leftover row width, pushing the refresh button to the
            // end.
            Spacer(Modifier.weight(1f))
            Box {
                // The refresh action acts only while `updateState` is `UpdateAvailable`; tapping it
                // hands off to `onRetry` rather than starting anything here.
                ToolbarActionButton(
                    iconRes = R.drawable.ic_rotate_right,
                    labelRes = R.string.GESTURE_ACTION_REFRESH,
                    modifier = Modifier.padding(end = 16.dp),
                    onClick = {
                        if (updateState.value is UpdateState.UpdateAvailable) campusContentCallback.onRetry()
                    }
                )
            }
        }
    }, insets = WindowInsets.statusBars, content = {
        // Tab order: map, mobility, report
        when(selectedTabIndex.value) {
            // All 20 inputs are passed by position, so their order must match the callee's
            // parameter list. That order is not the same as this function's own parameter order.
            0 -> CampusMapContent(updateState, downloadState, mapView, initialViewPoint, mapRotation, arcGisMapState, floorFilterState, onFloorLevelSelected, onLocationClicked, onCompassClicked, campusContentCallback, location, indoorsLocationDataSource, zoomToCoordinate, mapOverlay, onSiteFacilitySelectorClicked, gpsLocationState, downloadCallback, showBuildingNotFound, showBuildingNotFoundDialogDismissedCallback)
            // The mobility page takes no inputs from this screen.
            1 -> CampusMobilityContent()
            // The report page receives only `reportState`. Any index other than 0, 1 or 2 matches
            // no branch, so the body stays empty.
            2 -> CampusReportContent(reportState)
        }
    })
}
