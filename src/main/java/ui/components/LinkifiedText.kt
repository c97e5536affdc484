/*
 * Shows text whose linkifyMask matches are styled and tappable. LinkifiedSpannable finds the
 * matches, then each match is styled and tagged with its URL in an AnnotatedString. A tap resolves
 * the tag at the touched offset. The optional onLinkClick callback sees the URL first, and the
 * UriHandler opens it unless the callback returns true.
 */
package ui.components

import android.text.util.Linkify
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.Modifier
import ui.theme.textRegular
import ui.theme.urlSpanStyle

@Composable
fun LinkifiedText(
  text: String,
  modifier: Modifier = Modifier,
  style: TextStyle = textRegular,
  linkStyle: SpanStyle = urlSpanStyle,
  linkifyMask: Int = Linkify.ALL,
  onLinkClick: ((String) -> Boolean)? = null
) {
  val uriHandler = LocalUriHandler.current

  // Extract links using the LinkifiedSpannable class
  val linkifiedSpannable = LinkifiedSpannable(text, linkifyMask)
  val linkInfos = linkifiedSpannable.toLinkInfos()

  val annotatedString = buildAnnotatedString {
    // The whole text is appended at index 0, so the span offsets from the spannable index this
    // string unchanged.
    append(text)

    // Style each link and add annotation
    linkInfos.forEach { link ->
      addStyle(
        linkStyle,
        start = link.start,
        end = link.end,
      )
      addStringAnnotation(
        tag = "link",
        annotation = link.url,
        start = link.start,
        end = link.end
      )
    }
  }

  ClickableText(
    text = annotatedString,
    modifier = modifier,
    style = style,
    onClick = { offset ->
      handleLinkClick(
        annotatedString,
        onLinkClick,
        uriHandler,
        offset
      )
    }
  )
}

internal fun handleLinkClick(
  annotatedString: AnnotatedString,
  onLinkClick: ((String) -> Boolean)?,
  uriHandler: UriHandler,
  offset: Int
) {
  annotatedString.getStringAnnotations(
    start = offset,
    end = offset
  ).firstOrNull()?.let { annotation ->
    val url = annotation.item
    // A null callback or a false result opens the URL, while true means the callback handled it. A
    // tap outside every link finds no annotation and does nothing.
    if (onLinkClick == null || onLinkClick.invoke(url).not()) {
      uriHandler.openUri(url)
    }
  }
}
