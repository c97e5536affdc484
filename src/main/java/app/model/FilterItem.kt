package app.model

/**
 * One checkable entry of a filter list.
 */
data class FilterItem(val id: Int, val name: String, val checked: Boolean)
