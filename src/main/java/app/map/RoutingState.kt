package app.map

/**
 * Departure and destination of a route; complete once both are a place or the current location.
 */
data class RoutingState(val departure: MapLabel = MapLabel.None, val destination: MapLabel = MapLabel.None) {
    val isComplete: Boolean
        get() = listOf(departure, destination).all { it is MapLabel.Location || it is MapLabel.Gps }
}
