package util

import android.content.Context
import android.text.format.Formatter

/**
 * A byte count as text in the context's locale, e.g. "2.0 MB".
 */
object FileSizeFormatter {
    fun format(context: Context, size: Long): String = Formatter.formatFileSize(context, size)
}
