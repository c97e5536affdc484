/*
 * Provides the exhibition list and its filters to the UI by combining repository flows with a
 * local search term, a date range and selected location ids. Each setter updates its local state
 * and writes the matching repository property, such as the search query, the ISO start or end date
 * or the comma-joined location ids. It then recomputes whether any filter is active and sends an
 * analytics event. The two date setters call each other so that a set start date never lies after
 * a set end date.
 */
package home

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import analytics.SearchType
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.settings.AppPreferences
import app.ui.formatDateIso
import database.NetworkingServiceController
import filters.LocationState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import resource.Resource

class AusstellungsViewModel(application: Application) : AndroidViewModel(application) {

    private val preferences = AppPreferences(application)
    private val repository = NetworkingServiceController.getService(application.applicationContext)

    private val searchTermState = MutableStateFlow("")
    val searchTermFlow = searchTermState.asStateFlow()

    private val allEventsState = repository.ausstellungen
    private val eventSourceState = repository.eventsSearchResults

    /**
     * A non-empty search term switches the list to the search results, keeping only items whose
     * category is an exhibition. Loading and Error pass through unchanged. An empty term shows the
     * full exhibition list instead.
     */
    val ausstellungen =
        combine(allEventsState, eventSourceState, searchTermFlow) { events, eventsSearch, term ->
            if (term.isNotEmpty()) {
                when (eventsSearch) {
                    is Resource.Loading -> eventsSearch
                    is Resource.Error -> eventsSearch
                    is Resource.Success -> Resource.Success(eventsSearch.data.filter { it.category?.isExhibition == true })
                }
            } else {
                events
            }
        }


    /**
     * Filled only by toggleLocation, which reads it back from preferences, so it stays empty until
     * the first toggle.
     */
    private val selectedLocationIds = MutableStateFlow<List<String>>(emptyList())
    private val filterResponseState = repository.filter

    /**
     * Pairs each loaded location with whether its id is currently selected, so the UI can render
     * checkboxes.
     */
    val locations =
        combine(filterResponseState, selectedLocationIds) { response, selected ->
            when (response) {
                is Resource.Loading -> response
                is Resource.Error -> response
                is Resource.Success ->
                    Resource.Success(response.data.locations.map { location ->
                        LocationState(location, selected.contains(location.id))
                    })
            }
        }

    /**
     * 0L stands for no date chosen, both here and in every check below.
     */
    val dateFromState = MutableStateFlow(0L)
    val dateToState = MutableStateFlow(0L)
    private val filtersActiveState = MutableStateFlow(false)



    val filtersActiveFlow = filtersActiveState.asStateFlow()

    /**
     * For example, from=0, to=0 and no locations gives false and sends FILTER_RESET. Setting any
     * one of them gives true and sends FILTER_APPLY.
     */
    fun updateFiltersActive() {
        filtersActiveState.value =
            dateFromState.value != 0L || dateToState.value != 0L || selectedLocationIds.value.isNotEmpty()
        AnalyticsTracker.sendEvent(
            if (filtersActiveFlow.value)
                AnalyticsEvent.FILTER_APPLY
            else AnalyticsEvent.FILTER_RESET
        )
    }

    fun setSearchTerm(searchTerm: String) {
        repository.eventSearchQuery = searchTerm
        searchTermState.value = searchTerm
        AnalyticsTracker.trackSearchQuery(SearchType.EVENTS, searchTerm)
    }

    fun setDateFrom(date: Long?) {
        dateFromState.value = date ?: 0L
        // For example, to=100 and from set to 200 calls setDateTo(200), so both become 200. The
        // inner call also writes the repository and runs updateFiltersActive, so the event is sent
        // twice.
        if (dateToState.value != 0L && dateFromState.value > dateToState.value) {
            // this date is more recent than the dateTo one, move it
            setDateTo(date)
        }
        // A cleared date reaches the repository as an empty string, not as a formatted 0L.
        repository.exhibitionStartDate = dateFromState.value.takeIf { it != 0L }?.formatDateIso() ?: ""
        updateFiltersActive()
    }

    fun setDateTo(date: Long?) {
        dateToState.value = date ?: 0L
        // Mirrors setDateFrom. With from=200 and to set to 100, from is moved down to 100, and the
        // recursion stops because from is no longer after to.
        if (dateFromState.value != 0L && dateFromState.value > dateToState.value) {
            // this date is earlier than the dateFrom one, move it
            setDateFrom(date)
        }
        repository.exhibitionEndDate = dateToState.value.takeIf { it != 0L }?.formatDateIso() ?: ""
        updateFiltersActive()
    }

    /**
     * Preferences hold the selection. The list is re-read after writing, and the repository gets
     * the ids joined, for example ["a","b"] becomes "a,b".
     */
    fun toggleLocation(locationId: String, enabled: Boolean) {
        preferences.setExhibitionLocationSelected(locationId, enabled)
        selectedLocationIds.value = preferences.getSelectedExhibitionLocations()
        repository.exhibitionLocationIds = selectedLocationIds.value.joinToString(",")
        updateFiltersActive()
    }


}
