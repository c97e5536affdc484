/*
 * Records each builder call as a ToggleableItem in an ordered list, which Toggleable reads after
 * content runs and draws in the same order. Checkbox and switch slots only display state, take
 * enabled from the row, and call their color providers during composition.
 */
package toggleable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.TriStateCheckbox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.Dp

class ToggleableScopeImpl : ToggleableScope {
    /**
     * Insertion order is the order items are drawn; duplicates are kept, so two addSpacing calls
     * give two spacers.
     */
    private val items = mutableListOf<ToggleableItem>()

    override fun addSpacing(size: Dp) {
        // The enabled flag is ignored, since a spacer only takes up width.
        items.add(ToggleableItem {
            Spacer(modifier = Modifier.width(size))
        })
    }

    override fun addContent(content: @Composable RowScope.(Boolean) -> Unit) {
        items.add(ToggleableItem(content))
    }

    override fun addCheckbox(toggleState: ToggleableState, colorProvider: @Composable () -> CheckboxColors) {
        // The surrounding row handles the click, so the checkbox itself has no click handler
        items.add(ToggleableItem { enabled ->
            TriStateCheckbox(
                state = toggleState,
                onClick = null,
                enabled = enabled,
                colors = colorProvider()
            )
        })
    }

    override fun addSwitch(checked: Boolean, thumbContent: (@Composable () -> Unit)?, colorProvider: @Composable () -> SwitchColors) {
        // The surrounding row handles the click, so the switch itself has no change handler
        items.add(ToggleableItem { enabled ->
            Switch(
                checked = checked,
                onCheckedChange = null,
                thumbContent = thumbContent,
                enabled = enabled,
                colors = colorProvider()
            )
        })
    }

    /**
     * Returns the live list rather than a copy, so later add calls show up in it.
     */
    fun getItems(): List<ToggleableItem> = items
}
