package buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/**
 * Chooses the kind of a [TypedButton]; the last call wins.
 */
interface ButtonTypeScope {
    fun filled(
        colorProvider: @Composable () -> ButtonColors,
        elevationProvider: @Composable () -> ButtonElevation = { ButtonDefaults.buttonElevation() },
        content: ButtonContentScope.() -> Unit
    )
}

/**
 * The arguments of one [TypedButton] call.
 */
data class ButtonParams(
    val modifier: Modifier,
    val shape: Shape,
    val enabled: Boolean,
    val padding: PaddingValues,
    val onClick: () -> Unit
)

/**
 * Draws the configured button for the given params.
 */
data class ButtonTypeContent(
    val itemContent: @Composable (ButtonParams) -> Unit
)
