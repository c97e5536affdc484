/*
 * Renders a news-category filter panel: a header with a dismiss action sits above a scaffold that
 * shows loading, error or result content from a Resource held in State. The result content puts an
 * all-categories switch above a divider and a scrollable checkbox list, and reads the switch state
 * from the categories themselves. Toggles are only reported through the callbacks, and nothing
 * here changes the displayed state.
 */
package app.ui.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.model.FilterItem
import filters.NewsCategoryState
import resource.Resource
import ui.components.EthSwitch
import ui.components.FilterHeader
import ui.components.ScrollableCheckboxList
import ui.components.ViewStateScaffold
import ui.theme.borderPrimary
import ui.theme.surfaceSecondaryDarkOnly
import ui.theme.tabSelected

/**
 * onCheckedChange defaults to a no-op, so without it the switch reports nothing.
 */
@Composable
fun FilterNewsContent(
    newsCategories: State<Resource<List<NewsCategoryState>>>,
    onItemChecked: (Int, Boolean) -> Unit,
    onCheckedChange: (Boolean) -> Unit = { },
    dismiss: () -> Unit,
) {
    // Only the start corners are rounded, which leaves the end edge square.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                surfaceSecondaryDarkOnly,
                RoundedCornerShape(topStart = 16.dp, bottomStart = 16.dp),
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        FilterHeader(
            stringResource(R.string.filter_news_header),
            modifier = Modifier.padding(horizontal = 32.dp),
            onDismiss = dismiss,
        )

        // The loading and error views come from FilterNewsContentLambdas, and the trailing lambda
        // receives the loaded category list.
        ViewStateScaffold(
            newsCategories,
            FilterNewsContentLambdas.loadingContent,
            FilterNewsContentLambdas.errorContent,
        ) { categories ->
            FilterResultContent(categories, onItemChecked, onCheckedChange)
        }
    }
}

@Composable
fun FilterResultContent(
    list: List<NewsCategoryState>,
    onItemChecked: (Int, Boolean) -> Unit,
    onCheckedChange: (Boolean) -> Unit = { },
) {
    Column(
        modifier = Modifier
            .padding(
                bottom = 32.dp,
            ),
    ) {
        // Every category carries the "all selected" flag; an empty list leaves the switch off.
        val allSelected = list.lastOrNull()?.general ?: false

        EthSwitch(
            text = stringResource(id = R.string.filter_switch_text),
            textSize = tabSelected,
            checked = allSelected,
            onSwitchChange = onCheckedChange,
            modifier = Modifier.padding(horizontal = 32.dp),
        )

        HorizontalDivider(
            modifier = Modifier
                .padding(
                    top = 16.dp,
                    bottom = 32.dp,
                ),
            thickness = 1.dp,
            color = borderPrimary,
        )

        // Each category becomes a FilterItem built from its id, name and selected flag. The list
        // is disabled while the switch is on, so when the last category's general flag is true the
        // switch shows checked and no item can be toggled.
        ScrollableCheckboxList(
            modifier = Modifier.padding(horizontal = 32.dp),
            data = list.map { FilterItem(it.category.id, it.category.name, it.selected) },
            onItemChecked = onItemChecked,
            itemSpacing = 24.dp,
            enabled = !allSelected
        )
    }
}
