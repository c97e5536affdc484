/*
 * Draws one 82 dp tall entry in the people search suggestions. A left column shows the person's
 * titles, the last-first name on a single line and the organisation, which is blank when null. A
 * brand-tinted arrow sits at the end of the row, and a divider runs underneath. Tapping anywhere
 * on the entry hands the person and its list index to the PeopleCallback through onPersonClick.
 */
package people

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ch.ethz.ethz.R
import ch.ethz.ethz.net.models.ETHPerson
import ui.theme.LocalTabBrandColor
import ui.theme.borderPrimary
import ui.theme.smallTextMedium
import ui.theme.smallTextRegular
import ui.theme.tabSelected
import ui.theme.textSecondary

@Composable
fun PersonSearchSuggestionItem(person: ETHPerson, index: Int, peopleCallback: PeopleCallback) {
    Column(
        modifier = Modifier
            .height(82.dp)
            .clickable(
                onClick = {onPersonClick(peopleCallback, person, index)}
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1F) gives this row all the column height that the divider does not use.
        Row(
            modifier = Modifier.weight(1F),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically) {
            // This weight lets the text column take the free width, which pushes the arrow icon to
            // the row's end.
            Column(
                modifier = Modifier
                    .weight(1F)
                    .padding(start = 32.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = person.titles,
                    style = smallTextMedium
                )
                Text(
                    text = person.lastFirstName,
                    maxLines = 1,
                    style = tabSelected
                )
                Text(
                    text = person.organisation ?: "",
                    color = textSecondary,
                    style = smallTextRegular
                )
            }
            Icon(
                painter = painterResource(R.drawable.ic_next_arrow_rounded),
                contentDescription = stringResource(R.string.icon_description_arrow_for).replace("{NAME}", person.lastFirstName),
                modifier = Modifier
                    .padding(end = 40.dp),
                tint = LocalTabBrandColor.current.regular
            )
        }
        Divider(color = borderPrimary)
    }

}

/**
 * Forwards the click unchanged, and index is whatever position the caller passed in.
 */
private fun onPersonClick(peopleCallback: PeopleCallback, person: ETHPerson, index: Int) {
    peopleCallback.onPersonSelected(person, index)
}
