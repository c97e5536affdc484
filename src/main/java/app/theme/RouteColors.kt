package app.theme

import ui.theme.MidGrey
import ui.theme.Petrol
import ui.theme.PetrolLight

/** Colours of the route lines on the campus map: the chosen route, and a turn-by-turn route's passed and coming legs. */
val RouteSelectionColor = Petrol
val RoutePassedColor = MidGrey
val RouteUpcomingColor = PetrolLight
