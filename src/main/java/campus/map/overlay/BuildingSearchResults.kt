/*
 * Renders building search results as a full-width, scrollable list on the surface background. A
 * null or empty result list becomes a single placeholder item with a search icon and a no-results
 * text. BuildingSearchResults reads the keyboard controller and focus manager from composition
 * locals. It passes them, with the LazyColumn's scope, to buildSearchResultList, which adds one
 * clickable row per result. Tapping a row reports the result to the caller, then hides the
 * keyboard and clears focus. Starting a scroll also hides the keyboard.
 */
package campus.map.overlay

import ch.ethz.ethz.R
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import app.map.SearchResult
import ui.components.EmptyOrNoResultContent
import ui.theme.borderPrimary
import ui.theme.labelTextRegular
import ui.theme.smallTextRegular
import ui.theme.surfacePrimary
import ui.theme.textPrimary
import ui.theme.textSecondary

@Suppress("ComposableLambdaParameterPosition")
@Composable
fun BuildingSearchResults(
  modifier: Modifier = Modifier,
  searchResults: List<SearchResult>?,
  onSearchResultClicked: (SearchResult) -> Unit,
) {
  val keyboardController = LocalSoftwareKeyboardController.current
  val focusManager = LocalFocusManager.current
  // Null is treated like an empty list, so callers get the placeholder in both cases rather than a
  // blank area.
  val searchResults = searchResults ?: emptyList()

  Box(
    modifier =
      modifier.fillMaxWidth().background(surfacePrimary)
  ) {
    // Reading isScrollInProgress during composition makes this block recompose whenever scrolling
    // starts or stops, which is what lets the keyboard check below run at the start of a scroll.
    val scrollState = rememberLazyListState()
    // Hide the keyboard as soon as the list is scrolled
    if (scrollState.isScrollInProgress) keyboardController?.hide()

    LazyColumn(state = scrollState) {
      buildSearchResultList(
        searchResults = searchResults,
        onSearchResultClicked = onSearchResultClicked,
        keyboardController = keyboardController,
        focusManager = focusManager,
        lazyListScope = this,
      )
    }
  }
}

/**
 * A plain, non-composable helper that only adds entries to the given LazyListScope, so it must be
 * called from inside a LazyColumn content block, as BuildingSearchResults does by passing its
 * receiver.
 */
private fun buildSearchResultList(
  searchResults: List<SearchResult>,
  onSearchResultClicked: (SearchResult) -> Unit,
  keyboardController: SoftwareKeyboardController?,
  focusManager: FocusManager,
  lazyListScope: LazyListScope,
) {
  // An empty list yields exactly one placeholder item, and the return ends the function so no
  // result rows follow it.
  if (searchResults.isEmpty()) {
    lazyListScope.item { EmptyBuildingSearchResults() }
    return
  }

  lazyListScope.items(searchResults) { searchResult ->
    Column {
      // The caller is notified first, then the keyboard is hidden and focus is cleared.
      val onClick = {
        onSearchResultClicked(searchResult)
        keyboardController?.hide()
        focusManager.clearFocus()
      }

      Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier =
          Modifier.clickable(onClick = onClick).padding(
            horizontal = 32.dp,
            vertical = 12.dp,
          ),
      ) {
        // Weight 1f gives the text column all the width left after the 8 dp spacer and the icon,
        // so long names wrap instead of pushing the icon out of the row.
        Column(modifier = Modifier.weight(1f)) {
          Text(
            text = searchResult.name,
            style = labelTextRegular,
          )

          // The address line appears only when the result has one; otherwise the row shows just
          // the name.
          searchResult.address?.let {
            Text(
              text = it,
              style = smallTextRegular
            )
          }
        }

        Spacer(modifier = Modifier.width(8.dp))

        Icon(
          imageVector = ImageVector.vectorResource(id = R.drawable.search_result_icon),
          contentDescription = null,
          tint = textPrimary,
        )
      }

      // The divider sits inside each item's Column, so every row, including the last, ends with a
      // line.
      HorizontalDivider(color = borderPrimary)
    }
  }
}

/**
 * This is an extension on LazyItemScope because fillParentMaxWidth is only available there; it
 * makes the placeholder as wide as the list itself.
 */
@Composable
private fun LazyItemScope.EmptyBuildingSearchResults() {
  EmptyOrNoResultContent(
    text = stringResource(R.string.no_search_results),
    modifier = Modifier.fillParentMaxWidth(),
    icon =
      @Composable {
        Icon(
          imageVector = ImageVector.vectorResource(id = R.drawable.search_64px),
          contentDescription = null,
          modifier = Modifier.padding(top = 64.dp, bottom = 32.dp),
          tint = textSecondary,
        )
      },
  )
}
