/*
 * Fixed vocabularies for the analytics tracker. Every enum but ScrollView carries the exact string
 * the collector receives, so a constant's name and its value can differ: ADD_TO_CALENDER sends
 * "Add to Calendar". Click events pair an event name with a label. Screens carry a depth level and
 * pages a display name. Search and settings kinds carry a label, and scroll depths a percentage.
 */
package analytics

/** Click events that [AnalyticsTracker.sendEvent] sends: the collector's event name and the click label. */
enum class AnalyticsEvent(val eventName: String, val clickValue: String) {
    /**
     * Several events share one eventName, such as "click.action" here and for EMAIL, so only
     * clickValue tells them apart at the collector.
     */
    ADD_COMMENT("click.action", "Add Comment"),
    ADD_TO_CALENDER("click.action", "Add to Calendar"),
    CAMPUS_MAP("click.navigation", "Campus Map"),
    CAMPUS_MOBILITY("click.navigation", "Campus Mobility"),
    CAMPUS_REPORT("click.navigation", "Campus Report"),
    EMAIL("click.action", "Email"),
    /**
     * EXTERNAL_OUTBOUND_LINK and REPORT are sent as exits, while INTERNAL_OUTBOUND_LINK is sent as
     * a plain action.
     */
    EXTERNAL_OUTBOUND_LINK("click.exit", "External Link"),
    FILE_DOWNLOAD("click.download", "File Download"),
    FILTER_APPLY("click.action", "Filter Apply"),
    FILTER_RESET("click.action", "Filter Reset"),
    INTERNAL_OUTBOUND_LINK("click.action", "Internal Link"),
    MAP_DOWNLOAD("click.download", "Map Download"),
    MENSA_LIKE_RESTAURANT("click.action", "Like Restaurant"),
    MENSA_UNLIKE_RESTAURANT("click.action", "Unlike Restaurant"),
    NEWSLETTER("click.action", "Newsletter"),
    PHONE("click.action", "Phone"),
    REGISTRATION("click.action", "Registration"),
    REPORT("click.exit", "Report"),
    SCROLL_DEPTH("click.action", "Scroll Depth"),
    SETTINGS_ADJUSTED("click.action", "Settings Adjusted"),
    SHARE("click.action", "Share"),
}

/** Screens reported by [AnalyticsTracker.trackNavigation]: [level] is the navigation depth. */
enum class CampusScreen(val level: String) {
    /**
     * The levels are strings, not numbers. Every screen in this first row is "1", MEALS_LUNCH,
     * MEALS_DINNER and MEALS_INFO are "3", and all the rest are "2".
     */
    HOME("1"), GASTRO("1"), CAMPUS("1"), PEOPLE("1"),
    HOME_NEWS("2"), HOME_EVENTS("2"), HOME_EXHIBITIONS("2"), ABOUT("2"), EMERGENCY("2"),
    GASTRO_ALL("2"), GASTRO_FAVORITES("2"), MEALS_LUNCH("3"), MEALS_DINNER("3"), MEALS_INFO("3"),
    CAMPUS_MAP("2"), CAMPUS_MOBILITY("2"), CAMPUS_REPORT("2"),
}

/** Page names for [AnalyticsTracker.trackPageView]. */
enum class Destination(val value: String) {
    HOME("Home"), NEWS("News"), NEWS_ARTICLE("News Article"), NEWS_CREATE_COMMENT("News Create Comment"),
    NEWS_SETTINGS("News Settings"), EVENTS("Events"), EVENTS_DETAIL("Events Detail"), EVENTS_FILTER("Events Filter"),
    AUSSTELLUNGEN("Ausstellungen"), ABOUT("About"), EMERGENCY("Emergency"), GASTRO("Gastro"),
    GASTRO_FILTER("Gastro Filter"), GASTRO_FAVORITES("Gastro Favorites"), GASTRO_ALL("Gastro All"), MENSA_DETAIL("Mensa Detail"), PEOPLE("People"), PERSON_DETAIL("Person Detail"),
    CAMPUS_MAP_LAYER_SELECTION("Campus Map Layer Selection"), CAMPUS_SETTINGS("Campus Settings"),
}

enum class SearchType(val value: String) { EVENTS("Events"), PEOPLE("People") }

/**
 * Unlike SearchType, this holds a full event name, split by whether results were shown or one was
 * clicked.
 */
enum class InternalSearchType(val eventName: String) {
    QUERY("internal_search_result.display"), CLICK("internal_search_result.click"),
}

enum class SettingsType(val value: String) { MEALS("Meals"), NEWS("News") }

/** Scroll depths, in increasing order: [AnalyticsTracker.trackScrollDepth] compares ordinals. */
enum class ScrollDepth(val value: String) { QUARTER("25"), HALF("50"), THREEQUARTERS("75"), FULL("100") }

/** The scrollable views whose depth is tracked. */
enum class ScrollView {
    /**
     * These constants carry no value, so only their names identify the view.
     */
    NEWS_OVERVIEW, NEWS_DETAIL, EVENT_OVERVIEW_VERANSTALUNGEN, EVENT_OVERVIEW_AUSSTELLUNGEN,
}
