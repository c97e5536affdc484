/*
 * Renders the routing header: a back button, two stacked editable fields for departure and
 * destination joined by dots, and a swap button. RoutingDepDestHeader reads both labels from the
 * RoutingState and hands each to a DepDestField, which shows the label's text, reports edits and
 * clears through its callback, and asks for focus when its label is None. Focus flows back up: the
 * column holding both fields writes whether either has focus into the caller-owned
 * isAnyFieldFocused state, and that state hides the divider. The swap button is enabled only while
 * at least one side is not None.
 */
package campus.map.overlay

import ch.ethz.ethz.R
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import app.map.MapLabel
import app.map.RoutingState
import ui.theme.AlertTouch
import ui.theme.surfacePrimary
import ui.theme.surfaceSecondary
import ui.theme.tabDefaultText
import ui.theme.textDisabled
import ui.theme.textPrimary
import util.hasText

/**
 * Keeps no text of its own: every edit goes out through the two name callbacks. The only state it
 * touches is isAnyFieldFocused, which the caller owns and which this composable both writes, from
 * the fields' focus, and reads, for the divider.
 */
@Composable
fun RoutingDepDestHeader(
    depDest: RoutingState,
    onDepartureStopNameChanged: (String) -> Unit,
    onDestinationStopNameChanged: (String) -> Unit,
    onCloseDirectionsClicked: () -> Unit,
    onReverseDirectionsClicked: () -> Unit,
    isAnyFieldFocused: MutableState<Boolean>,
) {
    Surface(
        color = surfacePrimary,
        shadowElevation = 4.dp
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 16.dp)
        ) {
            IconButton(
                onClick = onCloseDirectionsClicked,
                modifier = Modifier.size(40.dp)
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_back),
                    contentDescription = "back",
                    tint = AlertTouch
                )
            }
            Spacer(Modifier.width(12.dp))
            // IntrinsicSize.Max gives the Box the height of its tallest child, the column of two
            // 40dp fields plus an 8dp spacer, so 88dp. The dot column's fillMaxHeight and the
            // centred divider are measured against that height.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(IntrinsicSize.Max)
            ) {
                // Dots linking the departure and the destination field
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(start = 22.dp),
                    verticalArrangement = Arrangement.Center
                ) {
                    // Two 4dp dots with an 8dp gap make a 16dp stack. It is centred vertically in
                    // the 88dp box, so it lands around the gap between the two fields.
                    Box(
                        Modifier
                            .background(textDisabled, CircleShape)
                            .size(4.dp)
                    )
                    Spacer(Modifier.height(8.dp))
                    Box(
                        Modifier
                            .background(textDisabled, CircleShape)
                            .size(4.dp)
                    )
                }
                // This listener sees focus for the whole column, so hasFocus stays true while
                // either field holds focus. Moving from departure to destination keeps it true. It
                // turns false only when focus leaves both fields.
                Column(
                    modifier = Modifier.onFocusChanged {
                        isAnyFieldFocused.value = it.hasFocus
                    }
                ) {
                    // Focus is requested only for a side whose label is None. Gps marks the side as
                    // active and switches its icon.
                    DepDestField(
                        modifier = Modifier.fillMaxWidth(),
                        label = depDest.departure,
                        isActive = depDest.departure is MapLabel.Gps,
                        onLabelChanged = onDepartureStopNameChanged,
                        requestFocus = depDest.departure is MapLabel.None,
                    )
                    Spacer(Modifier.height(8.dp))
                    DepDestField(
                        modifier = Modifier.fillMaxWidth(),
                        label = depDest.destination,
                        isActive = depDest.destination is MapLabel.Gps,
                        onLabelChanged = onDestinationStopNameChanged,
                        requestFocus = depDest.destination is MapLabel.None,
                    )
                }
                // The divider sits centred between the two fields and fades out while either field
                // is focused. Named in full: the Row's scoped overload is not callable in the Box.
                androidx.compose.animation.AnimatedVisibility(
                    visible = !isAnyFieldFocused.value,
                    modifier = Modifier.align(Alignment.Center),
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    HorizontalDivider()
                }
            }
            Spacer(Modifier.width(12.dp))
            // Keyed on depDest, so a new RoutingState rebuilds the derived value. The comparison
            // uses the labels' equality: a Gps departure with a None destination gives true, and
            // both None gives false.
            val hasStopSelected = remember(depDest) {
                derivedStateOf { depDest.departure != MapLabel.None || depDest.destination != MapLabel.None }
            }
            // Swapping is offered only once a side holds a label; the click is passed straight to
            // onReverseDirectionsClicked.
            IconButton(
                onClick = onReverseDirectionsClicked,
                modifier = Modifier
                    .background(surfaceSecondary, CircleShape)
                    .align(Alignment.CenterVertically),
                enabled = hasStopSelected.value
            ) {
                Icon(
                    painter = painterResource(R.drawable.open_change),
                    contentDescription = "location",
                    tint = AlertTouch
                )
            }
        }
    }
}

/**
 * The text shown is always derived from label through getLabel(context), and typing does not
 * change it locally. onLabelChanged is called instead, so the visible text updates only when the
 * caller passes a new label. A null label shows as an empty string.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DepDestField(
    modifier: Modifier = Modifier,
    label: MapLabel?,
    isActive: Boolean,
    onLabelChanged: (String) -> Unit,
    requestFocus: Boolean
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val context = LocalContext.current
    val isFocused = remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    // Recomputed on every recomposition. It is null when label is null, and both the field value
    // and the clear button's visibility check use it as is.
    val newString = label?.getLabel(context)

    // isFocused mirrors this field's own focus and drives three things: the background highlight,
    // the icon choice and the clear button.
    val fieldModifier = modifier
        .height(40.dp)
        .onFocusChanged {
            isFocused.value = it.isFocused
        }
        .focusRequester(focusRequester)
    // A GPS label is cleared as soon as the field gets focus
    if (isFocused.value && label is MapLabel.Gps) {
        // This runs during composition rather than in an effect. It is called again on each
        // recomposition while the field is focused and label is still Gps, and stops once the
        // caller replaces the label.
        onLabelChanged("")
    }
    // Keyed on isFocused, so it runs once per focus change. On gaining focus with a non-Gps label
    // it sends the current text back through onLabelChanged, or "" when newString is null. Gps is
    // skipped because the branch above already clears it.
    LaunchedEffect(isFocused.value) {
        if (isFocused.value && label !is MapLabel.Gps) {
            onLabelChanged(newString ?: "")
        }
    }
    // Keyed on Unit, so focus is requested once when this branch enters composition. If
    // requestFocus turns false the effect leaves composition, and turning true again requests
    // focus anew.
    if (requestFocus) {
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
    }

    // Pressing Done hides the keyboard and clears focus. That sets isFocused to false, which fades
    // out the highlight and the clear button and switches the icon back.
    BasicTextField(
        value = newString ?: "",
        onValueChange = onLabelChanged,
        modifier = fieldModifier,
        textStyle = tabDefaultText,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(onDone = {
            keyboardController?.hide()
            focusManager.clearFocus()
        }),
        cursorBrush = SolidColor(textPrimary),

        decorationBox = { innerTextField ->
            // Animate the background color based on the focus state
            val backgroundColor by animateColorAsState(
                targetValue = if (isFocused.value) surfaceSecondary else Color.Transparent,
                label = "backgroundColor"
            )

            Row(
                modifier = Modifier
                    .background(backgroundColor, CircleShape)
                    .padding(start = 12.dp, end = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Focus takes priority over isActive, so a focused Gps field shows the selector
                // icon. An unfocused Gps field shows the selected icon, and any other unfocused
                // field shows the plain one. AnimatedContent animates between them whenever the
                // chosen resource changes.
                AnimatedContent(
                    targetState = when {
                        isFocused.value -> R.drawable.ic_my_location_selector
                        isActive -> R.drawable.ic_my_location_selected
                        else -> R.drawable.ic_my_location
                    },
                    label = "icon"
                ) { iconRes ->
                    Icon(
                        painter = painterResource(iconRes),
                        contentDescription = "icon",
                        tint = AlertTouch,
                    )
                }
                Spacer(modifier = Modifier.width(12.dp))
                Row(
                    modifier = Modifier
                        .padding(vertical = 8.dp)
                        .fillMaxHeight(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    innerTextField()
                }

                // The weighted spacer takes the leftover width, which pushes the clear button to
                // the end edge. It also keeps at least 4dp between the text and the button.
                Spacer(
                    modifier = Modifier
                        .weight(1f)
                        .widthIn(min = 4.dp)
                )

                // Both conditions are needed: an unfocused field never shows the button, and
                // neither does a focused field whose newString fails hasText.
                AnimatedVisibility(
                    visible = isFocused.value && newString.hasText(),
                ) {
                    // Clear button, shown while the field is focused and has text
                    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                        // With minimum interactive size enforcement turned off, the button keeps
                        // its 32dp size instead of being padded out, so it fits inside the 40dp
                        // field. Clicking only calls onLabelChanged(""), so the text empties once
                        // the caller updates label.
                        IconButton(
                            onClick = { onLabelChanged("") },
                            modifier = Modifier.size(32.dp),
                            content = {
                                Icon(
                                    painter = painterResource(R.drawable.ic_location_off),
                                    contentDescription = "Clear Text",
                                    tint = AlertTouch
                                )
                            },
                        )
                    }
                }
            }
        }
    )
}
