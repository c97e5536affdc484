/*
 * Draws the route-directions bottom sheet for the map overlay with Jetpack Compose.
 * NavigationDirectionsBottomSheet hosts a BottomSheetScaffold whose sheet stacks the travel-mode
 * tabs above RouteDirections. RouteDirections picks a spinner, an error view, or a header and
 * maneuver list from the selected mode's Resource. Turn-by-turn arrows float above the sheet and
 * follow its measured offset. All state is hoisted: the caller passes in the routes, the selected
 * mode and the expansion flag, and gets changes back through callbacks. formatDistance and
 * formatDuration turn raw meters and minutes into the short labels used in headers and rows.
 */
package campus.map.overlay

import ch.ethz.ethz.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.map.RoutingState
import app.map.TravelMode2
import app.ui.iconId
import com.sytenix.tasks.networkanalysis.DirectionManeuver
import com.sytenix.tasks.networkanalysis.Route
import resource.Resource
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import ui.components.ETHBottomSheetDragHandle
import ui.components.EthFilledButton
import ui.components.EthScrollableTabRow
import ui.components.GeneralErrorContent
import ui.theme.borderPrimary
import ui.theme.brandPetrol
import ui.theme.labelTextMedium
import ui.theme.labelTextRegular
import ui.theme.pageTitle
import ui.theme.smallTextRegular
import ui.theme.surfacePrimary
import ui.theme.textAlert
import ui.theme.textPrimary
import ui.theme.textSecondary

/**
 * Centered progress spinner, shown while a route loads and when a complete departure/destination
 * pair has no route entry yet.
 */
@Composable
private fun RouteLoading() {
    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(
            modifier = Modifier
                .padding(16.dp),
        )
    }
}

/**
 * Icon-only scrollable tabs, one per mode passed in. A tap reports the mode with the manual flag
 * true, while automatic corrections report false.
 */
@Composable
private fun TravelModeTabs(
  travelModes: List<TravelMode2>,
  selectedTravelMode: TravelMode2,
  onTravelModeChanged: (TravelMode2, Boolean) -> Unit,
  routes: Map<TravelMode2, Resource<Route>>?,
) {

  // Index of the selected travel mode. If it is not among the tabs, the first one is selected.
  val selectedIndex = remember(selectedTravelMode) {
    // If the selected mode was filtered out (for example the hidden bus tab), this falls back to
    // index 0 and tells the caller the first mode was picked automatically. It is recomputed only
    // when selectedTravelMode changes.
    derivedStateOf {
      var index = travelModes.indexOf(selectedTravelMode)
      if (index < 0) {
        onTravelModeChanged(travelModes.first(), false)
        index = 0
      }
      index
    }
  }

  // Keyed on Unit, the effect does not rerun when the selection or the list changes. It restarts
  // only when the tabs leave and re-enter composition, such as after the sheet is expanded and
  // collapsed again.
  LaunchedEffect(Unit) {
    // Report the selected travel mode once when the tabs are first shown
    onTravelModeChanged(travelModes[selectedIndex.value], false)
  }

  // Converts each icon's measured pixel width to dp for the tab row's widthCallback.
  val density = LocalDensity.current

  EthScrollableTabRow(
    Modifier.padding(start = 16.dp),
    selectedIndex,
    travelModes.size,
    { index, widthCallback ->
      val travelMode = travelModes[index]
      // The label is used only for accessibility semantics, because the icon itself has a null
      // contentDescription.
      val label = stringResource(travelMode.labelRes)
      val icon = ImageVector.vectorResource(travelMode.iconRes)
      Icon(
        imageVector = icon,
        contentDescription = null,
        modifier = Modifier
          .semantics { contentDescription = label }
          .onSizeChanged { size -> widthCallback(with(density) { size.width.toDp() }) }
          // Dim the tab if its route failed to load
          .alpha(if (routes?.get(travelMode) is Resource.Error) 0.4f else 1f),
      )
    },
  ) { index ->
    onTravelModeChanged(travelModes[index], true)
  }
}

/**
 * Rounds to whole meters, then prints kilometers by integer division. 640.2 gives "640 m", 999.6
 * rounds to 1000 and gives "1 km", and 1499 also gives "1 km".
 */
fun formatDistance(meters: Double): String {
  val m = meters.roundToInt()
  return if (m >= 1000) "${m / 1000} km" else "$m m"
}

/**
 * Rounds to whole minutes and splits values of 60 or more into hours and remaining minutes. 125.4
 * gives "2 h 5 min", 59.4 gives "59 min", and 59.6 rounds to 60 and gives "1 h 0 min".
 */
fun formatDuration(minutes: Double): String {
  val s = minutes.roundToInt()
  return if (s >= 60) "${s / 60} h ${s % 60} min" else "$s min"
}

/** The bottom sheet containing the directions for the current routes. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NavigationDirectionsBottomSheet(
    depDest: RoutingState,
    selectedTravelMode: TravelMode2,
    routes: Map<TravelMode2, Resource<Route>>?,
    directionManeuvers: List<DirectionManeuver>,
    currentManeuverIndex: Int,
    isExpanded: Boolean,
    onTravelModeChanged: (TravelMode2, isManualSelection: Boolean) -> Unit,
    onStartNavigationClicked: () -> Unit,
    onStopNavigationClicked: () -> Unit,
    onManeuverIndexChanged: (Int) -> Unit,
) {
  // Needed because sheetState.expand is a suspend call launched from the drag handle's click.
  val coroutineScope = rememberCoroutineScope()

  // Starts at peek height, and skipHiddenState keeps the sheet from being swiped fully out of
  // view.
  val sheetState = rememberStandardBottomSheetState(initialValue = SheetValue.PartiallyExpanded, skipHiddenState = true)
  val scaffoldState = rememberBottomSheetScaffoldState(sheetState)

  // Current offset of the sheet, 0 while it has not been laid out yet
  val sheetOffset by remember(sheetState) {
    // requireOffset throws before the sheet's anchors exist, and runCatching turns that into 0f.
    // derivedStateOf makes readers recompose only when the offset value itself changes.
    derivedStateOf { runCatching { sheetState.requireOffset() }.getOrDefault(0f) }
  }

  // Round the top corners of the sheet as it moves away from the top
  val sheetHandleHeight = LocalDensity.current.run { 40.dp.toPx() }
  // The ratio is clamped to 0..1. An offset equal to 20dp in pixels gives 0.5 and 10dp corners,
  // any offset of 40dp or more gives the full 20dp, and an offset of 0 gives square corners.
  val sheetCornerRadius = 20.dp * (sheetOffset / sheetHandleHeight).coerceIn(0f, 1f)

  Box {
    // Show the turn-by-turn arrows above the sheet if direction maneuvers are available
    if (directionManeuvers.isNotEmpty()) {
      // Aligned to the top end, then moved down to the sheet's top edge and lifted 96dp, so the
      // arrows sit just above the sheet as it is dragged.
      Box(
        modifier = Modifier
          .align(Alignment.TopEnd)
          .offset(y = LocalDensity.current.run { sheetOffset.toDp() } - 96.dp),
      ) {
        TurnByTurnNavigationArrows(directionManeuvers, currentManeuverIndex, onManeuverIndexChanged)
      }
    }

    // The scaffold content is empty, so only the sheet is drawn. The peek height drops from 180dp
    // to 122dp when expanded, since the tab row is then left out.
    BottomSheetScaffold(
      sheetContent = {
        // Show the travel mode tabs only once every route has finished loading
        if (!routes.isNullOrEmpty() && routes.size == TravelMode2.entries.size && routes.none { it.value is Resource.Loading }) {

          // Hide the bus tab when the bus route is 2.5 km or shorter
          val availableTravelModes =
              routes.filter { (travelMode, resource) ->
                travelMode != TravelMode2.BUS ||
                    resource !is Resource.Success ||
                    resource.data?.totalLength.let { it == null || it > 2500 }
              }.keys.toList()

          // Tabs appear only when not expanded. The tab block as a whole needs an entry for every
          // TravelMode2, with none still Loading.
          Column(modifier = Modifier.fillMaxWidth()) {
            if (!isExpanded) {
              // The bus entry is kept when it is not a Success, has null data or length, or is
              // longer than 2500 m. So a 2500 m bus route is dropped and a 2501 m one is kept. If
              // bus was selected and dropped, the tabs fall back to the first mode.
              TravelModeTabs(
                  travelModes = availableTravelModes,
                  selectedTravelMode = selectedTravelMode,
                  onTravelModeChanged = onTravelModeChanged,
                  routes = routes,
              )
              // Separates the tabs from the directions and is drawn only together with them.
              HorizontalDivider(color = borderPrimary)
            }
          }
        }

        RouteDirections(
            travelMode = selectedTravelMode,
            depDest = depDest,
            routeResource = routes?.get(selectedTravelMode),
            isExpanded = isExpanded,
            onStartNavigationClicked = onStartNavigationClicked,
            onStopNavigationClicked = onStopNavigationClicked,
        )
      },
      scaffoldState = scaffoldState,
      sheetPeekHeight = if (isExpanded) 122.dp else 180.dp,
      sheetShape = RoundedCornerShape(topStart = sheetCornerRadius, topEnd = sheetCornerRadius),
      sheetContainerColor = surfacePrimary,
      sheetDragHandle = {
        ETHBottomSheetDragHandle(
          onClick = {
            coroutineScope.launch { sheetState.expand() }
          },
        )
      },
      content = {},
    )
  }
}

/**
 * One maneuver row: the icon for its maneuver type, then the instruction text over its length.
 */
@Composable
private fun RouteDirectionManeuver(maneuver: DirectionManeuver) {
  Row(
    modifier = Modifier
      .padding(vertical = 12.dp),
  ) {
    Icon(
      imageVector = ImageVector.vectorResource(maneuver.maneuverType.iconId()),
      contentDescription = null,
      modifier = Modifier.size(20.dp),
      tint = textPrimary,
    )
    Spacer(modifier = Modifier.width(12.dp))
    Column(
      modifier = Modifier.fillMaxWidth(),
      verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
      Text(maneuver.directionText, style = labelTextRegular)
      // The length in meters goes through formatDistance, so 1200 shows as "1 km".
      Text(formatDistance(maneuver.length), style = smallTextRegular)
    }
  }
}

@Composable
private fun RouteDirections(
  travelMode: TravelMode2,
  depDest: RoutingState,
  routeResource: Resource<Route>?,
  isExpanded: Boolean,
  onStartNavigationClicked: () -> Unit,
  onStopNavigationClicked: () -> Unit,
) {
  // A null resource means there is no entry for the selected mode. The spinner shows only if
  // both stops are set; otherwise nothing is drawn.
  when (routeResource) {
    is Resource.Loading -> {
      RouteLoading()
    }

    is Resource.Success -> {
      Column {
        // A Success can carry null data, which shows the no_direction text instead of a header and
        // list.
        val route = routeResource.data

        if (route != null) {
          // Resolving the label needs a Context. A null result makes the header leave out its
          // title.
          val destination = depDest.destination.getLabel(LocalContext.current)
          RouteDirectionsHeader(
              travelMode = travelMode,
              destination = destination,
              duration = route.totalTime,
              distance = route.totalLength,
              isExpanded = isExpanded,
              onStartNavigationClicked = onStartNavigationClicked,
              onStopNavigationClicked = onStopNavigationClicked,
          )

          HorizontalDivider(color = borderPrimary)
          RouteDirectionsList(route.directionManeuvers)
        }
        else {
          Text(text = stringResource(R.string.no_direction))
        }
      }
    }

    is Resource.Error -> {
      // Passes the exception and the retry callback through, so the error view can offer a new
      // attempt.
      GeneralErrorContent(routeResource.exception, routeResource.retry)
    }

    null -> {
      if (depDest.isComplete) {
        RouteLoading()
      }
    }
  }
}

/**
 * Two layouts. Collapsed shows the title, duration, distance and a start button. Expanded shows
 * the mode icon, the title and a stop button.
 */
@Composable
internal fun RouteDirectionsHeader(
    travelMode: TravelMode2,
    destination: String?,
    duration: Double,
    distance: Double,
    isExpanded: Boolean,
    onStartNavigationClicked: () -> Unit,
    onStopNavigationClicked: () -> Unit,
) {
  Row(
    modifier = Modifier.padding(horizontal = 32.dp, vertical = if (!isExpanded) 16.dp else 4.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Column(modifier = Modifier.weight(1f)) {
      // Kept as a lambda so the title and its spacer can be composed in either branch. It draws
      // nothing when destination is null.
      val destinationTitle = @Composable {
        if (destination != null) {
          // The "{DESTINATION}" placeholder in the string resource is replaced with the
          // destination label.
          Text(
            text = stringResource(R.string.directions_to_destination_title).replace("{DESTINATION}", destination),
            style = pageTitle,
          )
          Spacer(modifier = Modifier.height(8.dp))
        }
      }

      if (isExpanded) {
        Icon(
          imageVector = ImageVector.vectorResource(travelMode.iconRes),
          contentDescription = null,
          modifier = Modifier.size(24.dp),
        )
        Spacer(modifier = Modifier.height(4.dp))
        destinationTitle()
      } else {
        // These labels prefix the values in content descriptions, so a screen reader announces the
        // label followed by text such as "25 min".
        val distanceLabel = stringResource(R.string.route_distance)
        val durationLabel = stringResource(R.string.route_duration)
        destinationTitle()
        Text(
          text = formatDuration(duration),
          modifier = Modifier.semantics { contentDescription = "$durationLabel ${formatDuration(duration)}" },
          style = labelTextMedium,
        )
        Text(
          text = formatDistance(distance),
          modifier = Modifier.semantics { contentDescription = "$distanceLabel ${formatDistance(distance)}" },
          color = textSecondary,
          style = labelTextRegular,
        )
      }
    }
    Spacer(modifier = Modifier.width(8.dp))

    // While expanded, the alert-colored stop button replaces the start button.
    if (isExpanded) {
      EthFilledButton(
        text = stringResource(R.string.stop_navigation),
        backgroundColor = textAlert,
        onClick = onStopNavigationClicked,
      )
    } else {
      EthFilledButton(
        text = stringResource(R.string.start_navigation),
        iconRes = R.drawable.ic_navigation,
        backgroundColor = brandPetrol,
        onClick = onStartNavigationClicked,
      )
    }
  }
}

/**
 * Scrolls on its own with a remembered scroll state, so long maneuver lists stay reachable inside
 * the sheet.
 */
@Composable
internal fun RouteDirectionsList(
  directionManeuvers: List<DirectionManeuver>,
) {
  Column(
    modifier = Modifier
      .verticalScroll(rememberScrollState())
      .padding(horizontal = 32.dp, vertical = 20.dp),
  ) {
    for (index in directionManeuvers.indices) {
      val maneuver = directionManeuvers[index]
      RouteDirectionManeuver(maneuver = maneuver)
      // Dividers go only between rows, never after the last, and an empty list draws nothing.
      if (index != directionManeuvers.lastIndex) {
        HorizontalDivider(color = borderPrimary)
      }
    }
  }
}
