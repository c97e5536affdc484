/*
 * Declares the callbacks that the event detail screen invokes for user actions.
 */
package eventdetail

import ch.ethz.ethz.net.models.ETHEventDetail

interface EventDetailActions {
    fun navigateBack()
    fun showLocation(location: String)
    fun addToCalendar(event: ETHEventDetail)
}
