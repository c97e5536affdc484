/*
 * Wraps one row slot, drawn with the row's enabled flag.
 */
package toggleable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

data class ToggleableItem(
    val itemContent: @Composable RowScope.(Boolean) -> Unit
)
