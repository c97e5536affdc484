package home

/**
 * Actions of the HOME screen. The click callbacks pass an id; the ones with an index also pass the
 * item's position in its list.
 */
interface HomeScreenListener {
    fun onTabSelected(index: Int)
    fun onNewsClick(id: Int)
    fun onEventsSearchTermChange(searchTerm: String)
    fun onFilterClick(index: Int)
    fun onExhibitionClick(id: Int, index: Int)
    fun onAboutClick()
    fun onExhibitionsSearchTermChange(searchTerm: String)
    fun onEventClick(id: Int, index: Int)
    fun onEmergencyClick()
    fun onSettingsClick()
}
