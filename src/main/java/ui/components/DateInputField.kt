/*
 * Shows a date held as a `Long` in an outlined text field that the user cannot type into; a value
 * of `0L` is treated as "no date". Tapping the field calls `onClick`, and while a date is set a
 * trailing icon calls `onCancelClicked`. Every colour and label style choice branches on the same
 * `date.value != 0L` test, switching between the tab brand colour and `textSecondary`.
 */
package ui.components

import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.formatDateDotted
import ch.ethz.ethz.R
import ui.theme.LocalTabBrandColor
import ui.theme.smallTextRegular
import ui.theme.tabDefaultText
import ui.theme.textRegular
import ui.theme.textSecondary

@Composable
fun DateInputField(
    date: State<Long>,
    modifier: Modifier = Modifier,
    leadingIconRes: Int = R.drawable.ic_calendar,
    cancelIconRes: Int = R.drawable.ic_calendar_selected,
    labelRes: Int = R.string.date_picker_label,
    placeholderRes: Int = R.string.date_picker_placeholder,
    cancelTextRes: Int = R.string.common_cancel,
    onClick: () -> Unit,
    onCancelClicked: () -> Unit
) {
    val uiTextStyle = textRegular

    // A `0L` date yields an empty string, so only the label shows. Because the field is disabled
    // it takes no focus or keyboard input, which is why `onValueChange` does nothing and taps
    // reach `onClick` only through the `clickable` modifier.
    OutlinedTextField(value = if (date.value != 0L) date.value.formatDateDotted() else "",
        onValueChange = {},
        modifier = modifier.clickable { onClick() },
        enabled = false,
        readOnly = true,
        textStyle = uiTextStyle,
        label = {
            Text(
                text = stringResource(labelRes),
                color = if (date.value != 0L) {
                    // With a date set, the label floats above the value, so it gets the brand
                    // colour here and the smaller style below.
                    LocalTabBrandColor.current.regular
                } else {
                    textSecondary
                },
                style = if (date.value != 0L) {
                    smallTextRegular
                } else {
                    tabDefaultText
                }
            )
        },
        leadingIcon = {
            Icon(
                painter = painterResource(leadingIconRes),
                contentDescription = stringResource(placeholderRes)
            )
        },
        trailingIcon = {
            if (date.value != 0L) {
                // The clear icon exists only while a date is set. It disappears only after the
                // caller changes `date` back to `0L`.
                androidx.compose.material3.Icon(
                    painter = painterResource(cancelIconRes),
                    contentDescription = stringResource(cancelTextRes),
                    modifier = Modifier.clickable {
                        // This runs only `onCancelClicked`; the icon's own `clickable` handles the
                        // tap, so `onClick` is not called.
                        onCancelClicked()
                    },
                    tint = LocalTabBrandColor.current.regular
                )
            }
        },
        singleLine = true,
        colors = OutlinedTextFieldDefaults.colors(
            focusedBorderColor = if (date.value != 0L) {
                LocalTabBrandColor.current.regular
            } else {
                textSecondary
            }, unfocusedBorderColor = if (date.value != 0L) {
                LocalTabBrandColor.current.regular
            } else {
                textSecondary
            }, disabledBorderColor = if (date.value != 0L) {
                // All three border colours use the same rule. Since the field is always disabled,
                // `disabledBorderColor` is the one actually drawn.
                LocalTabBrandColor.current.regular
            } else {
                textSecondary
            }
        )
    )
}
