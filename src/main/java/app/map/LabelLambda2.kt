/*
 * Draws the location icon from app resources with a localized content description that screen
 * readers can announce.
 */
package app.map

import app.R
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

@Composable
fun labelLambda2() {
    Icon(
        painter = painterResource(R.drawable.ic_location),
        contentDescription = stringResource(R.string.acc_place_options_location))
}
