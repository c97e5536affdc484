/*
 * Renders the campus report. A scaffold driven by the resource state hands the loaded report to a
 * layout showing a banner image, the title, the subtitle joined with the description, and a link
 * button. Tapping the button opens the report's link through the URI handler and then sends a
 * REPORT analytics event.
 */
package app.campus

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ch.ethz.ethz.R
import ch.ethz.ethz.net.models.ETHReport
import coil.compose.AsyncImage
import resource.Resource
import ui.components.EthFilledButton
import ui.components.ViewStateScaffold
import ui.theme.textReports
import ui.theme.textReportsHeader

@Composable
fun CampusReportContent(reportState: State<Resource<ETHReport>>) {
    // The report reaches CampusReportResultContent only through successContent, so the result
    // layout always works on a loaded ETHReport rather than on the resource wrapper.
    ViewStateScaffold(
        viewState = reportState,
        successContent = { report ->
            CampusReportResultContent(report)
        }
    )
}

@Composable
fun CampusReportResultContent(report: ETHReport) {
    val uriHandler = LocalUriHandler.current
    // Keyed on uriHandler and report, so recomposing with the same report reuses one click lambda,
    // while a new report builds a lambda that opens that report's link.
    val onClick =
        remember(uriHandler, report) {
            { openReportSource(uriHandler, report) }
        }
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Crop scales the image to cover the full width at 165 dp, keeping its aspect ratio and
        // cutting off whatever overflows.
        AsyncImage(
            model = report.imageURL,
            contentDescription = stringResource(id = R.string.img_reports_description),
            modifier =
                Modifier
                    .height(165.dp)
                    .fillMaxWidth(),
            contentScale = ContentScale.Crop
        )

        // The two padding calls stack, giving 32 dp on the left and right plus 32 dp on top.
        Column(
            modifier =
                Modifier
                    .padding(horizontal = 32.dp)
                    .padding(top = 32.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = report.title,
                style = textReportsHeader
            )
            // Subtitle and description are joined with one space into a single text, so an empty
            // subtitle leaves a leading space.
            Text(
                text = "${report.subtitle} ${report.descriptionText}",
                modifier = Modifier.padding(top = 8.dp, bottom = 32.dp),
                style = textReports
            )

            EthFilledButton(
                text = report.linkText,
                iconRes = 2131165400,
                onClick = onClick
            )
        }
    }
}

/**
 * The link is opened before the event is sent, so if openUri throws, no REPORT event is recorded.
 */
fun openReportSource(uriHandler: UriHandler, report: ETHReport) {
    uriHandler.openUri(report.linkURL)
    AnalyticsTracker.sendEvent(AnalyticsEvent.REPORT)
}
