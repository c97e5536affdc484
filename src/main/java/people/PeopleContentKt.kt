/*
 * Builds the people search screen: a search bar, then a prompt, a loading state, a no-match
 * message or the result list. The caller supplies two State values and a PeopleCallback. The
 * search term decides whether results are shown at all, while the people resource drives
 * ViewStateScaffold. Text edits and row taps both go back through the callback, so the screen
 * keeps no search state of its own.
 */
package people

import search.SearchBar
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ch.ethz.ethz.R
import ch.ethz.ethz.net.models.ETHPerson
import resource.Resource
import ui.components.ViewStateScaffold
import app.ui.none
import ui.theme.borderPrimary
import ui.theme.surfacePrimary

@Composable
fun PeopleContent(
    people: State<Resource<List<ETHPerson>>>,
    searchTerm: State<String>,
    peopleCallback: PeopleCallback
) {
    Scaffold(
        topBar = PeopleContentSingletons.topBarContent,
        contentWindowInsets = WindowInsets.none(),
        content = { padding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(surfacePrimary)
                    .padding(padding)
            ) {
                HorizontalDivider(color = borderPrimary)

                // The field shows searchTerm.value, so typed text only appears once the callback's
                // owner updates that state.
                SearchBar(
                    value = searchTerm.value,
                    placeholder = stringResource(id = R.string.make_a_suggestion_placeholder),
                    onValueChange = peopleCallback::setSearchTerm,
                    modifier = Modifier.padding(top = 12.dp, bottom = 10.dp)
                )

                // Results are only shown from three characters on
                if (searchTerm.value.length < 3) {
                    // For "ab" (length 2) the prompt shows and return@Column ends the column
                    // lambda early, so ViewStateScaffold is not composed, whatever people holds.
                    PeopleEmptyContent()
                    return@Column
                }

                ViewStateScaffold(
                    viewState = people,
                    loadingContent = PeopleContentSingletons.itemContent,
                    successContent = { items ->
                        if (items.isEmpty()) {
                            NoResultContent()
                        } else {
                            PeopleListContent(items, peopleCallback)
                        }
                    }
                )
            }
        }
    )
}

@Composable
fun PeopleListContent(
    persons: List<ETHPerson>,
    peopleCallback: PeopleCallback
) {
    val lazyListState = rememberLazyListState()
    val keyboardController = LocalSoftwareKeyboardController.current
    // Reading isScrollInProgress during composition makes this recompose when scrolling starts, so
    // the keyboard hides as soon as a drag begins; with no controller nothing happens.
    if (lazyListState.isScrollInProgress) {
        keyboardController?.hide()
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(surfacePrimary),
        state = lazyListState
    ) {
        addPeopleItems(persons, peopleCallback)
    }
}

private fun LazyListScope.addPeopleItems(
    people: List<ETHPerson>,
    peopleCallback: PeopleCallback
) {
    // itemsIndexed gives the zero-based position, which each row passes on with the person so that
    // onPersonSelected receives it.
    itemsIndexed(people) { index, person ->
        PersonSearchSuggestionItem(person, index, peopleCallback)
    }
    // One extra item follows all persons, so five results make six list entries.
    item(
        content = PeopleContentSingletons.spacerContent
    )
}
