/*
 * Adds hover-icon behaviour to a Modifier chain by appending one element per call: pointer hover
 * takes the icon and an override flag that defaults to false, while stylus hover also needs an
 * explicit touch bounds expansion.
 */
package app.ui.hover

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerHoverIconModifierElement
import androidx.compose.ui.input.pointer.StylusHoverIconModifierElement
import app.diff.TouchBoundsExpansion

fun Modifier.pointerHoverIcon(icon: PointerIcon2, overrideDescendants: Boolean = false): Modifier =
    this.then(PointerHoverIconModifierElement(icon, overrideDescendants))

/** Specify the stylus hover icon */
fun Modifier.stylusHoverIcon(
    icon: PointerIcon2,
    overrideDescendants: Boolean,
    touchBoundsExpansion: TouchBoundsExpansion
): Modifier =
    this.then(StylusHoverIconModifierElement(icon, overrideDescendants, touchBoundsExpansion))
