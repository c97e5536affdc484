/*
 * Holds fixed composable lambdas that draw the navigation sheet with hardcoded sample values and
 * no-op callbacks. The destinations lambda stacks two route headers separated by a divider, so
 * both header states can be seen together. No state is shared between the lambdas.
 */
package campus.map.overlay

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.map.TravelMode2

internal object NavigationSheetSingletons {
    /**
     * Stored once on the object, so every caller gets the same lambda instance; distance and
     * duration are raw Doubles handed straight to RouteDirectionsHeader.
     */
    val navigationSheetDestinations =
        @Composable {
            // Column lays out its children top to bottom in declaration order, so the collapsed
            // header appears above the expanded one.
            Column(
                modifier = Modifier,
            ) {
                // The two entries differ only in isExpanded, so both header variants render
                // with the same sample data.
                RouteDirectionsHeader(
                    travelMode = TravelMode2.WALKING,
                    destination = "HG - Hauptgebäude",
                    distance = 19.0,
                    duration = 482.0,
                    isExpanded = false,
                    onStartNavigationClicked = {},
                    onStopNavigationClicked = {},
                )
                // Vertical padding adds 10.dp above and below the line, so the two headers sit
                // 20.dp apart plus the divider thickness.
                Divider(modifier = Modifier.padding(vertical = 10.dp))
                RouteDirectionsHeader(
                    travelMode = TravelMode2.WALKING,
                    destination = "HG - Hauptgebäude",
                    distance = 19.0,
                    duration = 482.0,
                    isExpanded = true,
                    onStartNavigationClicked = {},
                    onStopNavigationClicked = {},
                )
            }
        }

    val navigationSheetContent =
        @Composable { paddingValues: PaddingValues ->
        }
}
