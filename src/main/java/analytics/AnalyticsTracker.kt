/*
 * Collects app analytics in one process-wide object. It remembers the current page and its three
 * chapter levels from trackPageView, and sendEvent attaches them, along with the language, to each
 * click event. The link, scroll, share, settings and registration helpers build event-specific
 * properties and pass them to sendEvent, while search and navigation events go straight to the
 * client. init must run before anything is sent, and clicks that arrive before the first page view
 * are queued and replayed once a page is known.
 */
package analytics

import android.content.Context
import ch.ethz.ethz.R
import ch.ethz.ethz.net.models.ETHNewsDetail
import app.telemetry.AnalyticsClient
import app.telemetry.Configuration
import app.telemetry.model.Event
import app.telemetry.model.EventProperty
import app.telemetry.model.PropertyName
import kotlin.math.roundToInt

object AnalyticsTracker {
    /**
     * Assigned only in init. The send paths read it, so init must come first or Kotlin throws for
     * an uninitialized lateinit property.
     */
    private lateinit var pianoAnalytics: AnalyticsClient
    /**
     * Current page, null until the first trackPageView. While it is null, sendEvent queues clicks
     * and trackNavigation drops its event.
     */
    private var pageName: String? = null
    private var pageChapter1: String? = null
    private var pageChapter2: String? = null
    private var pageChapter3: String? = null
    /**
     * Deepest scroll level already reported for each view. Null means nothing reported yet, and
     * registerScrollView resets a view to null so it can report again.
     */
    private val scrollViewDepths = mutableMapOf<ScrollView, ScrollDepth?>()

    // Clicks tracked before the first page view; sent once a page is known.
    private val pendingClicks = mutableListOf<Pair<AnalyticsEvent, Map<String, String?>>>()
    /**
     * Download extensions matched against the end of a link in trackLinkClick; the first match in
     * this order wins.
     */
    private val fileExtensions = listOf(
        ".pdf", ".csv", ".xls", ".xlsx", ".doc", ".docx",
        ".ppt", ".pptx", ".zip"
    )
    /**
     * Fallback value until init reads the locale resource or setLanguage replaces it.
     */
    private var language = "de"

    fun init(context: Context) {
        language = context.getString(R.string.current_locale)
        val pianoAnalyticsSite = Configuration.Builder("logc412.xiti.com", 0).build()
        pianoAnalytics = AnalyticsClient.getInstance(context, pianoAnalyticsSite)
    }

    /**
     * Shared article properties for newsletter, scroll and share events; the numeric id is sent as
     * text.
     */
    private fun buildArticleParams(newsDetail: ETHNewsDetail) = mapOf(
        "article_id" to newsDetail.newsId.toString(),
        "article_title" to newsDetail.title
    )

    fun registerScrollView(scrollViews: ScrollView) {
        scrollViewDepths[scrollViews] = null
    }

    /**
     * Null values in map become empty strings. The caller's properties come first, followed by the
     * click name, the language and whichever page levels are set.
     */
    fun sendEvent(
        click: AnalyticsEvent, map: Map<String, String?> = emptyMap()
    ) {
        // An event sent now would lack page context, so it is held until trackPageView replays it.
        if (pageName == null) {
            pendingClicks.add(click to map)
            return
        }
        val eventData = map.map { entry ->
            EventProperty(PropertyName(entry.key), entry.value ?: "")
        } + buildList<EventProperty> {
            add(EventProperty(PropertyName("click"), click.clickValue))
            add(EventProperty(PropertyName("language"), language))
            pageName?.let {
                add(EventProperty(PropertyName("page"), it))
            }
            pageChapter1?.let {
                add(EventProperty(PropertyName("page_chapter1"), it))
            }
            pageChapter2?.let {
                add(EventProperty(PropertyName("page_chapter2"), it))
            }
            pageChapter3?.let {
                add(EventProperty(PropertyName("page_chapter3"), it))
            }
        }
        pianoAnalytics.sendEvents(
            Event.Builder(click.eventName).properties(eventData).build()
        )
    }

    fun trackLinkClick(
        link: String,
        newsDetail: ETHNewsDetail? = null
    ) {
        // Only this stripped form is compared with the newsletter pages; the later checks use the
        // link as given.
        val sanitizedLink = link.replace("www.", "")
        // A newsletter event needs an article. Without newsDetail, these pages fall through to the
        // generic link handling below.
        if (newsDetail != null && (
                    sanitizedLink == "https://university.example/de/news-und-veranstaltungen/news/newsletter.html"
                            || sanitizedLink == "https://university.example/staffnet/de/news-und-veranstaltungen/intern-aktuell/newsletter.html"
                            || sanitizedLink == "https://university.example/en/news-and-events/news/newsletters-and-subscription.html"
                            || sanitizedLink == "https://university.example/staffnet/en/news-and-events/internal-news/newsletter.html"
                    )
        ) {
            sendEvent(AnalyticsEvent.NEWSLETTER, buildArticleParams(newsDetail))
            return
        }
        val extension = fileExtensions.find { link.endsWith(it) }
        if (extension != null) {
            // The file name is the text between the last slash and the extension: a link ending in
            // /docs/report.pdf gives file_type .pdf and file_name report.
            sendEvent(
                AnalyticsEvent.FILE_DOWNLOAD, mapOf(
                    "file_type" to extension,
                    "file_name" to link.substring(
                        link.lastIndexOf('/') + 1, link.length - extension.length
                    )
                )
            )
        } else if (link.startsWith("mailto:")) {
            // The regex removes every occurrence of the prefix, leaving only the address.
            sendEvent(
                AnalyticsEvent.EMAIL,
                mapOf("email_address" to "mailto:".toRegex().replace(link, ""))
            )
        } else if (link.startsWith("tel:")) {
            sendEvent(
                AnalyticsEvent.PHONE, mapOf("phone_number" to "tel:".toRegex().replace(link, ""))
            )
        } else {
            val data = mapOf("click_url" to link)
            // Any link containing this domain text anywhere, including a path or query, counts as
            // internal.
            if (link.contains("university.example")) {
                sendEvent(AnalyticsEvent.INTERNAL_OUTBOUND_LINK, data)
            } else {
                sendEvent(AnalyticsEvent.EXTERNAL_OUTBOUND_LINK, data)
            }
        }
    }

    fun trackNavigation(navigation: CampusScreen) {
        // Unlike sendEvent, this does not queue: with no page set, the navigation event is
        // dropped.
        val page = pageName ?: return
        // Built by hand rather than through sendEvent because it uses its own event name and adds
        // the navigation name and level.
        val eventData = buildList<EventProperty> {
            add(EventProperty(PropertyName("click"), "Navigation"))
            add(EventProperty(PropertyName("language"), language))
            pageChapter1?.let {
                add(EventProperty(PropertyName("page_chapter1"), it))
            }
            pageChapter2?.let {
                add(EventProperty(PropertyName("page_chapter2"), it))
            }
            pageChapter3?.let {
                add(EventProperty(PropertyName("page_chapter3"), it))
            }
            add(EventProperty(PropertyName("page"), page))
            add(EventProperty(PropertyName("navigation_name"), navigation.name))
            add(EventProperty(PropertyName("navigation_level"), navigation.level))
        }
        pianoAnalytics.sendEvents(
            Event.Builder("click.navigation").properties(eventData).build()
        )
    }

    /**
     * A null url is sent as an empty click_url by sendEvent.
     */
    fun trackRegistration(url: String?) =
        sendEvent(AnalyticsEvent.REGISTRATION, mapOf("click_url" to url))

    fun trackScrollDepth(
        scrollView: ScrollView,
        scrollPercentage: Float,
        newsDetail: ETHNewsDetail? = null
    ) {
        // A value of 0.6 gives HALF, 0.2 returns without sending, and anything at or above 1 gives
        // FULL.
        val depth = when {
            scrollPercentage >= 1f -> ScrollDepth.FULL
            scrollPercentage >= 0.75 -> ScrollDepth.THREEQUARTERS
            scrollPercentage >= 0.5 -> ScrollDepth.HALF
            scrollPercentage >= 0.25 -> ScrollDepth.QUARTER
            else -> return
        }
        val newsParams = newsDetail?.let { buildArticleParams(it) } ?: emptyMap()
        // An unregistered view also reads null here, so it reports too. Otherwise only a level
        // deeper than the stored one, compared by enum ordinal, is sent, so each level fires at
        // most once per registration.
        if (scrollViewDepths[scrollView] == null || depth.ordinal > scrollViewDepths[scrollView]!!.ordinal) {
            sendEvent(
                AnalyticsEvent.SCROLL_DEPTH, mapOf("scroll_depth" to depth.value) + newsParams
            )
            // Stored after sending, so the next call needs a strictly higher level.
            scrollViewDepths[scrollView] = depth
        }
    }

    private fun sendSearchEvent(
        internalSearch: InternalSearchType,
        searchType: SearchType,
        searchQuery: String?,
        data: Map<String, Int>
    ) {
        // Integer properties from data come first; the result page is always reported as 1.
        val eventData = data.map { entry ->
            EventProperty(PropertyName(entry.key), entry.value)
        } + listOf(
            EventProperty(PropertyName("ise_keyword"), searchQuery ?: ""),
            EventProperty(PropertyName("ise_page"), "1"),
            EventProperty(PropertyName("search_type"), searchType.value),
            EventProperty(PropertyName("language"), language)
        )
        pianoAnalytics.sendEvents(
            Event.Builder(internalSearch.eventName).properties(*eventData.toTypedArray()).build()
        )
    }

    fun trackSearchClick(searchType: SearchType, index: Int, searchQuery: String?) {
        // index is zero-based, so the first result is reported as rank 1.
        sendSearchEvent(
            InternalSearchType.CLICK,
            searchType,
            searchQuery,
            mapOf("ise_click_rank" to index + 1)
        )
    }

    fun trackSearchQuery(searchType: SearchType, searchQuery: String?) {
        // No extra data, so only the keyword, page, search type and language are sent.
        sendSearchEvent(InternalSearchType.QUERY, searchType, searchQuery, mapOf())
    }

    fun trackSettingsChange(settingsType: SettingsType) {
        sendEvent(
            AnalyticsEvent.SETTINGS_ADJUSTED,
            mapOf("settings_type" to settingsType.value)
        )
    }

    /**
     * The share type is always reported as Link.
     */
    fun trackShare(newsDetail: ETHNewsDetail) {
        sendEvent(
            AnalyticsEvent.SHARE,
            buildArticleParams(newsDetail)
                    + mapOf("share_type" to "Link")
        )
    }

    fun trackPageView(
        pageName: String,
        bottomTabType: String = pageName,
        topTabType: String? = null,
        contentTitle: String? = null
    ) {
        // The page fields are set before the queue is flushed, so queued clicks carry this new
        // page's context.
        this.pageName = pageName
        pageChapter1 = bottomTabType
        pageChapter2 = topTabType
        pageChapter3 = contentTitle
        // Replayed clicks are sent before this page's own display event.
        pendingClicks.forEach { (click, map) ->
            sendEvent(click, map)
        }
        // Cleared after the loop. The replay cannot re-queue anything because pageName is now
        // non-null.
        pendingClicks.clear()
        // listOfNotNull drops absent second and third levels. The first level is always present
        // because bottomTabType defaults to pageName.
        val eventData = listOfNotNull(
            EventProperty(PropertyName("page"), pageName),
            EventProperty(PropertyName("page_chapter1"), bottomTabType),
            EventProperty(PropertyName("language"), language),
            topTabType?.let { EventProperty(PropertyName("page_chapter2"), it) },
            contentTitle?.let {
                EventProperty(PropertyName("page_chapter3"), it)
            }
        )
        pianoAnalytics.sendEvents(Event.Builder("page.display").properties(eventData).build())
    }

    fun setLanguage(currentLocale: String) {
        language = currentLocale
    }

    // Rounds to the nearest quarter; NaN and infinite values give 0.
    fun roundToQuarter(value: Float): Float =
        if (value.isFinite()) (value * 4).roundToInt() / 4f else 0f
}
