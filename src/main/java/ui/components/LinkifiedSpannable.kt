/*
 * Runs Linkify over a string while recording every span set on it, so the URL spans and their
 * positions can be handed to Compose as LinkInfo values.
 */
package ui.components

import android.os.Build
import android.text.SpannableString
import android.text.style.URLSpan
import android.text.util.Linkify
import androidx.annotation.RequiresApi

class LinkifiedSpannable(source: CharSequence, linkifyMask: Int) : SpannableString(source) {

    private val spans = mutableListOf<SpanData>()

    init {
        // From API 29, the overload with a URLSpan factory is used; older versions fall back to
        // Linkify's default spans.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Linkify.addLinks(this, linkifyMask) { url -> createUrlSpan(url) }
        } else {
            Linkify.addLinks(this, linkifyMask)
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun createUrlSpan(url: String): URLSpan {
        return URLSpan(url)
    }

    data class SpanData(
        val what: Any?,
        val start: Int,
        val end: Int
    )

    override fun removeSpan(what: Any?) {
        super.removeSpan(what)
        spans.removeAll { it.what == what }
    }

    /**
     * Each call appends an entry with the range given at that moment, so setting the same object
     * twice yields two entries.
     */
    override fun setSpan(what: Any?, start: Int, end: Int, flags: Int) {
        super.setSpan(what, start, end, flags)
        spans.add(SpanData(what, start, end))
    }

    /**
     * Results keep the order in which the spans were set, and spans of other types are dropped.
     */
    fun toLinkInfos(): List<LinkInfo> {
        return spans
            .filter { it.what is URLSpan }
            .map { span ->
                val urlSpan = span.what as URLSpan
                LinkInfo(urlSpan.url, span.start, span.end)
            }
    }
}
