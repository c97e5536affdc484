/*
 * Holds composable lambdas as values that map settings screens can plug into slots. Two are button
 * contents: a feedback text label, and an outlined-button row with a close icon and a fixed label.
 * settingsDetailsContent wraps settingsSectionContent, which calls feedbackSection, in a
 * BrandedTabContent themed with the petrol colour set.
 */
package app.map

import app.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ui.theme.BrandedTabContent
import ui.theme.brandPetrol
import ui.theme.brandPetrolInverted
import ui.theme.brandPetrolWashed
import ui.theme.compressedText
import ui.theme.textRegular
import ui.theme.touchBrandPetrol

internal object MapSettingsComposables {

    /**
     * The RowScope receiver lets this lambda fill a Row-based content slot, such as a button's.
     */
    internal val textButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.send_your_feedback),
            style = compressedText,
            color = brandPetrol
        )
    }

    /**
     * The 8 dp spacer keeps the icon and the label apart inside the row.
     */
    internal val outlinedButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = null,
            tint = brandPetrol
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = "Test Update (Set Timestamp back)",
            style = textRegular,
            color = brandPetrol
        )
    }

    internal val settingsSectionContent: @Composable () -> Unit = {
        feedbackSection()
    }

    /**
     * The four petrol shades go in as named colours, and the section lambda is passed last by
     * position, so the tab body shows the feedback section.
     */
    internal val settingsDetailsContent: @Composable () -> Unit = {
        BrandedTabContent(
            regular = brandPetrol,
            washed = brandPetrolWashed,
            touch = touchBrandPetrol,
            inverted = brandPetrolInverted,
            settingsSectionContent
        )
    }
}
