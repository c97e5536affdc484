package app.map

/**
 * Departure and destination of a route; complete, that is asked for, once the destination is a
 * place or the current location. The departure may still be missing: the route is solved only
 * when both are known.
 */
data class RoutingState(val departure: MapLabel = MapLabel.None, val destination: MapLabel = MapLabel.None) {
    val isComplete: Boolean
        get() = destination is MapLabel.Location || destination is MapLabel.Gps
}
