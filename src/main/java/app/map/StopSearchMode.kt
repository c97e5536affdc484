package app.map

/** Which route stop a picked search result fills. */
enum class StopSearchMode { DEPARTURE, DESTINATION }
