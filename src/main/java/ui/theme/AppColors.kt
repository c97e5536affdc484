package ui.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Colours read through [LocalAppColors] that are not tied to a tab.
 */
data class AppColors(val linkColor: Color)

val LocalAppColors = staticCompositionLocalOf { AppColors(linkColor = Petrol) }
