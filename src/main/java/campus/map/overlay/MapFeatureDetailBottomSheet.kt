/*
 * Shows a map item in a bottom sheet over empty content. The three item kinds are reduced to a
 * title, an optional subtitle and an optional display point, which DetailHeader draws with a route
 * button. The sheet starts partly open and can be swiped to Hidden, which calls onHidden. Tapping
 * the drag handle expands the sheet. The route button passes the point and the title to
 * onNavigate.
 */
package campus.map.overlay

import ch.ethz.ethz.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.map.MapItem
import com.sytenix.geometry.Point
import kotlinx.coroutines.launch
import ui.components.ETHBottomSheetDragHandle
import ui.components.ToolbarActionButton
import ui.theme.smallTextRegular
import ui.theme.smallTitle
import ui.theme.surfacePrimary

/** The sheet of a tapped or picked map item: its name and address, and a route to it. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MapFeatureDetailBottomSheet(
  item: MapItem,
  onNavigate: (Point, String) -> Unit,
  onHidden: () -> Unit,
) {
  val coroutineScope = rememberCoroutineScope()
  // With skipHiddenState false, the sheet can reach Hidden; otherwise the effect below would never
  // call onHidden.
  val sheetState = rememberStandardBottomSheetState(initialValue = SheetValue.PartiallyExpanded, skipHiddenState = false)
  val scaffoldState = rememberBottomSheetScaffoldState(sheetState)

  // Swiping the sheet away tells the caller, which then clears the selection.
  LaunchedEffect(sheetState.currentValue) {
    // Keyed on the settled value, so this runs once per change, not on every recomposition. It
    // also runs at start, when the value is PartiallyExpanded and nothing happens.
    if (sheetState.currentValue == SheetValue.Hidden) onHidden()
  }

  // Building takes its title from buildingName; the other kinds take it from name.
  val (title, subtitle, point) = when (item) {
    is MapItem.Building -> Triple(item.buildingName, item.address, item.displayPoint)
    is MapItem.Poi -> Triple(item.name, item.address, item.displayPoint)
    is MapItem.PoiOrRoom -> Triple(item.name, item.address, item.displayPoint)
  }

  // The main content is an empty composable, so only the sheet is drawn here.
  BottomSheetScaffold(
    sheetContent = {
      // An item without a display point offers no route.
      DetailHeader(title = title, subtitle = subtitle, onClick = { point?.let { onNavigate(it, title) } })
    },
    scaffoldState = scaffoldState,
    sheetContainerColor = surfacePrimary,
    sheetDragHandle = {
      ETHBottomSheetDragHandle(onClick = { coroutineScope.launch { sheetState.expand() } })
    },
    content = MapFeatureDetailBottomSheetSingletons.emptyContent,
  )
}

/** The item's title, its subtitle when there is one, and the route button. */
@Composable
fun DetailHeader(
  title: String,
  subtitle: String?,
  onClick: () -> Unit,
) {
  Row(
    modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp, vertical = 16.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // The weight gives the text the row's remaining width, so long titles do not push the route
    // button out.
    Column(modifier = Modifier.weight(1f)) {
      Text(text = title, style = smallTitle)
      // With no subtitle, only the title line is drawn.
      subtitle?.let { Text(text = it, style = smallTextRegular) }
    }
    Spacer(modifier = Modifier.width(8.dp))
    ToolbarActionButton(
      iconRes = R.drawable.ic_navigation,
      labelRes = R.string.map_detail_route,
      modifier = Modifier,
      onClick = onClick,
    )
  }
}
