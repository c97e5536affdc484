/*
 * Describes a component's visual settings. Padding, maximum width, border width and corner radius
 * have defaults, while the colors and elevation must be implemented.
 */
package app.ui.support

import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

interface ComponentDimensions {

    val contentPadding: DpSize
        get() = DpSize(48.dp, 48.dp)

    val maxWidth: Float
        get() = Float.MAX_VALUE

    val backgroundColor: Long

    val contentColor: Long

    val borderColor: Long

    val borderWidth: Float
        get() = 2f

    val elevation: Float

    val cornerRadius: Float
        get() = 16f
}
