/*
 * Holds the event list's search and filter state, pushes each change into the networking service's
 * query properties, and exposes flows for the UI to collect. The service's events, search results
 * and filter response are combined with local state: locations gain a selected flag, and a
 * non-empty search term switches the list to search results. Each date or location setter
 * recomputes whether filters are active and reports that to analytics.
 */
package home

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import analytics.SearchType
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.settings.AppPreferences
import app.ui.formatDateIso
import ch.ethz.ethz.net.models.ETHEvent
import ch.ethz.ethz.net.models.FilterResponse
import database.NetworkingServiceController
import filters.LocationState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import resource.Resource
import resource.ResourceFlow

class EventsViewModel(
    application: Application
) : AndroidViewModel(application) {

    private val filterPrefs: AppPreferences = AppPreferences(application)
    /**
     * Setters below write query strings into this service, and its flows feed the combined
     * outputs.
     */
    private val eventRepository = NetworkingServiceController.getService(application.applicationContext)

    // Search term state
    private val _searchTerm = MutableStateFlow("")
    val searchTermState: StateFlow<String> = _searchTerm.asStateFlow()

    // Location filter state
    private val selectedLocationIds = MutableStateFlow<List<String>>(listOf())
    val filterResponse: ResourceFlow<Resource<FilterResponse>> = eventRepository.filter
    /**
     * On success, each location is paired with whether its id is selected; loading and error
     * states pass through unchanged.
     */
    val locations: Flow<Resource<List<LocationState>>> = filterResponse.combine(selectedLocationIds) { filters: Resource<FilterResponse>, selectedIds: List<String> ->
        if (filters is Resource.Success) {
            Resource.Success(filters.data.locations.map {
                LocationState(it, selectedIds.contains(it.id))
            })
        } else {
            filters as Resource<Nothing>
        }
    }

    // Time filter state
    val startDate = MutableStateFlow(0L)
    /**
     * Both bounds use 0 to mean unset, and setters store null as 0.
     */
    val endDate = MutableStateFlow(0L)

    // Filters active state
    private val _filtersActive = MutableStateFlow(false)
    val filtersActiveState: StateFlow<Boolean> = _filtersActive.asStateFlow()

    val eventsResponse: ResourceFlow<Resource<List<ETHEvent>>> = eventRepository.events
    val favoriteEvents: ResourceFlow<Resource<List<ETHEvent>>> = eventRepository.eventsSearchResults
    val events: Flow<Resource<List<ETHEvent>>> = combine(eventsResponse, favoriteEvents,
        searchTermState
    ) { events: Resource<List<ETHEvent>>, searchResults: Resource<List<ETHEvent>>, searchTerm: String ->
        if (searchTerm.isEmpty()) {
            return@combine events
        } else {
            // Search results replace the event list while a term is present; successful results
            // keep only events whose category is present and not an exhibition, so a null category
            // is dropped too.
            return@combine if (searchResults is Resource.Error || searchResults == Resource.Loading) {
                searchResults
            } else {
                val successResults = (searchResults as Resource.Success<List<ETHEvent>>)
                Resource.Success(successResults.data.filter { it.category?.isExhibition == false })
            }
        }
    }

    /**
     * True when either date is set or any location is selected; every call sends an apply or reset
     * analytics event.
     */
    fun refreshFiltersActive() {
        _filtersActive.value = startDate.value != 0L
                || endDate.value != 0L || selectedLocationIds.value.isNotEmpty()
        if (filtersActiveState.value) {
            AnalyticsTracker.sendEvent(AnalyticsEvent.FILTER_APPLY)
        } else {
            AnalyticsTracker.sendEvent(AnalyticsEvent.FILTER_RESET)
        }
    }

    // Setters with side effects
    fun setSearchTerm(searchTerm: String) {
        eventRepository.eventSearchQuery = searchTerm

        _searchTerm.value = searchTerm
        AnalyticsTracker.trackSearchQuery(SearchType.EVENTS, searchTerm)
    }

    /**
     * If the new start is later than a set end, the end moves to the same date. For example, start
     * 200 with end 100 calls setEndDate(200), whose own check sees 200 > 200 as false and does not
     * call back. Either way, refreshFiltersActive runs, so analytics fires twice in that case.
     */
    fun setStartDate(date: Long?) {
        startDate.value = date ?: 0L
        if (endDate.value != 0L && startDate.value > endDate.value) {
            setEndDate(date)
        }
        eventRepository.eventStartDate = startDate.value.takeIf { it != 0L }?.formatDateIso() ?: ""
        refreshFiltersActive()
    }

    fun setEndDate(date: Long?) {
        endDate.value = date ?: 0L
        // Start moves only when both bounds are set, so clearing the end never changes the start.
        if (endDate.value != 0L && startDate.value != 0L && startDate.value > endDate.value) {
            setStartDate(date)
        }
        eventRepository.eventEndDate = endDate.value.takeIf { it != 0L }?.formatDateIso() ?: ""
        refreshFiltersActive()
    }

    fun setLocationEnabled(locationId: String, enabled: Boolean) {
        // The preferences hold the full selection, so the list is read back from them rather than
        // edited in memory; an empty selection becomes an empty id string.
        filterPrefs.setEventLocationSelected(locationId, enabled)
        selectedLocationIds.value = filterPrefs.getSelectedEventLocations()
        eventRepository.eventLocationIds = selectedLocationIds.value.joinToString(",")
        refreshFiltersActive()
    }
}
