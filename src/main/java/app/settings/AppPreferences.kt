/*
 * Persists app settings in one private SharedPreferences file, with a getter and a setter for each
 * setting: gastro filters and favourite mensas, news categories, exhibition and event locations,
 * the offline map style, its modification time and language, and onboarding state. Every write
 * goes through the core-ktx edit block, which applies changes asynchronously. Set-valued settings
 * are read, copied, changed and written back as a whole. Unset keys fall back to defaults chosen
 * in each getter.
 */
package app.settings

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import app.mealtype.MealTypeDefaults
import ch.ethz.ethz.net.models.ETHMensaDetail
import gastro.PriceCategory

class AppPreferences(context: Context) {
    private val prefs = context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE)

    /**
     * Each style names the map package file to load, and toString gives the value stored under
     * PREFS_KEY_CURRENT_MAP. Changing "GREEN" or "RED" would make saved choices parse back as
     * Green.
     */
    sealed class MapStyle(val fileName: String) {
        data object Green : MapStyle("argGisMapGreen.mmpk") {
            override fun toString(): String = "GREEN"
        }

        data object Red : MapStyle("argGisMapRed.mmpk") {
            override fun toString(): String = "RED"
        }
    }

    fun getShowAllergies(): Boolean {
        return prefs.getBoolean(PREFS_KEY_GASTRO_SHOW_ALLERGIES, true)
    }

    /**
     * Returns its argument so callers can save the setting and update their own state in one
     * expression; setPriceCategory and setMealTypeSelected do the same.
     */
    fun setShowAllergies(showAllergies: Boolean): Boolean {
        prefs.edit {
            putBoolean(PREFS_KEY_GASTRO_SHOW_ALLERGIES, showAllergies)
        }
        return showAllergies
    }

    /**
     * Stored as the category's toString and resolved with PriceCategory.valueOf; if nothing is
     * stored, "ALL" is looked up.
     */
    fun getPriceCategory(): PriceCategory {
        return PriceCategory.valueOf(
            prefs.getString(PREFS_KEY_SELECTED_PRICE_CATEGORY, "ALL") ?: "ALL"
        )
    }

    fun setPriceCategory(priceCategory: PriceCategory): PriceCategory {
        prefs.edit {
            putString(PREFS_KEY_SELECTED_PRICE_CATEGORY, priceCategory.toString())
        }
        return priceCategory
    }

    /**
     * If the key was never written, the MealTypeDefaults selection counts as selected, so the
     * first setMealTypeSelected call starts from it rather than from an empty set.
     */
    fun getSelectedGastroMealTypes(): Set<String> {
        return prefs.getStringSet(PREFS_KEY_SELECTED_GASTRO_MEAL_TYPES, MealTypeDefaults.defaultSelection())
            ?: emptySet()
    }


    fun getGastroFavorites(): Set<String> {
        return prefs.getStringSet(PREFS_GASTRO_FAVORITES, emptySet()) ?: emptySet()
    }

    /**
     * Mensa ids are stored as strings in a set, so adding one already present changes nothing. The
     * copy is needed because a set returned by getStringSet must not be modified in place.
     */
    fun addFavoriteMensa(mensa: ETHMensaDetail) {
        prefs.edit {
            val tempSet = getGastroFavorites().toMutableSet()
            tempSet.add(mensa.mensaId.toString())
            putStringSet(PREFS_GASTRO_FAVORITES, tempSet)
        }
    }

    fun removeFavoriteMensa(mensa: ETHMensaDetail) {
        prefs.edit {
            val tempSet = getGastroFavorites().toMutableSet()
            tempSet.remove(mensa.mensaId.toString())
            putStringSet(PREFS_GASTRO_FAVORITES, tempSet)
        }
    }

    /**
     * Example: with nothing stored, the defaults are copied and id 3 is added or removed as "3".
     * The returned set is the one just written.
     */
    fun setMealTypeSelected(id: Int, isSelected: Boolean): Set<String> {
        val selectedTypes = getSelectedGastroMealTypes().toMutableSet()
        prefs.edit {
            if (isSelected) {
                selectedTypes.add(id.toString())
            } else {
                selectedTypes.remove(id.toString())
            }
            putStringSet(PREFS_KEY_SELECTED_GASTRO_MEAL_TYPES, selectedTypes)
        }

        return selectedTypes
    }

    fun getAllNewsCategories(): Boolean {
        return prefs.getBoolean(PREFS_KEY_ALL_NEWS_CATEGORIES, true)
    }

    fun setAllNewsCategories(enabled: Boolean) {
        prefs.edit {
            putBoolean(PREFS_KEY_ALL_NEWS_CATEGORIES, enabled)
        }
    }

    /**
     * Ids are converted back with toInt; only setNewsCategorySelected writes this key, and only
     * with Int values. Order is not kept, since a set is stored.
     */
    fun getSelectedNewsCategories(): List<Int> {
        return prefs.getStringSet(PREFS_KEY_SELECTED_NEWS_CATEGORIES, emptySet())
            ?.map { it.toInt() }
            ?: emptyList()
    }

    /**
     * The working list can gain a duplicate, but it becomes a set before saving, so enabling 5
     * twice still stores {"5"}.
     */
    fun setNewsCategorySelected(category: Int, enabled: Boolean) {
        prefs.edit {
            val selectedCategories = getSelectedNewsCategories().toMutableList()
            if (enabled) {
                selectedCategories.add(category)
            } else {
                selectedCategories.remove(category)
            }
            putStringSet(PREFS_KEY_SELECTED_NEWS_CATEGORIES, selectedCategories.map { it.toString() }.toSet())
        }
    }

    fun getSelectedExhibitionLocations(): List<String> =
        prefs.getStringSet(PREFS_KEY_SELECTED_LOCATIONS_AUSSTELLUNGEN, emptySet())?.toList()
            ?: emptyList()

    /**
     * Same read, copy, modify and write cycle as the news categories, but here ids stay strings.
     */
    fun setExhibitionLocationSelected(locationId: String, enabled: Boolean) {
        prefs.edit {
            val selectedLocations = getSelectedExhibitionLocations().toMutableSet()
            if (enabled) {
                selectedLocations.add(locationId)
            } else {
                selectedLocations.remove(locationId)
            }
            putStringSet(PREFS_KEY_SELECTED_LOCATIONS_AUSSTELLUNGEN, selectedLocations)
        }
    }

    fun getSelectedEventLocations(): List<String> =
        prefs.getStringSet(PREFS_KEY_SELECTED_LOCATIONS_EVENTS, emptySet())?.toList()
            ?: emptyList()

    fun setEventLocationSelected(locationId: String, enabled: Boolean) {
        prefs.edit {
            val selectedLocations = getSelectedEventLocations().toMutableSet()
            if (enabled) {
                selectedLocations.add(locationId)
            } else {
                selectedLocations.remove(locationId)
            }
            putStringSet(PREFS_KEY_SELECTED_LOCATIONS_EVENTS, selectedLocations)
        }
    }

    /**
     * A missing value or any string other than "RED" resolves to Green.
     */
    fun getCurrentMap(): MapStyle {
        val mapStyle = prefs.getString(PREFS_KEY_CURRENT_MAP, MapStyle.Green.toString())
        return parseMapStyle(mapStyle ?: MapStyle.Green.toString())
    }


    // Returns the map style other than the stored one.
    fun getResolvedMapStyle(): MapStyle {
        val stored = getCurrentMap()
        // Example: a stored "RED" gives Green; a stored "GREEN", no stored value or an
        // unrecognised value parses as Green and gives Red.
        if (stored != MapStyle.Green) return MapStyle.Green

        return MapStyle.Red
    }

    /**
     * Reads the current style, then writes its opposite; with nothing stored the current style is
     * Green, so the first toggle stores "RED".
     */
    fun toggleMapStyle() {
        val current = getCurrentMap()
        prefs.edit {
            putString(
                PREFS_KEY_CURRENT_MAP,
                if (current == MapStyle.Green) MapStyle.Red.toString() else MapStyle.Green.toString()
            )
        }
    }

    fun clearCurrentMap() {
        prefs.edit { remove(PREFS_KEY_CURRENT_MAP) }
    }

    /**
     * Stored as epoch milliseconds. The default 0, or any non-positive value, means no time is
     * recorded and gives null.
     */
    fun getMapModified(): java.time.Instant? {
        return prefs.getLong(PREFS_KEY_MAP_MODIFIED, 0)
            .takeIf { it > 0 }
            ?.let { java.time.Instant.ofEpochMilli(it) }
    }

    fun setMapModified(instant: java.time.Instant) {
        prefs.edit { putLong(PREFS_KEY_MAP_MODIFIED, instant.toEpochMilli()) }
    }

    fun clearMapModified() {
        prefs.edit { remove(PREFS_KEY_MAP_MODIFIED) }
    }

    fun setOnboardingCompleted() {
        prefs.edit { putBoolean(PREFS_KEY_ONBOARDING_COMPLETED, true) }
    }

    fun isOnboardingCompleted(): Boolean {
        return prefs.getBoolean(PREFS_KEY_ONBOARDING_COMPLETED, false)
    }

    /**
     * Only the exact string "RED" maps to Red; anything else, including "red", gives Green.
     */
    fun parseMapStyle(value: String): MapStyle =
        when (value) {
            MapStyle.Red.toString() -> MapStyle.Red
            else -> MapStyle.Green
        }

    fun getMapLanguage(): String? {
        return prefs.getString(PREFS_KEY_MAP_LANG, null)
    }

    fun setMapLanguage(lang: String) {
        prefs.edit { putString(PREFS_KEY_MAP_LANG, lang) }
    }

    /**
     * These strings are the keys already saved on devices. Renaming one leaves the old value
     * unreachable, and its getter falls back to its default.
     */
    companion object {
        private const val PREFS_GASTRO_FAVORITES = "PREFS_GASTRO_FAVORITES"
        private const val PREFS_KEY_MAP_MODIFIED = "PREFS_KEY_MAP_MODIFIED"
        private const val PREFS_KEY_ONBOARDING_COMPLETED = "PREFS_KEY_ONBOARDING_COMPLETED"
        private const val PREFS_KEY_CURRENT_MAP = "PREFS_KEY_CURRENT_MAP"
        private const val PREFS_KEY_MAP_LANG = "PREFS_KEY_MAP_LANG"
        private const val PREFS_KEY_ALL_NEWS_CATEGORIES = "PREFS_KEY_ALL_NEWS_CATEGORIES"
        private const val PREFS_KEY_SELECTED_NEWS_CATEGORIES = "PREFS_KEY_SELECTED_NEWS_CATEGORIES"
        private const val PREFS_KEY_SELECTED_LOCATIONS_AUSSTELLUNGEN = "PREFS_KEY_SELECTED_LOCATIONS_AUSSTELLUNGEN"
        private const val PREFS_KEY_SELECTED_LOCATIONS_EVENTS = "PREFS_KEY_SELECTED_LOCATIONS_EVENTS"
        private const val PREFS_KEY_SELECTED_GASTRO_MEAL_TYPES = "PREFS_KEY_SELECTED_GASTRO_MEAL_TYPES"
        private const val PREFS_KEY_SELECTED_PRICE_CATEGORY = "PREFS_KEY_SELECTED_PRICE_CATEGORY"
        private const val PREFS_KEY_GASTRO_SHOW_ALLERGIES = "PREFS_KEY_GASTRO_SHOW_ALLERGIES"
    }
}
