/*
 * Shows the favourite canteens and their menus, or an empty-state prompt when there are none.
 * GastroFavoriteContent picks the branch. The list branch goes through GastroFavoriteResultContent
 * into buildFavoriteItems, which adds one block per canteen to a LazyColumn: a header row, its
 * menu summaries, and dividers between entries. Price category and allergy preference are passed
 * down as State objects to every MenuSummaryItem unchanged. The showAll flag chooses full or
 * preview menus, and updateFavoritesList reuses the same list with that flag set to false.
 */
package gastro

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ch.ethz.ethz.R
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import ch.ethz.ethz.data.Mensa
import meals.fullMenus
import meals.previewMenus
import ui.components.AddToFavoriteIconButton
import ui.components.EthFilledButton
import ui.theme.borderPrimary
import ui.theme.mediumTitle
import ui.theme.textSecondary

/**
 * Empty state: an arrow and a prompt fill the upper part, then a star image with the add button
 * drawn over it; onAddFavoriteButtonClicked is wired only to that button.
 */
@Composable
fun GastroEmptyFavoriteResultContent(
    onAddFavoriteButtonClicked: () -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Part taking as much space as possible, but maximum 40%
        Column(
            modifier = Modifier
                .fillMaxHeight(0.4f),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_long_arrow_up),
                contentDescription = stringResource(R.string.menu_add_to_favorites_desc),
            )

            Spacer(modifier = Modifier.height(32.dp))

            Text(
                text = stringResource(R.string.menu_add_to_favorites),
                style = mediumTitle,
                color = textSecondary,
                textAlign = TextAlign.Center
            )
        }

        // Takes the remaining height
        Box(
            modifier = Modifier
                .fillMaxHeight()
        ) {
            // The image and the button share one Box with no arrangement, so they overlap: the
            // button is aligned TopCenter, while the image keeps the Box's default top-start
            // place, pushed down 16dp.
            Image(
                painter = painterResource(R.drawable.ic_star_border),
                contentDescription = stringResource(R.string.menu_add_a_favorite_desc),
                modifier = Modifier.padding(top = 16.dp)
            )

            EthFilledButton(
                text = stringResource(R.string.add_a_favorite),
                modifier = Modifier.align(Alignment.TopCenter),
                onClick = onAddFavoriteButtonClicked
            )
        }
    }
}

/**
 * Single entry point that chooses between the list and the empty prompt; each branch uses only its
 * own callbacks.
 */
@Composable
fun GastroFavoriteContent(
    favorites: List<Mensa>,
    priceCategory: State<PriceCategory>,
    showAllergies: State<Boolean>,
    showAll: Boolean,
    onMensaClicked: (Mensa) -> Unit,
    toggleFavorite: (Mensa) -> Unit,
    onAddFavoriteButtonClicked: () -> Unit,
) {
    // An empty list shows the prompt instead of an empty LazyColumn, so onAddFavoriteButtonClicked
    // matters only here, and onMensaClicked and toggleFavorite only in the other branch.
    if (favorites.isNotEmpty())
        GastroFavoriteResultContent(
            favorites = favorites,
            showAll = showAll,
            priceCategory = priceCategory,
            showAllergies = showAllergies,
            onMensaClicked = onMensaClicked,
            toggleFavorite = toggleFavorite,
        )
    else
        GastroEmptyFavoriteResultContent(
            onAddFavoriteButtonClicked = onAddFavoriteButtonClicked
        )
}

/**
 * Thin wrapper: all item building happens in buildFavoriteItems inside the LazyColumn's list
 * scope, so the order of the arguments there must match its named parameters.
 */
@Composable
fun GastroFavoriteResultContent(
    favorites: List<Mensa>,
    showAll: Boolean,
    priceCategory: State<PriceCategory>,
    showAllergies: State<Boolean>,
    onMensaClicked: (Mensa) -> Unit,
    toggleFavorite: (Mensa) -> Unit,
) {
    LazyColumn(
        content = {
            buildFavoriteItems(
                favorites = favorites,
                onMensaClicked = onMensaClicked,
                toggleFavorite = toggleFavorite,
                showAll = showAll,
                priceCategory = priceCategory,
                showAllergies = showAllergies
            )
        }
    )
}

/** All canteens, each with its menus like a favourite. */
@Composable
fun updateFavoritesList(
    mensas: List<Mensa>,
    priceCategory: State<PriceCategory>,
    showAllergies: State<Boolean>,
    onMensaClicked: (Mensa) -> Unit,
    toggleFavorite: (Mensa) -> Unit,
) = GastroFavoriteResultContent(mensas, false, priceCategory, showAllergies, onMensaClicked, toggleFavorite)

/** The canteen's name, which opens it, and the star that toggles it as a favourite. */
@Composable
private fun favoriteHeader(
    favorite: Mensa,
    onMensaClicked: (Mensa) -> Unit,
    modifier: Modifier,
    toggleFavorite: (Mensa) -> Unit,
) {
    // The row fills the width and the name takes weight 1f, so a long name uses the leftover space
    // and the star stays at the end of the row; a null name shows as an empty string.
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = favorite.canteen.name ?: "",
            style = mediumTitle,
            modifier = Modifier.weight(1f).clickable { onMensaClicked(favorite) }
        )
        // The star gets a plain Modifier rather than the header's padding, and the click only
        // calls toggleFavorite with this canteen.
        AddToFavoriteIconButton(favorite, Modifier) { toggleFavorite(favorite) }
    }
}

// PRIVATE FUNCTIONS

private fun LazyListScope.buildFavoriteItems(
    favorites: List<Mensa>,
    onMensaClicked: (Mensa) -> Unit,
    toggleFavorite: (Mensa) -> Unit,
    showAll: Boolean,
    priceCategory: State<PriceCategory>,
    showAllergies: State<Boolean>,
) {
    // itemsIndexed supplies the position used below to skip the divider after the last canteen.
    // The whole block and the header name both call onMensaClicked with the same canteen, so a tap
    // anywhere in the block opens it, while the star only toggles.
    itemsIndexed(
        items = favorites,
        itemContent = { favoriteIndex, favorite ->
            Column(
                modifier = Modifier
                    .clickable(
                        onClick = { onMensaClicked(favorite) }
                    )
            ) {

                Spacer(modifier = Modifier.height(32.dp))
                favoriteHeader(
                    favorite = favorite,
                    onMensaClicked = onMensaClicked,
                    modifier = Modifier.padding(horizontal = 32.dp),
                    toggleFavorite = toggleFavorite
                )
                Column(
                    modifier = Modifier
                        .padding(horizontal = 32.dp)
                ) {
                    // With showAll true every menu from fullMenus is listed, otherwise only
                    // previewMenus; updateFavoritesList always takes the preview path.
                    val displayedMenus =
                        if (showAll) {
                            favorite.canteen.fullMenus()
                        } else {
                            favorite.canteen.previewMenus()
                        }
                    displayedMenus.forEachIndexed { index, menu ->
                        MenuSummaryItem(
                            menu = menu,
                            priceCategory = priceCategory,
                            showAllergiesUserPreference = showAllergies
                        )

                        // Dividers go only between menus: with three menus lastIndex is 2, so
                        // dividers follow index 0 and 1 but not 2. An empty menu list draws no
                        // rows and no dividers.
                        if (index < displayedMenus.lastIndex) {
                            HorizontalDivider(thickness = 0.5.dp, color = borderPrimary)
                        }
                    }
                }

                Spacer(modifier = Modifier.height(20.dp))

                // Same rule between canteens: the last favourite gets no bottom divider, only the
                // 20dp spacer above.
                if (favoriteIndex < favorites.lastIndex) {
                    HorizontalDivider(thickness = 0.5.dp, color = borderPrimary)
                }
            }
        }
    )

    // A separate item after all canteens adds 32dp once at the end of the list, not once per
    // canteen; it is added even when the list is empty.
    item(
        content = {
            Spacer(modifier = Modifier.height(32.dp))
        }
    )
}
