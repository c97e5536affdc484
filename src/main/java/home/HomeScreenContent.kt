/*
 * Builds the home screen in Jetpack Compose: a header row with logo, emergency, about and settings
 * buttons sits above a Scaffold whose tab row, floating filter button and body all switch on
 * tabIndex. The news, events and ausstellungen lists each arrive as State holding a Resource, and
 * ViewStateScaffold turns each into a plain list for the list composables. Every user action goes
 * out through HomeScreenListener, so the only state remembered here is each lazy list's position
 * and the scroll fraction derived from it. Before a tab's body is drawn, its ScrollView is
 * registered with AnalyticsTracker, and its list then reports scroll depth for that view.
 */
package home

import analytics.AnalyticsTracker
import analytics.ScrollView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import ch.ethz.ethz.R
import ch.ethz.ethz.net.models.ETHEvent
import app.ui.formatDateDotted
import ch.ethz.ethz.net.models.ETHNews
import coil.compose.AsyncImage
import resource.Resource
import search.SearchBar
import ui.components.AlignIconInTheCenterOfFirstLineOfText
import ui.components.EmptyOrNoResultContent
import ui.components.EthFloatingActionButton
import ui.components.EthScrollableTabRow
import ui.components.ToolbarActionButton
import ui.components.ViewStateScaffold
import ui.theme.LocalTabBrandColor
import ui.theme.labelTextMedium
import ui.theme.labelTextRegular
import ui.theme.mediumTitle
import ui.theme.smallTextRegular
import ui.theme.surfacePrimary
import ui.theme.textAlert
import ui.theme.textInvertPrimary
import ui.theme.textRegular

/**
 * Entry point that hands every State and the listener to TabsContent unchanged. The arguments stay
 * as State objects rather than plain values, so each `.value` is read further down, inside the
 * composables that use it.
 */
@Composable
fun HomeScreenContent(
    news: State<Resource<List<ETHNews>>>,
    events: State<Resource<List<ETHEvent>>>,
    ausstellungen: State<Resource<List<ETHEvent>>>,
    tabIndex: State<Int>,
    eventSearchTerm: State<String>,
    ausstellungenSearchTerm: State<String>,
    homeScreenCallbacks: HomeScreenListener,
    isNewsFilterActive: State<Boolean>,
    isEventFilterActive: State<Boolean>,
    isAusstellungenFilterActive: State<Boolean>,
) {
    TabsContent(
        news = news,
        events = events,
        ausstellungen = ausstellungen,
        tabIndex = tabIndex,
        eventSearchTerm = eventSearchTerm,
        ausstellungenSearchTerm = ausstellungenSearchTerm,
        isNewsFilterActive = isNewsFilterActive,
        isEventFilterActive = isEventFilterActive,
        isAusstellungenFilterActive = isAusstellungenFilterActive,
        homeScreenCallbacks = homeScreenCallbacks,
    )
}

/**
 * Shows a drawable next to text with the icon centred on the first text line. isTinted only
 * changes the text colour to the current tab brand colour and leaves the icon untouched.
 */
@Composable
fun IconText(iconRes: Int, text: String, isTinted: Boolean = false, contentDescription: String) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A copy of textRegular is made only when tinting, so untinted rows share the theme style
        // as it is.
        val textStyle =
            if (isTinted) {
                textRegular.copy(color = LocalTabBrandColor.current.regular)
            } else {
                textRegular
            }
        AlignIconInTheCenterOfFirstLineOfText(
            text,
            iconRes,
            contentDescription,
            style = textStyle,
        )
    }
}

/**
 * Scrollable news list. On each recomposition it reports a scroll fraction for NEWS_OVERVIEW,
 * taken as the first visible index over the list size. Example: index 5 of 20 items gives 0.25
 * before roundToQuarter.
 */
@Composable
fun NewsContent(
    news: List<ETHNews>,
    onNewsItemClicked: (Int) -> Unit,
) {
    val listState = rememberLazyListState()
    // Keyed on news.size so the derived state is rebuilt when the list length changes.
    // derivedStateOf recomputes only when firstVisibleItemIndex changes.
    val scrollFraction =
        remember(news.size) {
            derivedStateOf {
                // coerceAtLeast(1) keeps an empty list from dividing by zero: with zero items the
                // fraction is 0 divided by 1, which is 0.
                AnalyticsTracker.roundToQuarter(listState.firstVisibleItemIndex.toFloat() / news.size.coerceAtLeast(1))
            }
        }
    AnalyticsTracker.trackScrollDepth(ScrollView.NEWS_OVERVIEW, scrollFraction.value)

    LazyColumn(
        state = listState,
        contentPadding = PaddingValues(top = 32.dp),
    ) {
        items(news) { newsItem ->
            NewsItem(
                newsItem = newsItem,
                onNewsItemClicked = onNewsItemClicked,
            )
        }

        // Trailing 80dp spacer lets the last item scroll up past the floating filter button.
        item {
            Spacer(modifier = Modifier.height(80.dp))
        }
    }
}

/**
 * One clickable news card that passes newsId to the callback. The picture, category, title and
 * date are each skipped when null, while the comment icon and count are always shown.
 */
@Composable
fun NewsItem(
    newsItem: ETHNews,
    onNewsItemClicked: (Int) -> Unit,
) {
    Column(
        modifier =
            Modifier
                .padding(horizontal = 32.dp)
                .clickable {
                    onNewsItemClicked(newsItem.newsId)
                },
    ) {
        // Box stacks its children, so the category label is drawn over the picture.
        Box(modifier = Modifier.fillMaxWidth()) {
            // The 13dp bottom padding puts empty space under the image, which the bottom-start
            // category label reaches into, so the label overlaps the picture's lower edge.
            newsItem.bigPicture?.let { url ->
                AsyncImage(
                    model = url,
                    contentDescription = null,
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .align(Alignment.TopCenter)
                            .padding(bottom = 13.dp)
                            .width(350.dp)
                            .aspectRatio(16 / 9f),
                    contentScale = ContentScale.Fit,
                )
            }
            // The surfacePrimary background and the top/end padding make the label cut into the
            // image corner. Without a picture, only the label is shown.
            newsItem.category?.name?.let { category ->
                    Box(
                        modifier =
                            Modifier
                                .background(surfacePrimary)
                                .padding(top = 8.dp, end = 8.dp)
                                .align(Alignment.BottomStart),
                    ) {
                        Text(
                            text = category.uppercase(),
                            modifier = Modifier.align(Alignment.BottomStart),
                            style = labelTextRegular,
                        )
                    }
                }
        }
        newsItem.title?.let {
            Text(text = it, modifier = Modifier.padding(top = 12.dp), style = mediumTitle)
        }
        Row(
            modifier = Modifier.padding(top = 4.dp),
            verticalAlignment = Alignment.Bottom,
        ) {
            newsItem.published?.let {
                Text(text = it.formatDateDotted(), style = smallTextRegular)
            }
            Spacer(modifier = Modifier.width(8.dp))
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_comment_small),
                contentDescription = null,
                modifier = Modifier.padding(bottom = 2.dp),
                tint = LocalTabBrandColor.current.regular,
            )
            Spacer(modifier = Modifier.width(2.dp))
            // commentCount is shown as a plain number, so a count of 0 reads "0".
            Text(text = newsItem.commentCount.toString(), style = smallTextRegular)
            // The weighted spacer takes up the rest of the row's width, keeping date and comments
            // at the start.
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}

/**
 * Lays out the header and the tabbed Scaffold. tabIndex decides which filter state the floating
 * button shows, which index onFilterClick receives, and which body is composed.
 */
@Composable
fun TabsContent(
    news: State<Resource<List<ETHNews>>>,
    events: State<Resource<List<ETHEvent>>>,
    ausstellungen: State<Resource<List<ETHEvent>>>,
    tabIndex: State<Int>,
    eventSearchTerm: State<String>,
    ausstellungenSearchTerm: State<String>,
    isNewsFilterActive: State<Boolean>,
    isEventFilterActive: State<Boolean>,
    isAusstellungenFilterActive: State<Boolean>,
    homeScreenCallbacks: HomeScreenListener,
) {
    // Tab titles in display order. EthScrollableTabRow gets them with tabIndex, so position 0 is
    // news, 1 events and 2 ausstellungen, matching the when branches below.
    val tabs = listOf(stringResource(2131821120), stringResource(2131821116), stringResource(2131821114))

    Column(modifier = Modifier.statusBarsPadding()) {
        // The whole header row carries this description for accessibility, and the logo image sets
        // contentDescription to null so it is not read out separately.
        val headerDescription = stringResource(2131820593)
        Row(
            modifier =
                Modifier
                    .padding(horizontal = 32.dp, vertical = 20.dp)
                    .align(Alignment.CenterHorizontally)
                    .semantics { contentDescription = headerDescription },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(painter = painterResource(2131165467), contentDescription = null)

            // The weighted spacer pushes the three action buttons to the end of the row, after the
            // logo.
            Spacer(modifier = Modifier.weight(1f))

            EmergencyButton(
                onClick = { homeScreenCallbacks.onEmergencyClick() },
            )

            Spacer(modifier = Modifier.width(10.dp))

            ToolbarActionButton(2131165393, 2131820638, Modifier) {
                homeScreenCallbacks.onAboutClick()
            }

            Spacer(modifier = Modifier.width(10.dp))

            ToolbarActionButton(R.drawable.ic_settings, R.string.settings_title, Modifier) {
                homeScreenCallbacks.onSettingsClick()
            }
        }

        // Zero contentWindowInsets stop the Scaffold from adding status-bar padding, because the
        // enclosing Column already applies statusBarsPadding.
        Scaffold(
            contentWindowInsets = WindowInsets(0, 0, 0, 0),
            containerColor = surfacePrimary,
            floatingActionButton = {
                val filterState =
                    when (tabIndex.value) {
                        // Index 0 uses the news filter and 1 the event filter. Every other index,
                        // not only 2, falls through to the ausstellungen filter.
                        0 -> isNewsFilterActive
                        1 -> isEventFilterActive
                        else -> isAusstellungenFilterActive
                    }
                EthFloatingActionButton(
                    filterState,
                    onFilterClicked = { homeScreenCallbacks.onFilterClick(tabIndex.value) },
                ) {
                    // An active filter shows in the brand colour.
                    Icon(
                        painter = painterResource(R.drawable.ic_filter),
                        contentDescription = stringResource(R.string.filter_menu_desc),
                        tint = if (filterState.value) LocalTabBrandColor.current.regular else textInvertPrimary,
                    )
                }
            },
            topBar = {
                EthScrollableTabRow(tabIndex, tabs, homeScreenCallbacks::onTabSelected, 12.dp)
            },
        ) { paddingValues ->
            Box(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .padding(paddingValues)
                        .background(surfacePrimary),
            ) {
                // Only 0, 1 and 2 produce content; any other tabIndex leaves the Box empty. Each
                // branch registers its ScrollView before composing the list that calls
                // trackScrollDepth for that view.
                when (tabIndex.value) {
                    0 -> {
                        AnalyticsTracker.registerScrollView(ScrollView.NEWS_OVERVIEW)
                        // ViewStateScaffold gets the whole Resource state and passes a plain list
                        // to the lambda; news clicks go to onNewsClick with the item's id.
                        ViewStateScaffold(news) { newsList ->
                            NewsContent(newsList, homeScreenCallbacks::onNewsClick)
                        }
                    }

                    1 -> {
                        AnalyticsTracker.registerScrollView(ScrollView.EVENT_OVERVIEW_VERANSTALUNGEN)
                        Column {
                            // The search field shows eventSearchTerm and sends every edit to the
                            // listener. The field itself holds no text state, so the typed value
                            // only appears once the listener updates eventSearchTerm.
                            SearchBar(
                                value = eventSearchTerm.value,
                                modifier = Modifier.padding(vertical = 10.dp),
                                onValueChange = homeScreenCallbacks::onEventsSearchTermChange,
                            )

                            // isAusstellung is false here, so scroll depth is reported under
                            // EVENT_OVERVIEW_VERANSTALUNGEN, the view registered above.
                            ViewStateScaffold(events) { eventList ->
                                EventsOrAusstellungsContent(
                                    list = eventList,
                                    onItemClicked = homeScreenCallbacks::onEventClick,
                                    isAusstellung = false,
                                )
                            }
                        }
                    }

                    2 -> {
                        AnalyticsTracker.registerScrollView(ScrollView.EVENT_OVERVIEW_AUSSTELLUNGEN)
                        Column {
                            // Works like the events branch, but with the ausstellungen search
                            // term, callbacks and data.
                            SearchBar(
                                value = ausstellungenSearchTerm.value,
                                modifier = Modifier.padding(vertical = 10.dp),
                                onValueChange = homeScreenCallbacks::onExhibitionsSearchTermChange,
                            )

                            // isAusstellung true sends scroll depth to
                            // EVENT_OVERVIEW_AUSSTELLUNGEN, matching the registration in this
                            // branch.
                            ViewStateScaffold(ausstellungen) { ausstellungenList ->
                                EventsOrAusstellungsContent(
                                    list = ausstellungenList,
                                    onItemClicked = homeScreenCallbacks::onExhibitionClick,
                                    isAusstellung = true,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Round warning button in the alert colour for the header. All three elevations are 0dp, so it
 * stays flat when idle, pressed or focused.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun EmergencyButton(onClick: () -> Unit) {
    val emergencyDescription = stringResource(2131820723)
    // Turning off minimum interactive size enforcement lets Material3 keep the 42dp height instead
    // of growing the button to the minimum touch-target size.
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        FloatingActionButton(
            onClick = onClick,
            modifier =
                Modifier
                    .height(42.dp)
                    .semantics { contentDescription = emergencyDescription },
            containerColor = textAlert,
            shape = CircleShape,
            elevation =
                FloatingActionButtonDefaults.elevation(
                    defaultElevation = 0.dp,
                    pressedElevation = 0.dp,
                    focusedElevation = 0.dp,
                ),
        ) {
            // The icon has no description of its own; the button's semantics modifier supplies the
            // accessible label.
            Icon(imageVector = Icons.Default.Warning, contentDescription = null)
        }
    }
}

/**
 * Shared list for events and ausstellungen. It shows a no-results message for an empty list;
 * otherwise it reports scroll depth under the view chosen by isAusstellung and lists the items
 * with their positions.
 */
@Composable
private fun EventsOrAusstellungsContent(
    list: List<ETHEvent>,
    onItemClicked: (Int, Int) -> Unit,
    isAusstellung: Boolean = false,
) {
    val listState = rememberLazyListState()
    // The controller can be null, hence the safe call when hiding.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Hide the keyboard while the list is being scrolled
    if (listState.isScrollInProgress) {
        keyboardController?.hide()
    }
    if (list.isEmpty()) {
        // The empty-list check comes first, so the scroll fraction below never divides by zero.
        EmptyOrNoResultContent(stringResource(R.string.events_no_results)) {}
    } else {
        val scrollFraction =
            remember(list.size) {
                derivedStateOf {
                    // Three items are added to the first visible index before dividing. Example:
                    // first visible index 5 in a list of 20 gives 8 / 20 = 0.4 before
                    // roundToQuarter.
                    AnalyticsTracker.roundToQuarter((listState.firstVisibleItemIndex + 3).toFloat() / list.size)
                }
            }
        AnalyticsTracker.trackScrollDepth(
            if (isAusstellung) {
                ScrollView.EVENT_OVERVIEW_AUSSTELLUNGEN
            } else {
                ScrollView
                    .EVENT_OVERVIEW_VERANSTALUNGEN
            },
            scrollFraction.value,
        )

        LazyColumn(
            state = listState,
            contentPadding = PaddingValues(top = 22.dp),
        ) {
            // itemsIndexed provides each item's list position, which is passed on to the click
            // callback.
            itemsIndexed(list) { index, event ->
                EventOrAusstellungsItem(
                    event = event,
                    index = index,
                    onItemClicked = onItemClicked,
                )
            }

            // Same 80dp bottom spacer as the news list, keeping the last item reachable above the
            // floating button.
            item {
                Spacer(modifier = Modifier.height(80.dp))
            }
        }
    }
}

/**
 * One clickable event or ausstellung card that calls onItemClicked with eventId and the list
 * index. Each optional field is skipped when null, but both 12dp spacers are always drawn.
 */
@Composable
fun EventOrAusstellungsItem(
    event: ETHEvent,
    index: Int,
    onItemClicked: (Int, Int) -> Unit,
) {
    Column(
        modifier =
            Modifier
                .padding(horizontal = 32.dp)
                .clickable { onItemClicked(event.eventId, index) },
    ) {
        event.headerImageUrl?.let {
            // The header image is shown only when its URL is non-null.
            AsyncImage(
                model = it,
                contentDescription = null,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(bottom = 24.dp),
                contentScale = ContentScale.Fit,
            )
        }
        // The category is uppercased and drawn in the current tab's brand colour on the surface
        // colour.
        event.category?.name?.let {
            Text(
                text = it.uppercase(),
                style = labelTextMedium,
                color = LocalTabBrandColor.current.regular,
                modifier = Modifier.background(surfacePrimary),
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
        event.title?.let {
            Text(text = it, style = mediumTitle)
        }
        Spacer(modifier = Modifier.height(12.dp))
        // Only the date row is tinted. Time, location, speaker and status use IconText's default
        // untinted text.
        event.date?.let {
            IconText(
                iconRes = R.drawable.ic_calendar,
                text = it,
                isTinted = true,
                contentDescription = stringResource(2131820604),
            )
        }
        event.time?.let { time ->
            IconText(
                iconRes = R.drawable.ic_clock,
                text = time,
                contentDescription = stringResource(2131820633),
            )
        }
        event.location?.let {
            IconText(
                iconRes = R.drawable.ic_pin_small,
                text = it,
                contentDescription = stringResource(2131820626),
            )
        }
        event.speaker?.let {
            IconText(
                iconRes = R.drawable.ic_person_small,
                text = it,
                contentDescription = stringResource(2131820627),
            )
        }
        // The status row comes last and shares the info icon layout of the rows above it.
        event.status?.let {
            IconText(
                iconRes = R.drawable.ic_info,
                text = it,
                contentDescription = stringResource(2131820601),
            )
        }
    }
}
