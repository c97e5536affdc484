/*
 * Resolves an icon value into an Android PointerIcon and assigns it to the view only when it
 * differs from the current one.
 */
package app.ui.support

import I0.a_2
import I0.b_2
import I0.y_2
import android.content.Context
import android.view.PointerIcon
import android.view.View

internal object PointerIconApplier {
    fun applyPointerIcon(view: View, icon: y_2) {
        val resolved = resolvePointerIcon(view.context, icon)
        if (view.pointerIcon != resolved) {
            view.pointerIcon = resolved
        }
    }

    /**
     * An a_2 supplies its PointerIcon directly and a b_2 supplies a system icon type. Any other
     * value falls back to system type 1000.
     */
    fun resolvePointerIcon(context: Context, icon: y_2): PointerIcon {
        if (icon is a_2) {
            return icon.a()
        }
        if (icon is b_2) {
            return PointerIcon.getSystemIcon(context, icon.a())
        }
        return PointerIcon.getSystemIcon(context, 1000)
    }
}
