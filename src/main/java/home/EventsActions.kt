/*
 * Callbacks the events screen sends for refresh, search, category, location and favorite toggles,
 * clicks, reordering and clearing filters.
 */
package home

interface EventsActions {
    fun onRefresh()
    fun onSearchChanged(searchTerm: String)
    fun onSearchSubmitted(searchTerm: String?)
    fun onCategoryToggled(index: Int)
    fun onLocationDragged(id: Int, index: Int)
    fun onEventClicked(id: Int)
    fun onFavoriteToggled(index: Int)
    fun onClearFilters()
    fun onEventMoved(id: Int, index: Int)
}
