/*
 * Renders the detail screen for one event from a State that holds a Resource of ETHEventDetail.
 * EventDetailContent passes that state to ViewStateScaffold, whose content lambda receives the
 * event and hands it to EventDetail. EventDetail wraps EventDetailBody in a Scaffold with a top
 * bar that offers back and calendar actions. The body stacks one optional section per nullable
 * field, mostly through HeaderAndTextItem and HeaderAndLinkifiedText. User actions go out through
 * EventDetailActions (navigateBack, addToCalendar, showLocation), and taps on links in the
 * linkified sections go to AnalyticsTracker through handleLink.
 */
package eventdetail

import analytics.AnalyticsTracker
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.dp
import ch.ethz.ethz.R
import ch.ethz.ethz.net.models.ETHEventDetail
import coil.compose.AsyncImage
import resource.Resource
import java.util.Locale
import ui.components.LinkifiedText
import ui.components.ToolbarActionButton
import ui.components.TopBar
import ui.components.ViewStateScaffold
import ui.theme.LocalAppColors
import ui.theme.labelTextRegular
import ui.theme.largeTitle
import ui.theme.smallTextRegular
import ui.theme.smallTitle
import ui.theme.surfacePrimary
import ui.theme.tabSelected
import ui.theme.textAlert
import ui.theme.textPrimary
import ui.theme.textSecondary
import ui.theme.urlSpanStyle

/**
 * Screen shell around the body. The top bar has an empty title, its back action calls
 * navigateBack, and the calendar button passes the whole eventDetail to addToCalendar.
 */
@Composable
fun EventDetail(
    eventDetail: ETHEventDetail,
    eventDetailCallbacks: EventDetailActions,
) {
    // Because contentWindowInsets is set to the system bars, the innerPaddings given to the Column
    // below keep the content clear of both the top bar and the status and navigation bars.
    Scaffold(
        topBar = {
            TopBar(
                title = "",
                onBackPressed = eventDetailCallbacks::navigateBack,
                actions = {
                    ToolbarActionButton(
                        iconRes = R.drawable.ic_calendar_color,
                        labelRes = R.string.subscribe_to_calendar_button_title,
                        modifier = Modifier
                            .background(
                                surfacePrimary,
                            )
                            .padding(20.dp),
                        onClick = {
                            eventDetailCallbacks.addToCalendar(
                                eventDetail,
                            )
                        },
                    )
                },
            )
        },
        contentWindowInsets = WindowInsets.systemBars,
    ) { innerPaddings ->
        Column(
            modifier = Modifier.padding(innerPaddings),
            horizontalAlignment = Alignment.Start,
        ) {
            EventDetailBody(
                eventDetail = eventDetail,
                eventDetailCallbacks = eventDetailCallbacks,
            )
        }
    }
}

/**
 * Scrollable list of event fields. Each section appears only when its field is non-null, and the
 * order of the blocks below is the order on screen.
 */
@Composable
fun EventDetailBody(
    eventDetail: ETHEventDetail,
    eventDetailCallbacks: EventDetailActions,
) {
    val category = eventDetail.category
    val categoryName = category?.name
    Column(
        Modifier
            .verticalScroll(rememberScrollState())
            .background(surfacePrimary)
            .padding(horizontal = 32.dp, vertical = 24.dp),
    ) {
        // The category name is uppercased with Locale.ROOT, so the label does not change with the
        // device language.
        if (categoryName != null) {
            Text(
                text = categoryName.uppercase(Locale.ROOT),
                modifier = Modifier.padding(bottom = 24.dp),
                color = textSecondary,
                style = labelTextRegular,
            )
        }
        eventDetail.title?.let { title ->
            Text(
                text = title,
                modifier = Modifier
                    .padding(bottom = 12.dp),
                style = largeTitle,
                color = textPrimary,
            )
        }
        eventDetail.remarks?.let { text ->
            Text(
                text = text,
                style = smallTitle,
            )
        }
        Spacer(Modifier.height(32.dp))
        // The header image appears only when a URL is present. Its content description comes from
        // a string template.
        eventDetail.headerImageUrl?.let { imageUrl ->
            val headerName: String =
                stringResource(R.string.event_detail_header_image_content_description_template)
            val title: String? = eventDetail.title
            // The {NAME} placeholder in the template is replaced with the title. For example, a
            // template "Header {NAME}" with title "Talk" gives "Header Talk". A null title leaves
            // an empty gap where the name would be.
            AsyncImage(
                model = imageUrl,
                contentDescription =
                    headerName.replace(
                        oldValue = "{NAME}",
                        newValue = title ?: "",
                    ),
            )
        }
        // Both 32 dp spacers render even when there is no image, so the remarks and the first
        // detail section are then 64 dp apart.
        Spacer(Modifier.height(32.dp))
        // Host and hinweis pass textAlert as the third argument, and HeaderAndTextItem applies
        // that color to the body text, not to the header.
        eventDetail.host?.let { text ->
            HeaderAndTextItem(
                stringResource(R.string.event_detail_header_host),
                text,
                textAlert,
            )
        }
        eventDetail.hinweis?.let { text ->
            HeaderAndTextItem(
                stringResource(R.string.event_detail_header_hinweis),
                text,
                textAlert,
            )
        }
        // Date and time are joined with a comma: date "D" and time "T" show "D, T". A time without
        // a date shows nothing, because the whole section depends on date.
        eventDetail.date?.let { date ->
            val time: String? = eventDetail.time
            val text =
                if (time != null) {
                    "$date, $time"
                } else {
                    // When time is null, the date is shown alone with no trailing comma.
                    date
                }
            HeaderAndTextItem(
                stringResource(R.string.event_detail_header_date_time),
                text,
            )
        }
        // The location section appears when at least one of area, location and locationAddition is
        // non-empty. The lines inside only check for null, so an empty string still produces an
        // empty Text.
        if (!eventDetail.area.isNullOrEmpty() ||
            !eventDetail.location.isNullOrEmpty() ||
            !eventDetail.locationAddition.isNullOrEmpty()
        ) {
            Column(
                Modifier.padding(vertical = 12.dp),
            ) {
                Text(
                    text = stringResource(R.string.event_detail_header_location),
                    modifier = Modifier.padding(vertical = 12.dp),
                    style = tabSelected,
                    color = textPrimary,
                )
                // Area and the clickable location share one line
                Row {
                    // The area comes first and is followed by an 8 dp gap. That gap is added only
                    // when an area exists, so a lone location starts at the left edge.
                    eventDetail.area?.let { area ->
                        Text(
                            text = area,
                            style = smallTextRegular,
                            color = textPrimary,
                        )
                        Spacer(Modifier.width(8.dp))
                    }
                    // Only the location text is clickable.
                    eventDetail.location?.let { location ->
                        Text(
                            text = location,
                            style = smallTextRegular,
                            color = textPrimary,
                            modifier =
                                Modifier
                                    .clickable {
                                        // A tap on the location sends the displayed location
                                        // string, unchanged, to showLocation through openLink.
                                        openLink(
                                            eventDetailCallbacks,
                                            location,
                                        )
                                    },
                        )
                    }
                }
                // The location addition sits on its own line below the area and location row.
                eventDetail.locationAddition?.let { locationAddition ->
                    Text(
                        text = locationAddition,
                        style = smallTextRegular,
                        color = textPrimary,
                    )
                }
            }
        }
        // The following sections each show a plain header and text, with the default colors and no
        // link handling.
        eventDetail.eventLanguage?.let { text ->
            HeaderAndTextItem(
                stringResource(R.string.event_detail_header_event_language),
                text,
            )
        }
        eventDetail.kandidat?.let { text ->
            HeaderAndTextItem(
                stringResource(R.string.event_detail_header_kandidat),
                text,
            )
        }
        eventDetail.korreferent?.let { text ->
            HeaderAndTextItem(
                stringResource(R.string.event_detail_header_korreferent),
                text,
            )
        }
        eventDetail.vorsitzender?.let { text ->
            HeaderAndTextItem(
                stringResource(R.string.event_detail_header_vorsitzender),
                text,
            )
        }
        eventDetail.leiterDissertation?.let { text ->
            HeaderAndTextItem(
                stringResource(R.string.event_detail_header_leiter_dissertation),
                text,
            )
        }
        eventDetail.type?.let { text ->
            HeaderAndTextItem(
                stringResource(R.string.event_detail_header_type),
                text,
            )
        }
        eventDetail.organizer?.let { text ->
            HeaderAndTextItem(
                stringResource(R.string.event_detail_header_organizer),
                text,
            )
        }
        eventDetail.serie?.let { text ->
            HeaderAndTextItem(
                stringResource(R.string.event_detail_header_serie),
                text,
            )
        }
        // The contact section keeps the default linkified = false, so taps on its links are
        // recorded as link clicks.
        eventDetail.contact?.let { text ->
            HeaderAndLinkifiedText(
                stringResource(R.string.event_detail_header_contact),
                text,
            )
        }
        // The registration info section sets linkified to true, so handleLink records taps with
        // trackRegistration. Its links take linkColor from LocalAppColors instead of the default
        // urlSpanStyle color.
        eventDetail.moreInformation2?.let { text ->
            HeaderAndLinkifiedText(
                header = stringResource(R.string.event_detail_header_registration_info),
                text = text,
                linkStyle = urlSpanStyle.copy(color = LocalAppColors.current.linkColor),
                linkified = true,
            )
        }
        eventDetail.note?.let { text ->
            HeaderAndTextItem(
                stringResource(R.string.event_detail_header_note),
                text,
            )
        }
    }
}

/**
 * Forwards the tapped location text to showLocation without changing it.
 */
private fun openLink(
    eventDetailCallbacks: EventDetailActions,
    it: String,
) {
    eventDetailCallbacks.showLocation(it)
}

/**
 * Entry point for the screen. ViewStateScaffold reads the Resource, and EventDetail runs only
 * inside its content lambda, which receives the unwrapped ETHEventDetail.
 */
@Composable
fun EventDetailContent(
    collectAsState: State<Resource<ETHEventDetail>>,
    eventDetailCallbacks: EventDetailActions,
) {
    ViewStateScaffold(viewState = collectAsState) { eventDetail ->
        EventDetail(
            eventDetail = eventDetail,
            eventDetailCallbacks = eventDetailCallbacks,
        )
    }
}

/**
 * Shows a header over text whose links can be tapped. Here headerColor colors the header itself,
 * unlike in HeaderAndTextItem.
 */
@Composable
fun HeaderAndLinkifiedText(
    header: String,
    text: String,
    headerColor: Color = textPrimary,
    linkStyle: SpanStyle = urlSpanStyle,
    linkified: Boolean = false,
) {
    Column(
        Modifier.padding(vertical = 12.dp),
    ) {
        Text(
            text = header,
            modifier = Modifier.padding(vertical = 12.dp),
            style = tabSelected,
            color = headerColor,
        )
        // Every link tap is passed to handleLink together with the linkified flag, so the flag
        // alone decides which analytics event is recorded.
        LinkifiedText(
            text = text,
            onLinkClick = { handleLink(linkified, it) },
            linkStyle = linkStyle,
        )
    }
}

/**
 * Picks the analytics event for a tapped link. True records it with trackRegistration and false
 * with trackLinkClick, and both receive the tapped string.
 */
fun handleLink(
    linkified: Boolean,
    it: String,
): Boolean {
    if (linkified) {
        AnalyticsTracker.trackRegistration(it)
    } else {
        AnalyticsTracker.trackLinkClick(it)
    }

    // Returns false to onLinkClick in both branches.
    return false
}

/**
 * Shows a header over body text in a column with 12 dp vertical padding. The header always uses
 * textPrimary, while headerColor, which defaults to textPrimary, colors the body text.
 */
@Composable
fun HeaderAndTextItem(
    header: String,
    text: String,
    headerColor: Color = textPrimary,
) {
    Column(
        Modifier.padding(vertical = 12.dp),
    ) {
        Text(
            text = header,
            modifier = Modifier.padding(vertical = 12.dp),
            style = tabSelected,
            color = textPrimary,
        )
        // The body text uses headerColor, which is why callers that pass textAlert get
        // alert-colored body text under a normally colored header.
        Text(
            text = text,
            color = headerColor,
            style = smallTextRegular,
        )
    }
}
