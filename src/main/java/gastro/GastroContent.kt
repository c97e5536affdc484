package gastro

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ch.ethz.ethz.R
import resource.Resource
import gastro.model.Meal
import ui.components.StaticTabLayout
import ui.components.ViewStateScaffold
import ui.components.ethFloatingActionButton

@Composable
fun gastroContentEntry(
    data: State<Resource<List<Meal>>>,
    favorites: State<Resource<List<Meal>>>,
    priceCategory: State<PriceCategory>,
    tabIndex: State<Int>,
    isFilterActive: State<Boolean>,
    showAllergies: State<Boolean>,
    isCompact: Boolean,
    setTabIndex: (Int) -> Unit,
    onMensaClicked: (Meal) -> Unit,
    toggleFavorite: (Meal) -> Unit,
    onFilterClicked: () -> Unit,
) {
    StaticTabLayout(
        index = tabIndex,
        titles = listOf(stringResource(R.string.gastro_title), stringResource(R.string.favorites)),
        onIndexChanged = setTabIndex,
        divider = { },
        floatingActionButton = {
            ethFloatingActionButton(isFilterActive, onFilterClicked) {
                Image(
                    painter = painterResource(id = if (isFilterActive.value) R.drawable.filter_active else R.drawable.filter_inactive),
                    contentDescription = stringResource(id = R.string.filter) + " " + if (isFilterActive.value) stringResource(
                        id = R.string.filter_active,
                    ) else stringResource(id = R.string.filter_inactive)
                )
            }
        },
    ) {
        // Only indices 0 and 1 render content; any other index leaves the tab body empty.
        when (tabIndex.value) {
            0 -> ViewStateScaffold(observable = favorites) { data: List<Meal> ->
                // Switches to the second tab
                val onGoToFavorites = remember(setTabIndex) {
                    { setTabIndex(1) }
                }
                favoriteContent(
                    data, priceCategory, showAllergies, isCompact, onMensaClicked, toggleFavorite, onGoToFavorites,
                )
            }

            1 -> ViewStateScaffold(observable = data) { data: List<Meal> ->
                updateFavoritesList(data, onMensaClicked, toggleFavorite)
            }
        }
    }
}
