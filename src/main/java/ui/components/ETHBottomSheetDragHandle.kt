/*
 * Draws a small clickable bar for the top of a bottom sheet. It sits inside a fully rounded
 * `Surface` with 12 dp of vertical padding around it, and a tap on the bar calls `onClick`.
 */
package ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import ui.theme.textSecondary

@Composable
fun ETHBottomSheetDragHandle(onClick: () -> Unit) {
    Surface(
        modifier = Modifier.padding(vertical = 12.dp),
        shape = RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp, bottomEnd = 28.dp, bottomStart = 28.dp)
    ) {
        // `size` comes first, so `background` and `clickable` both cover only the 32×3 dp bar, not
        // the padded `Surface`.
        Box(
            modifier = Modifier
                .size(width = 32.dp, height = 3.dp)
                .background(textSecondary)
                .clickable(onClick = onClick)
        )
    }
}
