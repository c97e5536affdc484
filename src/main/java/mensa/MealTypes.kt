package mensa

import androidx.annotation.StringRes
import ch.ethz.ethz.R

/** A meal type of the gastro filter: the service's meal type id, its label and whether it is chosen. */
data class MealTypeOption(val id: Int, @StringRes val label: Int, val selected: Boolean = false)

/** The meal types that the gastro filter offers (ids as the web service sends them in `mealTypeId`). */
object MealTypes {
    fun all(): List<MealTypeOption> = listOf(
        MealTypeOption(1, R.string.meal_type_meat),
        MealTypeOption(2, R.string.meal_type_fish),
        MealTypeOption(9, R.string.label_vegan),
        MealTypeOption(10, R.string.label_vegetarian),
    )
}
