package themeutil

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Resolves a theme token per mode. [dark] is the colour of the light UI (dark text on white) and
 * [light] the one of the dark UI, matching EthTheme's dark scheme (primary Black).
 */
object ThemeColorPicker {
    @Composable
    fun pick(dark: Color, light: Color): Color = if (isSystemInDarkTheme()) light else dark
}
