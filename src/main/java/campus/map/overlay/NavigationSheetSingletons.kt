package campus.map.overlay

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.map.TravelMode

/**
 * Each composable lambda is held as a value on this object, so it is created once and shared by
 * every caller.
 */
internal object NavigationSheetSingletons {
    val navigationSheetDestinations =
        @Composable {
            Column(
                modifier = Modifier,
            ) {
                // The two entries differ only in isDestinationOnly, so both header variants render
                // with the same sample data.
                RouteDirectionsHeaderEntry(
                    travelMode = TravelMode.WALKING,
                    destination = "HG - Hauptgebäude",
                    distanceMeters = 19.0,
                    timeSeconds = 482.0,
                    isDestinationOnly = false,
                    onLocationClick = {},
                    onDistanceClick = {},
                )
                Divider(modifier = Modifier.padding(vertical = 10.dp))
                RouteDirectionsHeaderEntry(
                    travelMode = TravelMode.WALKING,
                    destination = "HG - Hauptgebäude",
                    distanceMeters = 19.0,
                    timeSeconds = 482.0,
                    isDestinationOnly = true,
                    onLocationClick = {},
                    onDistanceClick = {},
                )
            }
        }

    /**
     * Takes the sheet padding but emits nothing, so the content area stays empty.
     */
    val navigationSheetContent =
        @Composable { paddingValues: PaddingValues ->
        }
}
