package ui.components

import android.annotation.SuppressLint
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.R
import app.model.FilterItem
import app.ui.joinWithNewline
import toggleable.Toggleable
import toggleable.toToggleState
import ui.theme.LocalTabBrandColor
import ui.theme.alert
import ui.theme.brandBronze
import ui.theme.pageTitle
import ui.theme.smallTitle
import ui.theme.surfacePrimary
import ui.theme.surfaceSecondary
import ui.theme.surfaceTertiary
import ui.theme.textDisabled
import ui.theme.textPrimary
import ui.theme.textRegular
import ui.theme.textSecondary

/**
 * Header for filter, containing page title and a close button.
 */
@SuppressLint("ModifierParameter")
@Composable
fun FilterHeader(title: String, modifier: Modifier, onDismiss: () -> Unit) {
    Row(modifier = modifier.padding(bottom = 16.dp, top = 64.dp), verticalAlignment = Alignment.CenterVertically) {
        val contentDescription = stringResource(R.string.filter_menu_desc)
        Text(
            text = title,
            style = pageTitle,
            modifier = Modifier.semantics {
                // The title carries the menu description as well, so a screen reader announces
                // both together, separated by a newline.
                this.contentDescription = joinWithNewline(title, contentDescription)
            }
        )
        // The weighted spacer takes all leftover width, pushing the close icon to the end of the
        // row.
        Spacer(modifier = Modifier.weight(1f))
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_close_black),
            contentDescription = stringResource(id = R.string.cancel),
            tint = textPrimary,
            modifier = Modifier.clickable(onClick = onDismiss)
        )
    }
}

/**
 * Title of a section within the filter.
 */
@Composable
fun FilterTitle(title: String) {
    Text(
        text = title,
        style = smallTitle,
        modifier = Modifier.padding(top = 32.dp, bottom = 8.dp)
    )
}

/**
 * Composable indicating that the view is loading
 */
@Composable
fun FilterLoadingContent() {
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
        // Equal weights on both sides centre the indicator vertically within the available height.
        Spacer(modifier = Modifier.weight(1f))
        CircularProgressIndicator(color = brandBronze, modifier = Modifier.padding(32.dp))
        Spacer(modifier = Modifier.weight(1f))
    }
}

/**
 * Composable displaying an error to the user
 */
@Composable
fun FilterErrorContent(exception: Exception, retry: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // Three equal-weight spacers split the free height into thirds, placing the message and
        // the retry button in the middle; this needs a bounded height from the parent.
        Spacer(modifier = Modifier.weight(1f))
        // If the exception has no message, the generic loading error string is shown instead.
        Text(text = exception.message ?: stringResource(id = R.string.loading_error), style = alert)
        Spacer(modifier = Modifier.weight(1f))
        EthFilledButton(text = stringResource(id = R.string.try_again), onClick = retry)
        Spacer(modifier = Modifier.weight(1f))
    }
}

/**
 * Composable displaying a Switch with enabled state.
 */
@Composable
fun EthSwitch(
    text: String,
    textSize: TextStyle = alert,
    enabled: Boolean = true,
    checked: Boolean,
    onSwitchChange: (Boolean) -> Unit,
    modifier: Modifier
) {
    Toggleable(
        toggleState = checked.toToggleState(),
        enabled = enabled,
        modifier = modifier,
        onClick = { onSwitchChange.invoke(checked.not()) }
    ) {
        addContent {
            Text(
                text = text,
                style = textSize,
                modifier = Modifier.weight(1f)
            )
        }
        // This 8.dp gap keeps the label text from touching the switch.
        addSpacing(8.dp)
        addSwitch(
            checked,
            if (checked) {
                {
                    Icon(
                        imageVector = Icons.Filled.Check,
                        contentDescription = null,
                        modifier = Modifier.size(SwitchDefaults.IconSize)
                    )
                }
            } else null
        ) {
            SwitchDefaults.colors(
                checkedThumbColor = surfaceSecondary,
                checkedTrackColor = LocalTabBrandColor.current.regular,
                checkedIconColor = LocalTabBrandColor.current.regular,
                uncheckedThumbColor = textSecondary,
                uncheckedTrackColor = surfaceTertiary,
                uncheckedBorderColor = textSecondary,
                disabledUncheckedIconColor = textDisabled,
                disabledUncheckedBorderColor = textDisabled,
                disabledUncheckedTrackColor = surfaceTertiary,
                disabledUncheckedThumbColor = textDisabled,
                disabledCheckedBorderColor = textDisabled,
                disabledCheckedIconColor = surfaceTertiary,
                disabledCheckedTrackColor = surfaceTertiary,
                disabledCheckedThumbColor = textDisabled
            )
        }
    }
}
/**
 * Composable displaying a list of checkboxes.
 * Checkboxes are ordered with label first, then box, and box with brand color.
 *
 * @property data List of [FilterItem]
 * @property modifier [Modifier] to be applied to each checkbox
 * @property onItemChecked Callback to notify that checkbox has been clicked
 */
@Composable
fun CheckboxList(modifier: Modifier = Modifier, data: List<FilterItem>, onItemChecked: (Int, Boolean) -> Unit, itemSpacing: Dp = 0.dp, enabled: Boolean = true) {
    Column(horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.Top) {
        data.mapIndexed { index, item ->
            Checkbox(item, enabled = enabled, onItemChecked = onItemChecked, modifier = modifier)
            // Spacing goes only between items, so n items get n-1 gaps and an empty list draws
            // nothing.
            if (index != data.lastIndex) {
                Spacer(modifier = Modifier.height(itemSpacing))
            }
        }
    }
}

/**
 * Composable displaying a Checkboxes with brand color.
 * Checkbox is ordered with label first, then box.
 *
 * @property item Data displayed in checkbox, label will be [FilterItem]. name, checkboxes are checked depending on [FilterItem]. checked
 * @property modifier [Modifier] to be applied to checkbox
 * @property onItemChecked Callback to notify that checkbox has been clicked
 */
@Composable
fun Checkbox(item: FilterItem, enabled: Boolean = true, onItemChecked: (Int, Boolean) -> Unit, modifier: Modifier = Modifier) {
    Toggleable(
        toggleState = item.checked.toToggleState(),
        enabled = enabled,
        modifier = modifier,
        padding = PaddingValues(0.dp),
        onClick = { onItemChecked.invoke(item.id, !item.checked) }
    ) {
        addContent {
            Text(
                item.name,
                style = textRegular,
                modifier = Modifier.weight(1f)
            )
        }
        // This 8.dp gap separates the label from the box.
        addSpacing(8.dp)
        addCheckbox(item.checked.toToggleState()) {
            CheckboxDefaults.colors(
                checkedColor = if (enabled) LocalTabBrandColor.current.regular else textDisabled,
                uncheckedColor = if (enabled) textSecondary else textDisabled,
                checkmarkColor = if (enabled) surfacePrimary else Color.Transparent,
                disabledCheckedColor = textDisabled,
                disabledUncheckedColor = textDisabled
            )
        }
    }
}

/**
 * Composable displaying a scrollable list of checkboxes.
 * Checkboxes are ordered with label first, then box, and box with brand color.
 *
 * @property data List of [FilterItem]
 * @property modifier [Modifier] to be applied to list
 * @property onItemChecked Callback to notify that checkbox has been clicked
 */
@Composable
fun ScrollableCheckboxList(modifier: Modifier, data: List<FilterItem>, onItemChecked: (Int, Boolean) -> Unit, itemSpacing: Dp = 0.dp, enabled: Boolean = true) {
    LazyColumn(modifier = modifier) {
        itemsIndexed(data) { index, item ->
            Checkbox(item, enabled = enabled, onItemChecked = onItemChecked)
            // As in `CheckboxList`, gaps go only between rows, never after the last one.
            if (index != data.lastIndex) {
                Spacer(modifier = Modifier.height(itemSpacing))
            }
        }
    }
}
