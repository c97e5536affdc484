/*
 * Wraps the campus map screen in the branded tab layout, with the petrol brand colors as primary,
 * secondary, tertiary and surface tint; the content lambda builds a fresh CampusMapContent each
 * time it runs.
 */
package app.campus

import androidx.compose.runtime.Composable
import ui.theme.BrandedTabContent
import ui.theme.brandPetrol
import ui.theme.brandPetrolInverted
import ui.theme.brandPetrolWashed
import ui.theme.touchBrandPetrol

class CampusTopLevelContent(
    private val campusFragment: CampusFragment
) {

    @Composable
    fun Content() {

        val primary = brandPetrol
        val secondary = brandPetrolWashed
        val tertiary = touchBrandPetrol
        val surfaceTint = brandPetrolInverted

        BrandedTabContent(
            primary = primary,
            secondary = secondary,
            tertiary = tertiary,
            surfaceTint = surfaceTint,
            content = { CampusMapContent(campusFragment).Content() }
        )
    }
}
