package graphic.dispatch

import L3.a_2
import android.graphics.drawable.Drawable

interface DrawableTarget: a_2 {
    /**
     * May return null; ResultUpdater passes the value through unchanged.
     */
    fun createDrawable(): Drawable?
}
