/*
 * Keeps three composable lambdas as properties of an object, so each is created once and the same
 * instance is handed to every caller that uses it.
 */
package people

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ch.ethz.ethz.R
import ui.components.LoadingContent
import ui.theme.pageTitle
import ui.theme.surfacePrimary

/**
 * The fixed pieces of [PeopleContent]: the tab's top bar, the loading state and the list's end.
 */
@OptIn(ExperimentalMaterial3Api::class)
object PeopleContentSingletons {
    /**
     * Title text from tab_people in the pageTitle style on a surfacePrimary bar, with no
     * navigation icon and no actions.
     */
    val topBarContent: @Composable () -> Unit = @Composable {
        TopAppBar(
            title = { Text(text = stringResource(R.string.tab_people), style = pageTitle) },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = surfacePrimary)
        )
    }

    val itemContent: @Composable () -> Unit = @Composable { LoadingContent() }

    /**
     * Typed as a LazyItemScope extension so it can be given directly as a lazy list item's
     * content; it adds only 32 dp of blank space.
     */
    val spacerContent: @Composable LazyItemScope.() -> Unit = @Composable { Spacer(Modifier.height(32.dp)) }
}
