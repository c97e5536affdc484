/*
 * Builds a clickable row that acts as a single switch-role toggle with three possible states. The
 * row is filled with items that a plain builder lambda registers on a fresh scope. Only the row
 * handles clicks: a click passes the current state to onClick, and each item is then drawn in
 * order with the row's enabled flag.
 */
package toggleable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.triStateToggleable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.dp

@Composable
fun Toggleable(
    modifier: Modifier = Modifier,
    toggleState: ToggleableState,
    enabled: Boolean = true,
    padding: PaddingValues = PaddingValues(5.dp),
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    onClick: (ToggleableState) -> Unit,
    content: ToggleableScope.() -> Unit
) {
    // Padding is applied after triStateToggleable, so the padded area is also part of the click
    // target.
    Row(
        modifier = modifier
            .triStateToggleable(
                state = toggleState,
                onClick = { onClick(toggleState) },
                role = Role.Switch,
                enabled = enabled
            )
            .padding(padding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = verticalAlignment,
    ) {
        // Collect the items declared by content and render each with the enabled state
        val scope = ToggleableScopeImpl()
        // content is not composable, so it only records items; a new scope on each pass means
        // items do not pile up across recompositions.
        scope.content()
        scope.getItems().forEach { item ->
            item.itemContent.invoke(this, enabled)
        }
    }
}

/**
 * True maps to On and false to Off; Indeterminate is never returned.
 */
fun Boolean.toToggleState(): ToggleableState = if (this) ToggleableState.On else ToggleableState.Off
