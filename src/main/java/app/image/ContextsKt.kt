package app.image

import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * Loads the drawable [resId] from [resources] with this [Context]'s theme, after checking
 * that its XML contains a start tag.
 */
internal fun Context.loadDrawableFromXml(resources: Resources, @DrawableRes resId: Int): Drawable {
    val parser = resources.getXml(resId)
    try {
        // Skip ahead to the first start tag or the end of the document.
        var type = parser.next()
        while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
            type = parser.next()
        }
        // An empty resource reaches END_DOCUMENT without any start tag.
        if (type != XmlPullParser.START_TAG) {
            throw XmlPullParserException("No start tag found.")
        }
    } finally {
        parser.close()
    }

    // The parser only checks the XML; the drawable is loaded again by id with this Context's
    // theme.
    return resources.getDrawableOrThrowWithTheme(resId, theme)
}

/**
 * Get a [Drawable] from a resource ID and throw an exception if it fails to be resolved.
 */
internal fun Context.getDrawableOrThrow(@DrawableRes resId: Int): Drawable =
    checkNotNull(AppCompatResources.getDrawable(this, resId)) { "Invalid resource ID: $resId" }

/**
 * Uses ResourcesCompat with the given theme, which may be null, instead of AppCompatResources.
 */
internal fun Resources.getDrawableOrThrowWithTheme(
    @DrawableRes resId: Int,
    theme: Resources.Theme?,
): Drawable {
    return checkNotNull(ResourcesCompat.getDrawable(this, resId, theme)) {
        "Invalid resource ID: $resId"
    }
}

/**
 * Unwraps this [Context] until a [LifecycleOwner] is found and returns its [Lifecycle],
 * or null if there is none.
 */
internal fun Context.getLifecycle(): Lifecycle? {
    var context = this
    while (context !is LifecycleOwner) {
        // Follows base contexts through wrappers; the first context that is neither a
        // LifecycleOwner nor a ContextWrapper ends with null.
        context = (context as? ContextWrapper)?.baseContext ?: return null
    }
    return context.lifecycle
}

/**
 * Returns true if [permission] is granted to this [Context].
 */
internal fun Context.hasPermission(permission: String): Boolean {
    // Any result other than granted, including denied, gives false.
    return ContextCompat.checkSelfPermission(this, permission) ==
        PackageManager.PERMISSION_GRANTED
}
