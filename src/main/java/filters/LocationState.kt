package filters

import ch.ethz.ethz.net.models.LocationResponse

/**
 * A location in the events or exhibitions filter, [selected] when its id is in the selection.
 */
data class LocationState(val location: LocationResponse, val selected: Boolean)
