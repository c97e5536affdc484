package ui.components

/**
 * A link found in a text: its URL and its character range [start, end).
 */
data class LinkInfo(val url: String, val start: Int, val end: Int)
