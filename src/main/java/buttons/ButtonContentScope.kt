package buttons

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * Builds the row inside a button; items render left to right in the order they are added.
 */
interface ButtonContentScope {
    fun loading()
    fun icon(@DrawableRes iconRes: Int, size: Dp)
    fun spacing(size: Dp)
    fun text(text: String, style: @Composable () -> TextStyle)
}
