/*
 * Shows one meal tab as a shaded header line with the serving time, or a no-menus message when the
 * time is null or blank. Below it, each menu is rendered as a MenuSummaryItem, with the price
 * category and allergy State objects passed through unchanged.
 */
package gastro

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ch.ethz.ethz.R
import ch.ethz.ethz.net.models.ETHMenu
import ui.theme.tabSelected
import ui.theme.borderPrimary
import ui.theme.surfaceSecondary

@Composable
fun MensaDetailMealContent(
    timeInfo: String?,
    menus: List<ETHMenu>,
    priceCategory: State<PriceCategory>,
    showAllergies: State<Boolean>
) {
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
    ) {
        Text(
            text = if (!timeInfo.isNullOrBlank()) {
                // The resource text holds a {TIME} placeholder that is swapped for the given time
                // string.
                stringResource(R.string.menus_time)
                    .replace("{TIME}", timeInfo)
            } else stringResource(R.string.no_menus_today),
            modifier = Modifier
                .fillMaxWidth()
                .background(surfaceSecondary)
                .padding(vertical = 16.dp)
                .padding(start = 32.dp),
            style = tabSelected,
        )

        Column {
            Spacer(modifier = Modifier.height(8.dp))

            menus.forEachIndexed { index, menu ->
                MenuSummaryItem(menu, priceCategory, showAllergies, showAllergiesDetails = true)

                // Dividers go only between items and a 16dp spacer follows the last one. For three
                // menus, that gives two dividers and one spacer, while an empty list leaves only
                // the top spacer.
                if (index < menus.lastIndex) {
                    HorizontalDivider(thickness = 0.5.dp, color = borderPrimary)
                } else {
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        }
    }
}
