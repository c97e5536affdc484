/*
 * Holds the people search state. search writes the term to a StateFlow for the screen and hands it
 * to the shared networking controller as peopleQuery; that controller's people value is exposed
 * unchanged. Every call also records the query for analytics, including empty or short terms.
 */
package people

import analytics.AnalyticsTracker
import analytics.SearchType
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import database.NetworkingServiceController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PeopleViewModel(application: Application): AndroidViewModel(application) {
    private val repository: NetworkingServiceController =
        NetworkingServiceController.getService(application.applicationContext)

    val people = repository.people

    private val searchTermMutable = MutableStateFlow<String>(value = "")
    val searchTerm: StateFlow<String> = searchTermMutable.asStateFlow()

    fun search(searchTerm: String) {
        searchTermMutable.value = searchTerm
        repository.peopleQuery = searchTerm

        AnalyticsTracker.trackSearchQuery(searchType = SearchType.PEOPLE, searchQuery = searchTerm)
    }
}
