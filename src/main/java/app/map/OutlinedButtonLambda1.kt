/*
 * Renders the see-more-visits text in the current tab's regular brand color and regular text
 * style; the RowScope receiver means it can only be called inside a Row-scoped slot, such as a
 * button's content.
 */
package app.map

import app.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Text
import ui.theme.LocalTabBrandColor
import ui.theme.textRegular

@Composable
fun RowScope.outlinedButtonLambda1() {
    Text(
        stringResource(R.string.place_profile_see_more_visits),
        color = LocalTabBrandColor.current.regular,
        style = textRegular
    )
}
