/*
 * Collects the items a button's content lambda asks for as ToggleableItem composables, appended to
 * a list so the button can draw them later in call order. Each method only records a composable;
 * nothing is drawn until the list is rendered. Composable values such as the content colour and
 * the text style are therefore read at draw time.
 */
package buttons

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import toggleable.ToggleableItem

class ButtonContentScopeImpl : ButtonContentScope {
    /**
     * Insertion order is kept; each item is drawn in the button's content colour.
     */
    val items = mutableListOf<ToggleableItem>()

    override fun loading() {
        // The spinner has a fixed 20 dp size and 2 dp stroke, whereas icon takes its size from the
        // caller.
        items.add(ToggleableItem {
            CircularProgressIndicator(modifier = Modifier.size(20.dp), color = LocalContentColor.current, strokeWidth = 2.dp)
        })
    }

    override fun icon(iconRes: Int, size: Dp) {
        items.add(ToggleableItem {
            // The icon has no content description, so accessibility services skip it.
            Icon(painter = painterResource(iconRes), contentDescription = null, modifier = Modifier.size(size))
        })
    }

    override fun spacing(size: Dp) {
        items.add(ToggleableItem { Spacer(modifier = Modifier.width(size)) })
    }

    override fun text(text: String, style: @Composable () -> TextStyle) {
        items.add(ToggleableItem { Text(text = text, color = LocalContentColor.current, style = style()) })
    }
}
