package app.image

import android.graphics.drawable.Drawable
import android.widget.ImageView
import J3.c_2
import J3.h_2
import K3.d_2
import K3.e_2
import K3.l_2
import L3.b_2

@JvmField
val DEFAULT_OPTIONS = c_2()

/** Returns true if an inexact size is allowed for this request. */
internal val h_2.allowInexactSize: Boolean
    get() = when (H()) {
        e_2.EXACT -> false
        e_2.INEXACT -> true
        // Allows inexact size only if q().m() is null and K() is a d_2, or M()'s ImageView is the
        // same instance as K()'s view.
        e_2.AUTOMATIC -> {
            (q().m() == null && K() is d_2) ||
                (M() is b_2 && K() is l_2 &&
                    (M() as b_2).d() is ImageView && (M() as b_2).d() === (K() as l_2).d())
        }
    }

/** Returns the shared [DEFAULT_OPTIONS]. */
internal fun defaultRequestOptions() = DEFAULT_OPTIONS

/**
 * Resolve the [Drawable]: [data] if set, else the drawable for [dataDefined] (null for 0),
 * else [default].
 */
internal fun h_2.resolveDrawable(
    data: Drawable?,
    dataDefined: Int?,
    default: Drawable?,
): Drawable? = when {
    // data wins even when dataDefined is set.
    data != null -> data
    dataDefined != null -> {
        // 0 gives no drawable and does not fall back to default; other ids throw if unresolved.
        if (dataDefined == 0) null else l().getDrawableOrThrow(dataDefined)
    }
    else -> default
}
