/*
 * Draws one menu entry as a row: a text column with an optional vegan or vegetarian label, the
 * title, the price for the chosen category and, if asked, the allergens, beside a picture when the
 * menu has an image URL. MenuSummaryItem composes the other functions. getPriceString and
 * contentDescriptionForPrice share byCategory and shows, so the visible price and the spoken one
 * list the same categories. Price category and allergen preference arrive as State, and reading
 * their value during composition makes the item recompose when they change.
 */
package gastro

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import ch.ethz.ethz.R
import ch.ethz.ethz.net.models.ETHMenu
import ch.ethz.ethz.net.models.ETHPrice
import ui.theme.brandGreen
import ui.theme.labelTextMedium
import ui.theme.smallTextMedium
import ui.theme.smallTextRegular
import ui.theme.smallTitleCompressed
import ui.theme.textAlert
import ui.theme.textSecondary
import util.hasText
import coil.compose.AsyncImage

/**
 * Uppercase caption in brand green followed by a caller-supplied icon, used by
 * VegetarianOrVeganLabel.
 */
@Composable
fun GreenLabel(
    label: @Composable () -> Unit,
    text: String
) {
    // The 12dp top padding separates the label from whatever sits above the title.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.padding(bottom = 4.dp, top = 12.dp)
    ) {
        Text(
            text = text,
            color = brandGreen,
            style = labelTextMedium
        )
        // The icon is placed after the text, so it appears to the right of the caption.
        label()
    }
}

/**
 * showAllergiesDetails defaults to false, so the allergen line appears only when a caller passes
 * true and the user preference also allows it.
 */
@Composable
fun MenuSummaryItem(
    menu: ETHMenu,
    priceCategory: State<PriceCategory>,
    showAllergiesUserPreference: State<Boolean>,
    showAllergiesDetails: Boolean = false,
) {
    // heightIn gives the row a minimum height of 60dp; taller content still grows the row.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .heightIn(60.dp)
            .fillMaxWidth(),
    ) {
        // The weight makes the text column take all width left over by the image box, or the full
        // row when there is no image.
        Column(
            modifier = Modifier.weight(1f),
        ) {
            // User will still be able to listen to the combination of price
            // and named symbol on the label by selecting the price tag
            val priceAccessibilityDescriptor = contentDescriptionForPrice(
                menu.price,
                priceCategory,
            )

            // Label
            VegetarianOrVeganLabel(menu)
            // A null title is drawn as an empty line rather than skipped, so the price keeps its
            // position.
            Text(
                text = menu.title ?: "",
                style = smallTitleCompressed,
                modifier = Modifier.padding(bottom = 2.dp),
            )
            // The visible text is the bare price list, such as "7.50 / 9.00", while the semantics
            // replace it with the labelled description for screen readers.
            Text(
                text = getPriceString(menu.price, priceCategory),
                style = smallTextMedium,
                modifier = Modifier.padding(top = 2.dp).semantics {
                    contentDescription = priceAccessibilityDescriptor
                },
            )
            if (showAllergiesDetails) {
                allergiesDetails(showAllergiesUserPreference, menu)
            }
            Spacer(Modifier.height(16.dp))
        }
        // The image box is added only when imageUrl passes hasText; otherwise the row holds just
        // the text column.
        if (menu.imageUrl.hasText()) {
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .size(width = 120.dp, height = 124.dp)
                    .padding(start = 8.dp)
            ) {
                // The "{NAME}" placeholder in the string resource is replaced with the menu title,
                // or with nothing when the title is null.
                AsyncImage(
                    model = menu.imageUrl,
                    contentDescription = stringResource(R.string.description_picture_of)
                        .replace("{NAME}", menu.title ?: ""),
                    modifier = Modifier
                        .size(width = 120.dp, height = 100.dp)
                        .align(Alignment.Center),
                    contentScale = ContentScale.Crop // crop the image if it's not a square
                )
            }
        }
    }
}

@Composable
fun VegetarianOrVeganLabel(menu: ETHMenu) {
    // Only mealTypeId 9 and 10 get a label; any other value, including none, falls to the spacer.
    when (menu.mealTypeId) {
        9 -> GreenLabel(
            text = stringResource(R.string.label_vegan).uppercase(),
            label = {
                Icon(
                    painter = painterResource(R.drawable.ic_vegan),
                    contentDescription = stringResource(R.string.label_vegan),
                    tint = brandGreen
                )
            }
        )
        10 -> GreenLabel(
            text = stringResource(R.string.label_vegetarian).uppercase(),
            label = {
                Icon(
                    painter = painterResource(R.drawable.vegi_icon_24dp),
                    contentDescription = stringResource(R.string.label_vegetarian),
                    tint = brandGreen
                )
            }
        )
        else -> Spacer(modifier = Modifier.height(20.dp))
    }
}

/** Each category's price as the service sends it, in the order student, staff, external. */
private fun ETHPrice.byCategory() = listOf(
    Triple(PriceCategory.STUDENT, R.string.pricing_students, student),
    Triple(PriceCategory.EMPLOYEE, R.string.pricing_employees, staff),
    Triple(PriceCategory.EXTERNAL, R.string.pricing_external, extern),
).filter { it.third.hasText() }

/**
 * ALL matches every category; any other value matches only itself, so STUDENT shows just the
 * student price.
 */
private fun PriceCategory.shows(category: PriceCategory) = this == PriceCategory.ALL || this == category

/** The price of the chosen category; with ALL every price, joined by " / ". */
fun getPriceString(price: ETHPrice, priceCategory: State<PriceCategory>): String =
    price.byCategory().filter { priceCategory.value.shows(it.first) }.joinToString(" / ") { it.third.orEmpty() }

/** The shown prices, each with its category's name, for screen readers. */
@Composable
fun contentDescriptionForPrice(price: ETHPrice, priceCategory: State<PriceCategory>): String =
    price.byCategory().filter { priceCategory.value.shows(it.first) }
        .map { "${stringResource(it.second)}: ${it.third}" }.joinToString(", ")

/** The menu's allergens when the user chose to see them; highlighted ones in the alert colour. */
@Composable
fun allergiesDetails(showAllergiesUserPreference: State<Boolean>, menu: ETHMenu) {
    // Both conditions must hold; when the preference is off or the allergen text is empty, nothing
    // is emitted.
    if (showAllergiesUserPreference.value && menu.allergene.hasText()) {
        // The alert colour is chosen only when highlightAllergene is set; otherwise the secondary
        // text colour is used.
        Text(
            text = "${stringResource(R.string.allergens)}: ${menu.allergene}",
            style = smallTextRegular,
            color = if (menu.highlightAllergene) textAlert else textSecondary,
            modifier = Modifier.padding(top = 4.dp),
        )
    }
}
