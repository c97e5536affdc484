/*
 * Draws a scrolling screen of four emergency contact sections under a top bar with a back action.
 * Every section is an EmergencySubSection, which shows a title, an optional subtitle and one
 * button that passes its label text back through onClick. The two phone sections route that text
 * to onUrlClicked as a tel: URI. The two link sections ignore the text and open a URL read from
 * string resources. The host gets every navigation through the two callbacks and holds no state
 * here.
 */
package app.emergency

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import androidx.compose.ui.text.style.TextDecoration
import ui.components.EthFilledButton
import ui.components.TopBar
import ui.theme.LocalTabBrandColor
import ui.theme.labelTextMedium
import ui.theme.smallTitle
import ui.theme.surfacePrimary
import ui.theme.textInvertPrimary
import ui.theme.textSecondary

/**
 * Resolves all texts and URLs from resources, so the caller only supplies navigation; each click
 * reaches onUrlClicked exactly once.
 */
@Composable
fun EmergencyScreen(
    onBackPressed: () -> Unit,
    onUrlClicked: (String) -> Unit,
) {
    Scaffold(
        topBar = {
            TopBar(
                title = stringResource(R.string.emergency_phone),
                onBackPressed = onBackPressed,
            )
        },
        containerColor = surfacePrimary,
        contentWindowInsets = WindowInsets.systemBars,
    ) { paddingValues ->
        // Phone sections hand over the number, which is dialled through a tel: URI
        val onPhoneClicked: (String) -> Unit = { number -> onUrlClicked("tel:$number") }
        // The Scaffold insets are applied before verticalScroll, so the bar area never scrolls.
        // The 32/24 dp padding comes after it, so that padding scrolls with the content.
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
                .fillMaxSize()
                .background(surfacePrimary)
                .padding(horizontal = 32.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(
                12.dp - ButtonDefaults.TextButtonContentPadding.calculateBottomPadding()
            ),
            horizontalAlignment = Alignment.Start,
        ) {
            // Stacks on top of the arrangement spacing, so two sections end up a spacer plus two
            // gaps apart.
            val spacerSize = 20.dp
            EmergencySubSection(
                title = stringResource(R.string.emergency_hotline_title),
                phoneNumber = stringResource(R.string.emergency_hotline_number),
                onClick = onPhoneClicked,
                filled = true,
            )
            Spacer(modifier = Modifier.height(spacerSize))
            EmergencySubSection(
                title = stringResource(R.string.emergency_physician_title),
                phoneNumber = stringResource(R.string.emergency_physician_number),
                onClick = onPhoneClicked,
            )
            Spacer(modifier = Modifier.height(spacerSize))
            // Read here because stringResource can only run during composition, not inside the
            // click lambda.
            val emergencyPageUrl = stringResource(R.string.emergency_page_url)
            // The phone string is used only as the button label. The lambda drops the argument and
            // opens the page URL instead.
            EmergencySubSection(
                title = stringResource(R.string.emergency_page_title),
                subtitle = stringResource(R.string.emergency_page_subtitle),
                phoneNumber = stringResource(R.string.emergency_page_phone),
                isPrimary = false,
                onClick = { onUrlClicked(emergencyPageUrl) },
            )
            Spacer(modifier = Modifier.height(spacerSize))
            val emergencyExternalUrl = stringResource(R.string.emergency_external_url)
            // The subtitle string is passed as phoneNumber, so it becomes the link's label and no
            // subtitle line is shown.
            EmergencySubSection(
                title = stringResource(R.string.emergency_external_title),
                phoneNumber = stringResource(R.string.emergency_external_subtitle),
                isPrimary = false,
                onClick = { onUrlClicked(emergencyExternalUrl) },
            )
        }
    }
}

/**
 * Shows the title, the subtitle when not null, and then one button. With filled it is a filled
 * button, otherwise an underlined text button. isPrimary picks the phone or link icon. Both
 * buttons call onClick with phoneNumber.
 */
@Composable
fun EmergencySubSection(
    title: String,
    phoneNumber: String,
    subtitle: String? = null,
    isPrimary: Boolean = true,
    filled: Boolean = false,
    onClick: (String) -> Unit,
) {
    // Lets the start padding resolve to the left or the right side, so the alignment also holds
    // for right-to-left text.
    val layoutDirection = LocalLayoutDirection.current
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(text = title, style = smallTitle)
        if (subtitle != null) {
            Text(text = subtitle, color = textSecondary)
        }
        if (!filled) {
            // Shift the text button so its label lines up with the texts above
            TextButton(
                onClick = { onClick(phoneNumber) },
                modifier = Modifier.offset(
                    x = -ButtonDefaults.TextButtonContentPadding.calculateStartPadding(layoutDirection),
                    y = -ButtonDefaults.TextButtonContentPadding.calculateTopPadding(),
                ),
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        painter = painterResource(if (isPrimary) R.drawable.ic_phone else R.drawable.ic_open_link),
                        contentDescription = "",
                        tint = LocalTabBrandColor.current.regular,
                    )
                    Text(
                        text = phoneNumber,
                        color = LocalTabBrandColor.current.regular,
                        style = labelTextMedium.copy(textDecoration = TextDecoration.Underline),
                    )
                }
            }
        } else {
            // Not offset. Its 6 dp top padding plus the 6 dp column spacing leaves 12 dp above the
            // filled button.
            EthFilledButton(
                text = phoneNumber,
                modifier = Modifier.padding(top = 6.dp),
                iconRes = if (isPrimary) R.drawable.ic_phone else R.drawable.ic_open_link,
                contentColor = textInvertPrimary,
                backgroundColor = LocalTabBrandColor.current.regular,
                onClick = { onClick(phoneNumber) },
            )
        }
    }
}
