/*
 * Compose modifier node passing rotary scroll events to two optional callbacks, one per pass; with
 * no callback it returns false.
 */
package app.cybeto

import androidx.compose.ui.Modifier

class CybeToNode(
    var onEvent: ((RotaryScrollEvent) -> Boolean)?,
    var onPreEvent: ((RotaryScrollEvent) -> Boolean)?
) : Modifier.Node(),
    RotaryScrollHandler {
    override fun onPreRotaryScrollEvent(event: RotaryScrollEvent): Boolean {
        return onPreEvent?.invoke(event) ?: false
    }

    override fun onRotaryScrollEvent(event: RotaryScrollEvent): Boolean {
        return onEvent?.invoke(event) ?: false
    }
}
