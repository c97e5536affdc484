package gastro

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import model.MensaDetail
import ui.components.AppTopBar
import ui.components.StaticTabLayout
import ui.components.addToFavoriteIconButton
import util.firstMenuMeals
import util.hasFirstMenu
import util.hasSecondMenu
import util.secondMenuMeals

@Composable
fun MensaDetailContent(
    tabIndex: State<Int>,
    mensaState: State<MensaDetail?>,
    priceCategory: State<PriceCategory>,
    showAllergies: State<Boolean>,
    setTabIndex: (Int) -> Unit,
    onBack: () -> Unit,
    toggleFavorite: (MensaDetail) -> Unit,
    onLocationClicked: (String) -> Unit
) {
    // Nothing is rendered while the detail is still null.
    mensaState.value?.let { mensa ->

        // One tab per available menu, followed by the info tab
        val tabTitles = mutableListOf<String>()
        if (hasFirstMenu(mensa.info)) tabTitles.add(stringResource(2131820817))
        if (hasSecondMenu(mensa.info)) tabTitles.add(stringResource(2131820809))
        tabTitles.add(stringResource(2131820814))

            StaticTabLayout(
                tabIndex = tabIndex,
                tabTitles = tabTitles,
                setTabIndex = setTabIndex,
                header = {
                    MensaHeader(mensa, toggleFavorite, onBack)
                }
            ) {
                val current = tabIndex.value
                when {
                    // The info tab's index depends on how many menu tabs exist, so it is checked
                    // before 0 and 1. With no menus the info tab is index 0, and with one menu it
                    // is index 1.
                    current == tabTitles.lastIndex -> {
                        MensaDetailInfoContent(mensa.info, onLocationClicked)
                    }
                    current == 0 -> {
                        // mealTimes is read as ", "-separated times. The first entry belongs to
                        // the first menu, and it is null if mealTimes is null.
                        MensaDetailMealContent(
                            mensa.info.mealTimes?.split(", ")?.firstOrNull(),
                            firstMenuMeals(mensa.info), priceCategory, showAllergies)
                    }
                    current == 1 -> {
                        // getOrNull gives null when mealTimes lists fewer than two times.
                        MensaDetailMealContent(
                            mensa.info.mealTimes?.split(", ")?.getOrNull(1),
                            secondMenuMeals(mensa.info), priceCategory, showAllergies)
                    }
                    else -> {}
                }
            }

    }

}

@Composable
fun MensaHeader(
    mensa: MensaDetail,
    toggleFavorite: (MensaDetail) -> Unit,
    onBack: () -> Unit
) {
    // A null name shows an empty title.
    AppTopBar(
        title1 = mensa.info.name ?: "",
        onBackClick = onBack,
    ) {
        addToFavoriteIconButton(
            modifier = Modifier.padding(end = 32.dp), obj = mensa
        ) {
            toggleFavorite(mensa)
        }
    }
}
