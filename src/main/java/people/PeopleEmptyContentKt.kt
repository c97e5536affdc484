/*
 * Two placeholder views for the people screen, a prompt before searching and a no-match message,
 * both built by EmptyOrNoResultContent from a string resource and an icon.
 */
package people

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ch.ethz.ethz.R
import ui.components.EmptyOrNoResultContent

@Composable
fun NoResultContent() {
    EmptyOrNoResultContent(
        text = stringResource(id = R.string.people_noresult_title),
        icon = PeopleEmptyContentSingletons.textContent
    )
}

@Composable
fun PeopleEmptyContent() {
    EmptyOrNoResultContent(
        text = stringResource(id = R.string.people_empty_title),
        icon = PeopleEmptyContentSingletons.iconContent
    )
}
