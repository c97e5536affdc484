/*
 * Supplies the event detail state as the repository's shared eventDetail flow; loadEvent only
 * selects which event by writing the id onto the repository.
 */
package eventdetail

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import ch.ethz.ethz.net.models.ETHEventDetail
import database.NetworkingServiceController
import resource.Resource
import resource.ResourceFlow

class EventDetailViewModel(application: Application) : AndroidViewModel(application) {
    private val repository: NetworkingServiceController = NetworkingServiceController.getService(application.applicationContext)

    val events: ResourceFlow<Resource<ETHEventDetail>> = repository.eventDetail

    fun loadEvent(id: Int) {
        // Any fetch depends on the repository's reaction to this assignment.
        repository.eventId = id
    }
}
