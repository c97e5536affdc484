package app.map

/**
 * Departure and destination of a route; complete, that is asked for, while either side is set: a
 * place, the current location or the search that its field has started. The route is solved once
 * both sides are points.
 */
data class RoutingState(val departure: MapLabel = MapLabel.None, val destination: MapLabel = MapLabel.None) {
    val isComplete: Boolean
        get() = departure != MapLabel.None || destination != MapLabel.None
}
