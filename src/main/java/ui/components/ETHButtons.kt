/*
 * Compose buttons for the canteen screens: a circular favourite toggle for a Mensa, a filled text
 * button, a filter floating action button, and a toolbar action button with an optional badge dot.
 * None of them holds state. Callers pass the current values, such as isFavorite, loading or the
 * filter State, along with a click callback. Colours come from ui.theme, and the filled button is
 * assembled through the TypedButton builder.
 */
package ui.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttons.TypedButton
import ch.ethz.ethz.R
import ch.ethz.ethz.data.Mensa
import ui.theme.*

@Composable
fun AddToFavoriteIconButton(
    mensa: Mensa,
    modifier: Modifier,
    onClick: () -> Unit
) {
    FloatingActionButton(
        modifier = modifier.size(42.dp),
        shape = CircleShape,
        onClick = onClick,
        containerColor = surfaceSecondaryDarkOnly,
    ) {
        // A null canteen name falls back to an empty string, so the {NAME} placeholder is still
        // removed from the description.
        val canteenName = mensa.canteen.name ?: ""
        // The description names the action a tap would perform: remove when the canteen is already
        // a favourite, add otherwise.
        val addToFavouritesContentDescription = if (mensa.isFavorite) {
            stringResource(R.string.mensa_remove_from_favourites_content_description)
                .replace("{NAME}", canteenName)
        } else {
            stringResource(R.string.mensa_add_to_favourites_content_description)
                .replace("{NAME}", canteenName)
        }

        // The icon, tint and description all switch on isFavorite, and a favourite takes the brand
        // colour that LocalTabBrandColor currently provides.
        Icon(
            painter = if (mensa.isFavorite) painterResource(R.drawable.favorite_small) else painterResource(
                R.drawable.unfavorite_small
            ),
            contentDescription = addToFavouritesContentDescription,
            tint = if (mensa.isFavorite) LocalTabBrandColor.current.regular else textSecondary,
        )
    }
}

/**
 * The button has nearly square 2dp corners and 24dp by 16dp padding, and its disabled colours are
 * fixed whatever colours the caller passes.
 */
@Composable
fun EthFilledButton(
    text: String,
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int? = null,
    contentColor: Color = textInvertPrimary,
    backgroundColor: Color = surfaceInvertPrimary,
    enabled: Boolean = true,
    loading: Boolean = false,
    onClick: () -> Unit
) {
    val buttonColors = ButtonDefaults.buttonColors(
        containerColor = backgroundColor,
        contentColor = contentColor,
        disabledContainerColor = surfaceSecondary,
        disabledContentColor = textSecondary,
    )

    TypedButton(
        modifier = modifier,
        onClick = onClick,
        enabled = enabled,
        shape = RoundedCornerShape(2.dp),
        padding = PaddingValues(horizontal = 24.dp, vertical = 16.dp),
    ) {
        filled(
            colorProvider = { buttonColors }
        ) {
            // While loading is true, loading() is emitted in place of the icon and label, so
            // neither is shown.
            if (loading) {
                loading()
            } else {
                // The icon and its 8dp gap before the label are added only when a drawable
                // resource is given.
                if (iconRes != null) {
                    icon(iconRes = iconRes, size = 20.dp)
                    spacing(8.dp)
                }
                text(text, style = { tabSelected })
            }
        }
    }
}

// Minimum touch-target enforcement follows the filter state
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EthFloatingActionButton(
    isFilterActive: State<Boolean>,
    onFilterClicked: () -> Unit,
    icon: @Composable () -> Unit
) {
    // Reading isFilterActive.value during composition subscribes this function to the State, so
    // enforcement is turned on or off again whenever the filter toggles.
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides isFilterActive.value) {
        FloatingActionButton(
            onClick = onFilterClicked,
            shape = CircleShape,
            containerColor = surfaceInvertPrimary,
        ) {
            icon()
        }
    }
}

/**
 * The color parameter tints only the badge dot, while the icon is always textPrimary.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ToolbarActionButton(
    @DrawableRes iconRes: Int, @StringRes labelRes: Int, modifier: Modifier,
    showBadge: Boolean = false, color: Color = brandPetrol, onClick: () -> Unit
) {
    // With enforcement off, the 42dp button is not padded out to the minimum touch-target size, so
    // it keeps its compact toolbar footprint.
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        Box(contentAlignment = Alignment.Center) {
            // Elevation is zero at rest, when pressed and when focused, so the button stays flat
            // on surfaceSecondary.
            FloatingActionButton(
                modifier = modifier.size(42.dp),
                shape = CircleShape,
                onClick = onClick,
                containerColor = surfaceSecondary,
                elevation = FloatingActionButtonDefaults.elevation(
                    defaultElevation = 0.dp,
                    pressedElevation = 0.dp,
                    focusedElevation = 0.dp
                ),
            ) {
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = stringResource(labelRes),
                    tint = textPrimary,
                )
            }

            // Badge dot drawn over the button
            if (showBadge) {
                // The dot is declared after the button, so it draws on top. It is centred and then
                // shifted 16dp left, putting its centre 5dp inside the left edge of the 42dp
                // button (21 − 16).
                Box(
                    Modifier
                        .size(12.dp)
                        .offset(x = (-16).dp, y = (0).dp)
                        .background(color, CircleShape)
                        .align(Alignment.Center)
                )
            }
        }
    }
}
