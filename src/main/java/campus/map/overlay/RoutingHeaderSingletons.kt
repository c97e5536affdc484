/*
 * Provides fixed composable lambdas for pieces of the routing header: resource icons, a sample
 * departure and destination header, and an indented divider. Each one is a value on a singleton
 * object, so callers share one lambda instance and pass it wherever a composable slot is expected.
 * Colors come from the ui.theme values. The animated lambdas run inside animation scopes, so they
 * must be passed to the matching AnimatedContent or AnimatedVisibility.
 */
package campus.map.overlay

import ch.ethz.ethz.R
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import app.map.MapLabel
import app.map.RoutingState
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import ui.theme.borderPrimary
import ui.theme.textPrimary
import ui.theme.textSecondary
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibilityScope

internal object RoutingHeaderSingletons
{

    // The localized content description lets accessibility services announce this icon.
    val routingHeaderIcon: @Composable () -> Unit =
        {
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_search),
                contentDescription = stringResource(R.string.menu_search),
                tint = textPrimary,
            )
        }

    // The start is a Gps label and the destination a Search label; the four empty lambdas make
    // user actions do nothing, and remember keeps the Boolean state, which starts false, across
    // recompositions.
    val routingSearchField: @Composable () -> Unit =
        {
            // Use the same header composable with lightweight dummy data
            RoutingDepDestHeader(
                RoutingState(MapLabel.Gps, MapLabel.Search("ziel")),
                {},
                {},
                {},
                {},
                remember { mutableStateOf(false) },
            )
        }

    // A null content description marks the arrow as decorative, so accessibility services skip it;
    // with no tint given, Icon falls back to its default tint.
    internal val routingHeaderSpacer: @Composable () -> Unit =
        {
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.menu_arrow),
                contentDescription = null,
            )

        }

    // Also decorative, and drawn in textSecondary so it stands back from the primary icons.
    internal val routingTrailingIcon: @Composable () -> Unit =
        {
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_edit),
                contentDescription = null,
                tint = textSecondary,
            )

        }

    // The Int target is used directly as a drawable resource id, so every state the
    // AnimatedContent animates between must name a vector drawable; the icon is fixed at 24.dp.
    val routingAnimatedContent: @Composable
    (AnimatedContentScope.(Int) -> Unit) =
        { target: Int ->
            Icon(
                imageVector = ImageVector.vectorResource(target),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = textPrimary,
            )
        }

    // Because it runs in AnimatedVisibilityScope, it enters and leaves with the enclosing
    // AnimatedVisibility; the 1.dp line starts 48.dp in from the leading edge.
    val routingAnimatedLabel: @Composable
    (AnimatedVisibilityScope.() -> Unit) =
        {
            HorizontalDivider(
                modifier = Modifier.padding(start = 48.dp),
                thickness = 1.dp,
                color = borderPrimary,
            )
        }
}
