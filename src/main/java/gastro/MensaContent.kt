/*
 * Renders a canteen's detail screen as a tab layout. A top bar with back and favorite buttons sits
 * above the body, and the body shows the lunch menu, the dinner menu or the info page for the
 * selected tab. Nothing is drawn while the canteen state is null. Tab labels are built in the
 * order lunch, dinner, info, and the body maps the selected index back to that same order.
 */
package gastro

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ch.ethz.ethz.R
import ch.ethz.ethz.data.Mensa
import meals.dinnerMenus
import meals.hasDinner
import meals.hasLunch
import meals.lunchMenus
import ui.components.AddToFavoriteIconButton
import ui.components.StaticTabLayout
import ui.components.TopBar

@Composable
fun MensaDetailContent(
    tabIndex: State<Int>,
    mensaState: State<Mensa?>,
    priceCategory: State<PriceCategory>,
    showAllergies: State<Boolean>,
    setTabIndex: (Int) -> Unit,
    onBack: () -> Unit,
    toggleFavorite: (Mensa) -> Unit,
    onLocationClicked: (String) -> Unit
) {
    mensaState.value?.let { mensa ->

        // One tab per available menu, followed by the info tab
        val tabTitles = mutableListOf<String>()
        if (hasLunch(mensa.canteen)) tabTitles.add(stringResource(R.string.gastro_string_0111))
        if (hasDinner(mensa.canteen)) tabTitles.add(stringResource(R.string.gastro_string_0109))
        tabTitles.add(stringResource(R.string.gastro_string_010e))

            StaticTabLayout(
                tabIndex = tabIndex,
                tabLabels = tabTitles,
                setTabIndex = setTabIndex,
                header = {
                    MensaHeader(mensa, toggleFavorite, onBack)
                }
            ) {
                val current = tabIndex.value
                when {
                    // The info tab is always last, so it is checked first. With neither lunch nor
                    // dinner, index 0 is the info tab.
                    current == tabTitles.lastIndex -> {
                        MensaDetailInfoContent(mensa.canteen, onLocationClicked)
                    }
                    // When lunch exists, tab 0 is lunch and takes the first entry of the
                    // comma-separated meal times.
                    current == 0 && hasLunch(mensa.canteen) -> {
                        MensaDetailMealContent(
                            mensa.canteen.mealTimes?.split(", ")?.firstOrNull(),
                            lunchMenus(mensa.canteen), priceCategory, showAllergies)
                    }
                    // Here the tab is dinner: index 0 when there is no lunch, or 1 after lunch.
                    // The meal time comes from the same index, so "11:00-14:00, 17:00-19:30" gives
                    // "17:00-19:30" at index 1.
                    current == 0 || current == 1 -> {
                        // getOrNull gives null when mealTimes lists too few times for this tab.
                        MensaDetailMealContent(
                            mensa.canteen.mealTimes?.split(", ")?.getOrNull(current),
                            dinnerMenus(mensa.canteen), priceCategory, showAllergies)
                    }
                    else -> {}
                }
            }

    }

}

@Composable
fun MensaHeader(
    mensa: Mensa,
    toggleFavorite: (Mensa) -> Unit,
    onBack: () -> Unit
) {
    // A null canteen name shows an empty title.
    TopBar(
        title = mensa.canteen.name ?: "",
        onBackPressed = onBack,
    ) {
        AddToFavoriteIconButton(
            modifier = Modifier.padding(end = 32.dp), mensa = mensa
        ) {
            // The click passes the header's own mensa to the caller's toggle.
            toggleFavorite(mensa)
        }
    }
}
