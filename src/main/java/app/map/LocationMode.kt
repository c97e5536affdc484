package app.map

/** How the map follows the location: not at all, centred, or centred and turned with the compass. */
enum class LocationMode { OFF, CENTER, COMPASS }
