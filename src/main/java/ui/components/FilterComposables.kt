/*
 * Keeps a single composable lambda that draws a filled check icon, so every caller reuses one
 * instance.
 */
package ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Holder for composable lambda instances.
 */
object FilterComposables {
    /**
     * Sized with SwitchDefaults.IconSize and given no content description, so screen readers skip
     * it.
     */
    val lambda1: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Check,
            contentDescription = null,
            modifier = Modifier.size(SwitchDefaults.IconSize)
        )
    }
}
