/*
 * Renders a narrow column for the indoor floor filter, driven by the flows of a FloorFilterState.
 * It collects the floor manager, the selected level, site and facility, and redraws from them. A
 * picked site or facility is written back into that state. A picked level is only handed to the
 * caller, so the highlighted level follows onLevelChanged, not the tap itself. An expanded flag
 * local to the composable opens and closes the site and facility list.
 */
package app.floorfilter

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.sytenix.toolkit.indoors.FloorFilterState
import site.selector.ComposableSingletons
import site.selector.SiteFacilityWrapper
import ui.theme.LocalTabBrandColor
import ui.theme.smallTitle
import ui.theme.surfacePrimary
import ui.theme.textRegular

/**
 * The floor filter on the map: the levels of the selected facility, top floor first, and, where
 * [isButtonRelevant], a button that opens the list of sites and facilities of [facilityData]. A
 * picked site or facility is selected in [facilityData]; a picked level goes to [onFloorSelected].
 */
@Composable
fun SiteFacilitySelector(
    facilityData: FloorFilterState,
    onFloorSelected: (String) -> Unit,
    onSiteFacilityClick: () -> Unit,
    isButtonRelevant: Boolean,
    modifier: Modifier = Modifier
) {
    // Local UI state only: it starts closed and is lost when the composable leaves composition.
    var expanded by remember { mutableStateOf(false) }
    // Read so that the column recomposes when the floors have loaded and when a site, facility or
    // level is selected.
    val floorManager by facilityData.floorManager.collectAsState()
    val selectedLevel by facilityData.onLevelChanged.collectAsState()
    val selectedSiteId by facilityData.selectedSiteIdState.collectAsState()
    val selectedFacilityId by facilityData.selectedFacilityIdState.collectAsState()
    Column(modifier.width(72.dp).background(surfacePrimary, RoundedCornerShape(8.dp))) {
        // The list needs both the flag and a loaded floor manager. Until the manager is non-null,
        // the button flips the flag but no list appears.
        if (expanded && floorManager != null) {
            // Sites come first, then facilities, in one list. Each wrapper holds only one of the
            // two, and its isSelected compares with the matching selected id, so one site and one
            // facility can be highlighted at once.
            val entries = facilityData.sites.map { SiteFacilityWrapper(site = it, isSelected = it.id == selectedSiteId) } +
                facilityData.facilities.map { SiteFacilityWrapper(facility = it, isSelected = it.id == selectedFacilityId) }
            IconButton(onClick = { expanded = false }, content = ComposableSingletons.closeIconLambda1)
            LazyColumn {
                items(entries) { entry ->
                    Text(
                        entry.getDisplayName(),
                        Modifier.padding(8.dp).clickable {
                            // A wrapper built from a site has no facility and vice versa, so one
                            // pick call runs; then the list closes.
                            entry.site?.let { facilityData.pickSite(it) }
                            entry.facility?.let { facilityData.pickFacility(it) }
                            expanded = false
                        },
                        style = if (entry.isSelected) smallTitle else textRegular
                    )
                }
            }
        }
        // Only levels of the selected facility are shown, highest verticalOrder first. For
        // example, orders 2, 0, 1 give rows in the order 2, 1, 0.
        facilityData.levels.filter { it.facility.id == selectedFacilityId }.sortedByDescending { it.verticalOrder }.forEach { level ->
            Text(
                level.shortName,
                Modifier.padding(8.dp).clickable { onFloorSelected(level.id) },
                color = if (level.id == selectedLevel?.id) LocalTabBrandColor.current.regular else LocalTabBrandColor.current.inverted,
                style = smallTitle
            )
        }
        // Without this button the list can never open, since expanded starts false and only this
        // toggle sets it true.
        if (isButtonRelevant) {
            // onSiteFacilityClick is called both when opening and when closing, before the flag
            // flips.
            IconButton(onClick = { onSiteFacilityClick(); expanded = !expanded }, content = ComposableSingletons.searchIconLambda)
        }
    }
}
