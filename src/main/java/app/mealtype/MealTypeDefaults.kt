package app.mealtype

import mensa.MealTypes

object MealTypeDefaults {
    /** Every meal type is chosen until the user changes the filter. */
    fun defaultSelection(): Set<String> = MealTypes.all().map { it.id.toString() }.toSet()
}
