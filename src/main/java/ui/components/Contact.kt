/*
 * Renders an e-mail address or phone number as text with a leading icon, tinted with the tab brand
 * color. Tapping builds a mailto: or tel: URI from the raw string, hands it to the current
 * UriHandler and then reports it to AnalyticsTracker.
 */
package ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import ui.theme.LocalTabBrandColor
import ui.theme.textRegular
import ch.ethz.ethz.R
import analytics.AnalyticsTracker

@Composable
fun EMail(email: String, modifier: Modifier = Modifier) {
  // The caller's modifier goes on the outer Box, while only the inner icon-and-text content is
  // clickable.
  Box(modifier = modifier) {
    val context = LocalUriHandler.current
    val contentDescr = stringResource(R.string.send_e_mail)
    val style = textRegular
    val textColor = LocalTabBrandColor.current.regular
    AlignIconInTheCenterOfFirstLineOfText(
      text = email,
      iconRes = R.drawable.ic_email_24dp,
      contentDescription = contentDescr,
      modifier = Modifier
        .clickable {
          val url = "mailto:$email"
          // If openUri throws, the tracking call below is not reached, so only links that opened
          // get counted.
          context.openUri(url)
          AnalyticsTracker.trackLinkClick(url)
        },
      tint = textColor,
      style = style
    )
  }
}

@Composable
fun Phone(phoneNumber: String, modifier: Modifier = Modifier) {
  Box(modifier = modifier) {
    val context = LocalUriHandler.current
    val contentDescr = stringResource(R.string.call_phone)
    val style = textRegular
    val textColor = LocalTabBrandColor.current.regular
    AlignIconInTheCenterOfFirstLineOfText(
      text = phoneNumber,
      iconRes = R.drawable.ic_phone_dock_24dp,
      contentDescription = contentDescr,
      modifier = Modifier
        .clickable {
          val url = "tel:$phoneNumber"
          context.openUri(url)
          AnalyticsTracker.trackLinkClick(url)
        },
      tint = textColor,
      style = style
    )
  }
}
