/*
 * Renders a static About screen in Compose: a Scaffold whose top bar shows a title and passes back
 * presses to the caller, with a vertically scrolling column below it. The column opens with a
 * full-width version row. It then stacks the contact, responsible-unit, provider and development
 * sections, each a heading in the tabSelected style followed by resource strings, contact widgets
 * or links. The only state is the remembered scroll position, so a host only has to supply the
 * back callback.
 */
package about

import ui.components.EMail
import ui.components.HyperLink
import ui.components.Phone
import ui.components.TopBar
import ui.theme.smallTitle
import ui.theme.surfacePrimary
import ui.theme.surfaceSecondary
import ui.theme.tabDefaultText
import ui.theme.tabSelected
import ch.ethz.ethz.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * The screen has no state of its own and does not navigate; tapping back in the top bar only
 * invokes onBackPressed.
 */
@Composable
fun AboutAppContent(
    onBackPressed: () -> Unit,
) {
    // Using only the navigation-bar insets means contentPadding covers the top bar height plus the
    // bottom system bar. Applying that padding first, before the background and scroll, keeps the
    // scrolling content out from under both bars.
    Scaffold(
        topBar = {
            TopBar(
                title = stringResource(R.string.about_app),
                onBackPressed = onBackPressed,
            )
        },
        contentWindowInsets = WindowInsets.navigationBars,
        content = { contentPadding ->
            Column(
                modifier = Modifier
                    .padding(contentPadding)
                    .fillMaxSize()
                    .background(surfacePrimary)
                    .verticalScroll(rememberScrollState())
            ) {
                // The version bar is a fixed 50dp tall and spans the full width. Its 32dp
                // horizontal padding matches the column below, so the label lines up with the
                // section headings.
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .height(50.dp)
                        .background(surfaceSecondary)
                        .padding(horizontal = 32.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(R.string.version),
                        style = tabSelected,
                    )
                    // The weighted spacer takes all width left over in the row, which pushes the
                    // version number to the right edge.
                    Spacer(Modifier.weight(1.0f))
                    // The version shown is this literal, not a value read from the build, so it
                    // has to be edited by hand to change.
                    Text(
                        text = "7.0.0",
                        style = tabDefaultText,
                    )
                }
                // Inside verticalScroll the height constraint is unbounded, so fillMaxSize only
                // widens this column; its height follows its content.
                Column(
                    modifier = Modifier.fillMaxSize()
                        .padding(horizontal = 32.dp)
                ) {
                    Text(
                        modifier = Modifier.padding(top = 32.dp),
                        text = stringResource(R.string.contact_person),
                        style = tabSelected,
                    )

                    // Height is applied before padding, so the 46dp box includes the 16dp top
                    // padding and the icon is drawn in the remaining 30dp.
                    Image(
                        painterResource(R.drawable.ic_email_envelope),
                        contentDescription = stringResource(R.string.institution_name),
                        modifier = Modifier.height(46.dp).padding(top = 16.dp),
                    )
                    Text(
                        modifier = Modifier.padding(top = 32.dp),
                        text = stringResource(R.string.responsible_unit),
                        style = tabSelected,
                    )
                    Text(
                        modifier = Modifier.padding(top = 12.dp),
                        text = stringResource(R.string.institution_name),
                        style = smallTitle,
                    )
                    Text(
                        text = stringResource(R.string.department_name),
                        style = smallTitle,
                    )
                    // Phone and EMail each take the number or address to show as their first
                    // argument. The 12dp and then 2dp gaps keep the two lines visually grouped.
                    Phone(
                        "+41 00 000 00 00",
                        modifier = Modifier.padding(top = 12.dp),
                    )
                    EMail(
                        "contact@university.example",
                        modifier = Modifier.padding(top = 2.dp),
                    )
                    Text(
                        modifier = Modifier.padding(top = 32.dp),
                        text = stringResource(R.string.app_provider),
                        style = tabSelected,
                    )
                    // The first argument is the visible label, taken from resources, and the
                    // second is the URL it opens.
                    HyperLink(
                        stringResource(R.string.data_protection),
                        "https://www.university.example/privacy",
                        modifier = Modifier.padding(top = 12.dp),
                    )
                    // The divider separates the institutional sections above from the development
                    // credit below.
                    HorizontalDivider(modifier = Modifier.padding(top = 32.dp))
                    Text(
                        modifier = Modifier.padding(top = 24.dp),
                        text = stringResource(R.string.software_development),
                        style = tabSelected,
                    )
                    Text(
                        modifier = Modifier.padding(top = 12.dp),
                        text = stringResource(R.string.developer_name),
                        style = smallTitle,
                    )
                    // The label here is the address without its scheme, while the target keeps
                    // https.
                    HyperLink(
                        "www.developer.example",
                        "https://www.developer.example",
                        modifier = Modifier.padding(top = 12.dp)
                    )
                    // The trailing spacer keeps the last link 20dp clear of the bottom edge when
                    // scrolled to the end.
                    Spacer(Modifier.height(20.dp))
                }
            }
        }
    )
}
