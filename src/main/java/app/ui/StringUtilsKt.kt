package app.ui

/** Joins two strings with a single newline, no trimming. */
fun joinWithNewline(str1: String, str2: String): String = "$str1\n$str2"

/**
 * Replaces the `[FONT]` token with the URI of the bundled DIN font.
 */
fun String.replaceFontPlaceholder(): String {
    // Every occurrence is replaced; a string without the token comes back unchanged.
    return replace(
        oldValue = "[FONT]",
        newValue = "file:///android_asset/fonts/din_regular.ttf",
    )
}
