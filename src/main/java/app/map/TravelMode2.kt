package app.map

/** The app's travel modes, each matched by name to a travel mode of the routing network. */
enum class TravelMode2 { WALKING, BUS }
