package app.ui.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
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
import resource.Resource
import model.NewsCategory
import ui.components.EthSwitch
import ui.components.FilterHeader
import ui.components.ScrollableCheckboxList
import ui.components.ViewStateScaffold
import ui.theme.getBorderPrimary
import ui.theme.getSurfaceSecondaryDarkOnly
import ui.theme.getTabSelected

@Composable
fun FilterNewsContent(
    newsCategories: State<Resource<List<NewsCategory>>>,
    onItemChecked: (Int, Boolean) -> Unit,
    onCheckedChange: (Boolean) -> Unit = { },
    dismiss: () -> Unit,
) {
    // Only the start corners are rounded, so the end edge stays square.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                getSurfaceSecondaryDarkOnly(),
                RoundedCornerShape(topStart = 16.dp, bottomStart = 16.dp),
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        FilterHeader(
            stringResource(R.string.filter_news_header),
            modifier = Modifier.padding(horizontal = 32.dp),
            dismiss = dismiss,
        )

        // The two middle slots are empty lambdas. Only the content lambda renders categories.
        ViewStateScaffold(
            newsCategories,
            { },
            { },
        ) { categories ->
            FilterResultContent(categories, onItemChecked, onCheckedChange)
        }
    }
}

@Composable
fun FilterResultContent(
    list: List<NewsCategory>,
    onItemChecked: (Int, Boolean) -> Unit,
    onCheckedChange: (Boolean) -> Unit = { },
) {
    Column(
        modifier = Modifier
            .padding(
                bottom = 32.dp,
            ),
    ) {
        // The last category's selection stands for "all selected". An empty list leaves the switch
        // off.
        val allSelected = list.lastOrNull()?.isSelected() ?: false

        // Only the new switch state is reported, so callers must update the categories themselves.
        EthSwitch(
            label = stringResource(id = R.string.filter_switch_text),
            style = getTabSelected(),
            checked = allSelected,
            onCheckedChange = onCheckedChange,
            modifier = Modifier.padding(horizontal = 32.dp),
        )

        HorizontalDivider(
            modifier = Modifier
                .padding(
                    top = 16.dp,
                    bottom = 32.dp,
                )
                .fillMaxHeight()
                .background(getBorderPrimary()),
            thickness = 1.dp,
        )

        // Individual checkboxes are disabled while the all-selected switch is on.
        ScrollableCheckboxList(
            modifier = Modifier.padding(horizontal = 32.dp),
            list = list,
            onItemChecked = onItemChecked,
            gap = 24.dp,
            enabled = !allSelected
        )
    }
}
