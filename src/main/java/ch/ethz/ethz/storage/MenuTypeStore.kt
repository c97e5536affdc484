package ch.ethz.ethz.storage

import android.content.Context
import app.settings.AppPreferences
import ch.ethz.ethz.model.gastro.MenuType

/** The meal types the widget lists: those chosen in the gastro filter. */
object MenuTypeStore {
    @JvmStatic
    fun getMenuTypes(context: Context): Array<MenuType> =
        AppPreferences(context).getSelectedGastroMealTypes().map { MenuType().apply { id = it.toInt() } }.toTypedArray()
}
