package ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color

/**
 * CompositionLocal for tab-specific brand colors.
 */
val LocalTabBrandColor = compositionLocalOf { createDefaultTabBrandColor() }

/**
 * Provides tab-specific brand colors to child composables.
 *
 * @param content The composable content that will have access to these colors
 */
@Composable
fun BrandedTabContent(
    regular: Color,
    washed: Color,
    touch: Color,
    inverted: Color,
    content: @Composable () -> Unit
) {
    // The override applies only inside content. TabBrandColor is a data class, so a rebuilt
    // instance with equal colors compares equal and does not invalidate readers.
    CompositionLocalProvider(
        LocalTabBrandColor provides TabBrandColor(
            regular = regular,
            washed = washed,
            touch = touch,
            inverted = inverted
        ),
        content = { content() }
    )
}

/**
 * Creates the default tab brand color from predefined library colors.
 * This is non-composable and safe to call directly for CompositionLocal defaults.
 */
private fun createDefaultTabBrandColor(): TabBrandColor {
    // The compositionLocalOf factory is not composable, so the composable brand getters cannot be
    // used here. This default is read only where no provider sits above.
    val colors = Color.Companion
    return TabBrandColor(
        regular = colors.Red,
        washed = colors.DarkGray,
        touch = colors.Black,
        inverted = colors.Yellow
    )
}
