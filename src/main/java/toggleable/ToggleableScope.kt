/*
 * Declares the builder calls that content uses to queue row items in order. Each call adds one
 * slot, and checkbox and switch slots get their colors when they are drawn.
 */
package toggleable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.SwitchColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.Dp

interface ToggleableScope {
    fun addSpacing(size: Dp)
    fun addContent(content: @Composable RowScope.(Boolean) -> Unit)
    fun addCheckbox(toggleState: ToggleableState, colorProvider: @Composable () -> CheckboxColors)
    fun addSwitch(checked: Boolean, thumbContent: (@Composable () -> Unit)?, colorProvider: @Composable () -> SwitchColors)
}
