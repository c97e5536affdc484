/*
 * Two fixed composable lambdas, the people tab icon and the no-result text, are held once in an
 * object and shared by their users. Both are drawn in textSecondary with 56 dp of padding above
 * and 16 dp below.
 */
package people

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ch.ethz.ethz.R
import ui.theme.textRegular
import ui.theme.textSecondary

/**
 * What [PeopleEmptyContent] and [NoResultContent] show above their titles.
 */
object PeopleEmptyContentSingletons {
    /**
     * A null contentDescription leaves the icon out of what accessibility services read.
     */
    val iconContent: @Composable () -> Unit = @Composable {
        Icon(
            painter = painterResource(R.drawable.ic_tab_people),
            contentDescription = null,
            modifier = Modifier.padding(top = 56.dp, bottom = 16.dp),
            tint = textSecondary
        )
    }

    /**
     * Shows the people_noresult_text string in the textRegular style.
     */
    val textContent: @Composable () -> Unit = @Composable {
        Text(
            text = stringResource(R.string.people_noresult_text),
            modifier = Modifier.padding(top = 56.dp, bottom = 16.dp),
            color = textSecondary,
            style = textRegular
        )
    }
}
