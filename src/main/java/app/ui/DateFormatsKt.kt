/*
 * Formats epoch-millisecond values as day-first dotted or year-first dashed dates, using the
 * default locale and time zone.
 */
package app.ui

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Long.formatDateDotted(): String =
    SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(Date(this))

fun Long.formatDateIso(): String =
    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(this))
