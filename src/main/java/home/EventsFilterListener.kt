/*
 * Callbacks for toggling a location and changing either date bound.
 */
package home

interface EventsFilterListener {
    fun onLocationToggled(locationId: String, enabled: Boolean)
    fun onStartDateChanged(date: Long?)
    fun onEndDateChanged(date: Long?)
}
