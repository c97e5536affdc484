/*
 * Builds the gastro screen as two tabs over Mensa lists: index 0 shows favorites and index 1 shows
 * all entries. Each tab hands its own Resource state to ViewStateScaffold, which passes the loaded
 * list to the matching content composable. The selected tab is read from tabIndex and changed only
 * through setTabIndex, so the caller owns that state.
 */
package gastro

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ch.ethz.ethz.R
import resource.Resource
import ch.ethz.ethz.data.Mensa
import ui.components.StaticTabLayout
import ui.components.ViewStateScaffold
import ui.components.EthFloatingActionButton

@Composable
fun gastroContentEntry(
    data: State<Resource<List<Mensa>>>,
    favorites: State<Resource<List<Mensa>>>,
    priceCategory: State<PriceCategory>,
    tabIndex: State<Int>,
    isFilterActive: State<Boolean>,
    showAllergies: State<Boolean>,
    isCompact: Boolean,
    setTabIndex: (Int) -> Unit,
    onMensaClicked: (Mensa) -> Unit,
    toggleFavorite: (Mensa) -> Unit,
    onFilterClicked: () -> Unit,
) {
    // Label order must match the indices used below: favorites first, then the full list.
    StaticTabLayout(
        tabIndex = tabIndex,
        tabLabels = listOf(stringResource(R.string.favorites), stringResource(R.string.gastro_title)),
        setTabIndex = setTabIndex,
        header = { },
        floatingActionButton = {
            EthFloatingActionButton(isFilterActive, onFilterClicked) {
                // Icon and accessibility text follow the same flag, so true yields the
                // filter_active drawable and "filter filter_active" strings.
                Image(
                    painter = painterResource(id = if (isFilterActive.value) R.drawable.filter_active else R.drawable.filter_inactive),
                    contentDescription = stringResource(id = R.string.filter) + " " + if (isFilterActive.value) stringResource(
                        id = R.string.filter_active,
                    ) else stringResource(id = R.string.filter_inactive)
                )
            }
        },
    ) {
        // Any index other than 0 or 1 renders an empty tab body.
        when (tabIndex.value) {
            0 -> ViewStateScaffold(viewState = favorites) { data: List<Mensa> ->
                // Switches to the second tab
                val onGoToFavorites = remember(setTabIndex) {
                    { setTabIndex(1) }
                }
                // The remembered lambda, keyed on setTabIndex, keeps one instance across
                // recompositions until the callback itself changes.
                GastroFavoriteContent(
                    data, priceCategory, showAllergies, isCompact, onMensaClicked, toggleFavorite, onGoToFavorites,
                )
            }

            1 -> ViewStateScaffold(viewState = data) { data: List<Mensa> ->
                updateFavoritesList(data, priceCategory, showAllergies, onMensaClicked, toggleFavorite)
            }
        }
    }
}
