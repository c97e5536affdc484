package ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Data class to hold brand color variations for a tab.
 */
data class TabBrandColor(
    val regular: Color,
    val washed: Color,
    val touch: Color,
    val inverted: Color
)
