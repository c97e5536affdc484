/*
 * A Coil target that can also supply its own drawable, which may be null.
 */
package graphic.dispatch

import coil.target.Target
import android.graphics.drawable.Drawable

interface DrawableTarget: Target {
    fun createDrawable(): Drawable?
}
