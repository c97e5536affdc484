/*
 * Shows a full-screen, scrollable placeholder for empty or no-match states, stacking a
 * caller-supplied icon, a centered message and a fixed empty-package image from the top down.
 */
package ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ch.ethz.ethz.R
import ui.theme.mediumTitle
import ui.theme.surfacePrimary
import ui.theme.textSecondary

@Composable
fun EmptyOrNoResultContent(
    text : String,
    modifier: Modifier = Modifier,
    icon: @Composable () -> Unit,
) {
    // Modifier order matters here: background comes before verticalScroll, so it fills the
    // viewport and does not scroll, while padding comes after scroll, so the horizontal inset
    // applies to the scrolled content.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(surfacePrimary)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon slot gets no spacing of its own, so any gap above the text must come from the
        // caller's composable.
        icon()
        Text(
            text = text,
            modifier = Modifier.padding(bottom = 32.dp),
            color = textSecondary,
            textAlign = TextAlign.Center,
            style = mediumTitle
        )
        // Every caller gets this same image; ContentScale.Inside scales it down only when it
        // exceeds the available width and never enlarges it.
        Image(
            painter = painterResource(id = R.drawable.ic_empty_package),
            contentDescription = stringResource(id = R.string.could_not_find_any_matches_empty_package_content_description),
            contentScale = ContentScale.Inside
        )
    }
}
