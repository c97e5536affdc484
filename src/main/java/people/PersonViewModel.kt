/*
 * Holds the id and name of the person being shown and exposes the repository's person flow as
 * persons. setPersonId writes the id both to its own state flow and to the repository, while
 * setPersonName only updates local state.
 */
package people

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import database.NetworkingServiceController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class PersonViewModel(application: Application) : AndroidViewModel(application) {
    private val repository: NetworkingServiceController = NetworkingServiceController.getService(application.applicationContext)

    private val personsFlow = repository.person

    /**
     * Starts empty until the fragment sets it in onCreate.
     */
    private val personIdState = MutableStateFlow("")
    val personId = personIdState.asStateFlow()

    private val personNameState = MutableStateFlow("")
    val personName = personNameState.asStateFlow()

    val persons get() = personsFlow

    fun setPersonId(personId: String) {
        personIdState.value = personId
        repository.personId = personId
    }

    fun setPersonName(personName: String) {
        personNameState.value = personName
    }
}
