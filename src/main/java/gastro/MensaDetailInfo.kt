/*
 * Builds a scrollable information screen for one mensa from an ETHMensaDetail. A cropped header
 * image comes first, followed by a padded block whose sections appear only when their data is
 * present. Each section is a smallTitle heading above regular text or links. Meal and opening
 * times get the localized open suffix, and the address is split into a map link and plain text.
 * Location taps are passed up through onLocationClicked, and descendant semantics are merged so
 * accessibility reads the block as one node.
 */
package gastro

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import ch.ethz.ethz.R
import ch.ethz.ethz.net.models.ETHMensaDetail
import coil.compose.AsyncImage
import ui.components.HyperLink
import ui.components.LinkToETHMap
import ui.theme.smallTitle
import ui.theme.textRegular

@Composable
fun MensaDetailInfoContent(
    mensaDetail: ETHMensaDetail,
    onLocationClicked: (String) -> Unit
) {
    // The image sits inside the scrolling column, so it scrolls away with the text instead of
    // staying fixed.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        AsyncImage(
            model = mensaDetail.imageUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        Column(
            modifier = Modifier
                .padding(horizontal = 32.dp)
                .padding(bottom = 32.dp)
                .semantics(mergeDescendants = true) {},
        ) {
            // isNullOrBlank also smart-casts the nullable field, so the section is skipped for
            // null, empty or whitespace-only values.
            if (!mensaDetail.mealTimes.isNullOrBlank()) {
                Text(
                    text = stringResource(R.string.mensa_info),
                    modifier = Modifier.padding(top = 32.dp, bottom = 8.dp),
                    style = smallTitle
                )
                Text(
                    text = "${mensaDetail.mealTimes} ${stringResource(R.string.hours_open)}",
                    style = textRegular
                )
            }

            if (!mensaDetail.openingTimes.isNullOrBlank()) {
                Text(
                    text = stringResource(R.string.hours_title),
                    modifier = Modifier.padding(top = 32.dp, bottom = 8.dp),
                    style = smallTitle
                )
                // Each ", " separator becomes the open suffix plus a line break, and one more
                // suffix is appended at the end, so "A, B" turns into "A <open>" and "B <open>" on
                // separate lines.
                Text(
                    text = mensaDetail.openingTimes.replace(
                        ", ",
                        " ${stringResource(R.string.hours_open)}\n"
                    ) + " " + stringResource(R.string.hours_open),
                    style = textRegular
                )
            }

            mensaDetail.address?.let { fullAddress ->
                Text(
                    text = stringResource(R.string.location),
                    modifier = Modifier.padding(top = 32.dp, bottom = 8.dp),
                    style = smallTitle
                )

                // The first address line is clickable, the remainder is shown as plain text
                fullAddress.indexOf('\n').takeIf { it != -1 }?.let {
                    LinkToETHMap(
                        location = fullAddress.substring(0, it),
                        onLocationClicked = onLocationClicked)
                }

                // With no newline, indexOf gives -1, the start becomes 0, and the whole address
                // appears as plain text with no map link. For "A\nB", the link shows "A" and this
                // text shows "B".
                Text(
                    text = fullAddress.substring(fullAddress.indexOf('\n') + 1, fullAddress.length),
                    style = textRegular
                )
            }

            // The heading appears when at least one URL is non-null, and each link below is then
            // drawn on its own.
            if (mensaDetail.web != null || mensaDetail.feedbackUrl != null) {
                Text(
                    text = stringResource(R.string.links),
                    modifier = Modifier.padding(top = 32.dp, bottom = 8.dp),
                    style = smallTitle
                )

                mensaDetail.web?.let {
                    HyperLink(
                        name = stringResource(R.string.website_link),
                        url = it
                    )
                }

                mensaDetail.feedbackUrl?.let {
                    HyperLink(
                        name = stringResource(R.string.facebook_link),
                        url = it
                    )
                }
            }
        }
    }
}
