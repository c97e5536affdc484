/*
 * Builds clickable text rows with an icon centered on the first line, drawn by
 * AlignIconInTheCenterOfFirstLineOfText. HyperLink opens its url through the platform URI handler
 * and then tracks the click, while LinkToETHMap only hands its location to the caller.
 */
package ui.components

import analytics.AnalyticsTracker
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import ui.theme.LocalAppColors
import ui.theme.textPrimary
import ui.theme.textRegular

/**
 * Displays a hyperlink and opens it on click
 * @param name Link name to display
 * @param url Url to open
 */
@Composable
fun HyperLink(
    name: String,
    url: String,
    modifier: Modifier = Modifier,
    tint: Color = LocalAppColors.current.linkColor
) {

    val uriHandler = LocalUriHandler.current

    Box(modifier = modifier) {
        val contentDescription = stringResource(2131820636)
        val style = textRegular
        // The clickable modifier is passed into the inner component, which applies it after
        // clipping to rounded corners, so the click ripple follows that shape.
        AlignIconInTheCenterOfFirstLineOfText(
            text = name,
            iconRes = 2131165400,
            contentDescription = contentDescription,
            modifier = Modifier.clickable {
                // If openUri throws, the analytics call below is never reached.
                uriHandler.openUri(url)
                AnalyticsTracker.trackLinkClick(url)
            },
            tint = tint,
            style = style
        )
    }
}

/**
 * Takes no modifier and no wrapping Box, and what a click does is left entirely to
 * onLocationClicked.
 */
@Composable
fun LinkToETHMap(
    location: String,
    onLocationClicked: (String) -> Unit,
) {
    val contentDescription = stringResource(2131820617)
    val style = textRegular
    val tint = textPrimary
    AlignIconInTheCenterOfFirstLineOfText(
        text = location,
        iconRes = 2131165437,
        contentDescription = contentDescription,
        modifier = Modifier
            .clickable {
                onLocationClicked(location)
            },
        tint = tint,
        style = style
    )
}
