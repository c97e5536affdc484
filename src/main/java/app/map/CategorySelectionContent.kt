/*
 * Builds the screen for one category: a scaffold whose top bar shows the category name and whose
 * back action calls onDismiss, then a three-column grid of subcategories above a list of places.
 * The places arrive as a Compose State of a Resource, and the list switches between error,
 * spinner, empty text and rows on that value. Taps on a subcategory or a place go back out through
 * MapCallbacks. Category and place icons arrive as Base64 text and are decoded to bitmaps during
 * composition, with a drawable used when decoding yields nothing.
 */
package app.map

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ch.ethz.ethz.campus.map.Base64EncodedIcon
import ch.ethz.ethz.campus.map.Category
import ch.ethz.ethz.campus.map.R
import resource.Resource
import ui.components.TopBar
import ui.theme.LocalTabBrandColor
import ui.theme.smallTextRegular
import ui.theme.tabSelected
import ui.theme.tinyTextRegular
import ui.theme.surfaceInvertPrimary
import ui.theme.surfacePrimary
import ui.theme.textSecondary

/**
 * The places State is passed on unread, so its value is first read inside PlacesList and a change
 * to it invalidates that function rather than this one.
 */
@Composable
fun CategorySelectionContent(
    callbacks: MapCallbacks,
    category: Category,
    places: androidx.compose.runtime.State<Resource<List<Place>>?>
) {
    Scaffold(
        topBar = {
            TopBar(category.name, onBackPressed = callbacks::onDismiss)
        },
        contentWindowInsets = WindowInsets.navigationBars
    ) { paddingValues ->
        Box(
            Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .background(surfacePrimary), Alignment.TopStart
        ) {
            // The grid comes first and the places list fills the remaining height below it.
            Column {
                CategoryGrid(callbacks, category)
                PlacesList(callbacks, places, category)
            }
        }
    }
}

@Composable
private fun CategoryGrid(
    callbacks: MapCallbacks,
    category: Category
) {
    // With a null or empty subcategory list, only a thin divider separates the top bar from the
    // places.
    if (category.categories.isNullOrEmpty()) {
        HorizontalDivider(thickness = 0.4.dp, color = DividerDefaults.color)
    } else {
        // A fixed three columns means seven subcategories lay out as rows of 3, 3 and 1. The
        // padding is 16dp at the start, end and bottom, with none at the top so the grid sits
        // directly under the top bar.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            contentPadding = PaddingValues(
                16.dp,
                0.dp,
                16.dp,
                16.dp
            ),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The isNullOrEmpty check above lets the compiler treat categories as non-null here.
            items(category.categories) { item ->
                CategoryItem(callbacks, item)
            }
        }
    }
}

/**
 * The whole cell, icon and label together, is the click target that opens the tapped subcategory.
 */
@Composable
fun CategoryItem(
    callbacks: MapCallbacks,
    category: Category
) {
    Column(
        modifier = Modifier.clickable { callbacks.onCategorySelected(category) },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DisplayIcon(icon = category.largeIcon)
        Text(
            category.name,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = tinyTextRegular.copy(color = textSecondary)
        )
    }
}

/**
 * Decoding has two stages. Invalid Base64 throws and is caught here, while bytes that are not an
 * image make BitmapFactory return null, so both cases end with a null bitmap.
 */
@Composable
private fun DisplayIcon(icon: Base64EncodedIcon?) {
    val iconSize = 40.dp
    val bitmap: ImageBitmap? = icon?.let {
        val iconData = try {
            Base64.decode(it.data, Base64.DEFAULT)
        } catch (e: Exception) {
            // The undecodable data is logged in full under the tag of CategorySelectionFragment.
            Log.e(CategorySelectionFragment.TAG, "Display Base64EncodedIcon: Error decoding icon data: ${it.data}")
            null
        }

        val iconBitmap: Bitmap? = iconData?.let {
            BitmapFactory.decodeByteArray(it, 0, it.size)
        }

        iconBitmap?.asImageBitmap()
    }

    // Without a decodable image the generic category icon is shown instead
    bitmap?.let {
        // The image is 40dp with 8dp padding on every side, giving a 56dp slot. Because border is
        // outermost in the chain, it is drawn over the white background and the cropped image.
        Image(
            bitmap = it,
            contentDescription = null,
            modifier = Modifier
                .padding(8.dp)
                .size(iconSize)
                .border(1.dp, surfaceInvertPrimary, RoundedCornerShape(24.dp))
                .background(Color.White, RoundedCornerShape(24.dp)),
            contentScale = ContentScale.Crop
        )
    } ?: run {
        // The fallback uses the same padding and size as the bitmap, so a row keeps its layout
        // whether or not decoding succeeded.
        Icon(
            painter = painterResource(R.drawable.ic_categories),
            contentDescription = null,
            modifier = Modifier
                .padding(8.dp)
                .size(iconSize)
        )
    }
}

@Composable
private fun PlacesList(
    callbacks: MapCallbacks,
    places: androidx.compose.runtime.State<Resource<List<Place>>?>,
    category: Category
) {
    when (val value = places.value) {
        is Resource.Error -> {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // If the exception has no message, the literal "Error" is shown.
                Text(text = value.exception.message ?: "Error")
            }
        }

        is Resource.Loading -> {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }

        is Resource.Success -> {
            // A successful but empty result is shown as the no_places string instead of an empty
            // list.
            if (value.data.isEmpty()) {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Text(text = stringResource(id = ch.ethz.ethz.campus.map.R.string.no_places))
                }

            } else {
                LazyColumn(Modifier.fillMaxSize()) {
                    // Indexing is used only to decide where dividers go. Each row's icon is looked
                    // up in the current category's categoryImageDictionary by the place's
                    // categoryId, and a null result falls back to the generic icon.
                    itemsIndexed(value.data) { i, place ->
                        PlaceItem(callbacks, place, category.categoryImageDictionary[place.categoryId])

                        // Dividers go only between rows, so three places give two dividers.
                        if (i != value.data.lastIndex) {
                            HorizontalDivider(
                                thickness = 0.4.dp,
                                color = DividerDefaults.color
                            )
                        }
                    }
                }
            }
        }

        // No places (the top-level category) renders nothing below the grid.
        null -> Unit
    }
}

@Composable
private fun PlaceItem(
    callbacks: MapCallbacks,
    place: Place,
    icon: Base64EncodedIcon?
) {
    Row(
        Modifier.clickable { callbacks.onPlaceSelected(place) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(Modifier.width(8.dp))

        DisplayIcon(icon = icon)

        Column(horizontalAlignment = Alignment.Start) {
            // The title comes from the NAME attribute, otherwise from "Angebote", otherwise an
            // empty string. For example, attributes holding only "Angebote" mapped to X show X.
            val placeNameKey = place.feature.attributes.getOrDefault(
                "NAME",
                place.feature.attributes.getOrDefault(
                    "Angebote",
                    ""
                )
            )
            // toString is needed because attribute values are not typed as String.
            Text(
                text = placeNameKey.toString(),
                style = tabSelected
            )

            // A missing address still renders as an empty line, so every row has two text lines.
            val address = place.address ?: ""
            Text(
                text = address,
                style = smallTextRegular
            )
        }
        // The weighted spacer takes up the leftover width and pushes the arrow to the end edge.
        Spacer(Modifier.weight(1f))
        // The arrow uses the brand color from the current composition local, with 24dp of end
        // padding against the screen edge.
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_right),
            contentDescription = null,
            modifier = Modifier
                .padding(8.dp, 8.dp, 24.dp, 8.dp)
                .size(16.dp),
            tint = LocalTabBrandColor.current.regular
        )
    }
}
