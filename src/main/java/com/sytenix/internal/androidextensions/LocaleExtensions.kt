package com.sytenix.internal.androidextensions

import java.util.Locale

// Legacy ISO-639 language codes mapped to their current ones.
internal val ISO_CODES_MAP: Map<String, String> = mapOf(
    "in" to "id",
    "iw" to "he",
    "ji" to "yi"
)

/**
 * Replaces legacy ISO-639 language codes with their current ones and determines
 * the culture of Locale object.
 *
 * @return A string representing the culture of the given Locale object.
 */
internal fun Locale.determineCultureWithNewIso(): String {
    // Example: Locale("in", "ID") gives "id-id". An empty country leaves a trailing hyphen, as in
    // "en-".
    val newIsoOfLanguage = (ISO_CODES_MAP[language] ?: language).lowercase()
    val newIsoOfCountry = country.lowercase()
    return "$newIsoOfLanguage-$newIsoOfCountry"
}
