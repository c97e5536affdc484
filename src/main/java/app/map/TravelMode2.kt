package app.map

import app.R

/** The app's travel modes, each matched by name to a travel mode of the routing network, with its tab's label and icon. */
enum class TravelMode2(val labelRes: Int, val iconRes: Int) {
    WALKING(R.string.travel_mode_walking, R.drawable.ic_travel_walking),
    BUS(R.string.travel_mode_bus, R.drawable.ic_travel_bus)
}
