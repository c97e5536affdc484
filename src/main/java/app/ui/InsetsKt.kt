package app.ui

import androidx.compose.foundation.layout.WindowInsets

/** Insets that are zero on every side. */
fun WindowInsets.Companion.none(): WindowInsets = WindowInsets(
    left = 0,
    top = 0,
    right = 0,
    bottom = 0,
)
