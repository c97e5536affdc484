/*
 * Holds the state for a canteen screen. It combines the repository's canteen detail stream with
 * favourite ids and selected meal types, producing a filtered list with favourite flags and a
 * favourites-only view of that list. Preferences are loaded once, on a background coroutine, when
 * the view model is created. Until that load finishes, favourites and selected meal types are
 * empty sets, so successful results show no menus and no favourites. Each user action writes a
 * flow, persists through AppPreferences and reports to AnalyticsTracker.
 */
package gastro

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import analytics.CampusScreen
import analytics.SettingsType
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.settings.AppPreferences
import ch.ethz.ethz.data.Mensa
import ch.ethz.ethz.net.models.ETHMensaDetail
import database.NetworkingServiceController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.LocalDateTime
import mensa.MealTypeOption
import mensa.MealTypes
import resource.Resource
import resource.ResourceFlow

class GastroViewModel(application: Application) : AndroidViewModel(application) {
    private val repository = NetworkingServiceController.getService(application.applicationContext)

    val priceCategory = MutableStateFlow(PriceCategory.ALL)
    private val selectedMealTypes = MutableStateFlow(setOf<String>())
    private val mealTypes = MutableStateFlow(MealTypes.all())
    val mealTypesFlow: StateFlow<List<MealTypeOption>> = mealTypes.asStateFlow()

    private val mensaDetails: ResourceFlow<Resource<List<ETHMensaDetail>>> = repository.mensas
    private val favoriteIds = MutableStateFlow(setOf<String>())

    val mensas: Flow<Resource<List<Mensa>>> =
        combine(mensaDetails, favoriteIds, selectedMealTypes) { mensas, favorites, selected ->
            when (mensas) {
                is Resource.Success -> Resource.Success(mensas.data.map { mensaDetail ->
                    val daysFiltered = mensaDetail.meals?.map { dayMenu ->
                        dayMenu.copy(menus = dayMenu.menus.filter { menu -> selected.contains(menu.mealTypeId.toString()) })
                    }
                    // The favourite flag is decided by whether the canteen's mensaId, as a string,
                    // is in favoriteIds.
                    Mensa(mensaDetail.copy(meals = daysFiltered), favorites.contains(mensaDetail.mensaId.toString()))
                })
                is Resource.Loading -> mensas
                is Resource.Error -> mensas
            }
        }
    /**
     * Only favourites are kept; Loading and Error pass through unchanged.
     */
    val visibleMensas: Flow<Resource<List<Mensa>>> =
        mensas.map {
            when (it) {
                is Resource.Success -> Resource.Success(it.data.filter { mensa -> mensa.isFavorite })
                is Resource.Loading -> it
                is Resource.Error -> it
            }
        }

    private val selectedTab = MutableStateFlow(0)
    val selectedTabFlow: StateFlow<Int> = selectedTab.asStateFlow()


    private val preferences = AppPreferences(application)

    // Evaluated once, when the view model is created.
    val pastLunchCutoff: Boolean =
        (LocalDateTime.now() > LocalDate.now().atTime(14, 0))

    val showAllergies = MutableStateFlow(false)

    /**
     * Compares only counts, not contents. If MealTypes.all() had 4 entries and 3 were selected,
     * this would be true. The empty set present before preferences load also counts as active
     * whenever MealTypes.all() is non-empty.
     */
    val filtersActive: Flow<Boolean> = selectedMealTypes.map {
        it.size != MealTypes.all().size
    }

    init {
        viewModelScope.launch(Dispatchers.Default) {
            favoriteIds.value = preferences.getGastroFavorites()
            showAllergies.value = preferences.getShowAllergies()
            selectedMealTypes.value = preferences.getSelectedGastroMealTypes()
            priceCategory.value = preferences.getPriceCategory()
        }

        viewModelScope.launch {
            // Runs for the life of the view model, rewriting every option's selected flag so
            // mealTypesFlow mirrors selectedMealTypes.
            selectedMealTypes.collect { selected ->
                mealTypes.value = mealTypes.value.map { meal ->
                    meal.copy(selected = selected.contains(meal.id.toString()))
                }
            }

        }
    }

    fun selectTab(tabIndex: Int) {
        selectedTab.value = tabIndex
        // Index 0 is tracked as the favourites screen, and every other index is tracked as the
        // full list.
        AnalyticsTracker.trackNavigation(if (tabIndex == 0) CampusScreen.GASTRO_FAVORITES else CampusScreen.GASTRO_ALL)
    }

    fun toggleFavorite(mensaInformation: Mensa) {
        viewModelScope.launch(Dispatchers.Default) {
            // Branches on the flag carried by the passed Mensa, not on the current favoriteIds. A
            // stale Mensa can therefore repeat the same action.
            if (mensaInformation.isFavorite) {
                AnalyticsTracker.sendEvent(
                    AnalyticsEvent.MENSA_UNLIKE_RESTAURANT,
                    mapOf("restaurant_name" to mensaInformation.canteen.name),
                )
                preferences.removeFavoriteMensa(mensaInformation.canteen)
                // Builds a new set rather than mutating the current one, so the StateFlow gets a
                // value that differs by equality and mensas recomputes. Removing an absent id
                // leaves the set unchanged.
                favoriteIds.update {
                    val n = it.toMutableSet()
                    n.remove(mensaInformation.canteen.mensaId.toString())
                    n
                }
            } else {
                AnalyticsTracker.sendEvent(
                    AnalyticsEvent.MENSA_LIKE_RESTAURANT,
                    mapOf("restaurant_name" to mensaInformation.canteen.name),
                )
                preferences.addFavoriteMensa(mensaInformation.canteen)
                favoriteIds.update {
                    val n = it.toMutableSet()
                    n.add(mensaInformation.canteen.mensaId.toString())
                    n
                }
            }
        }
    }

    fun updateGastroMealTypePreferences(mealType: Int, selected: Boolean) {
        viewModelScope.launch(Dispatchers.Default) {
            // The set returned by preferences becomes the new selection. The analytics call below
            // runs without waiting for this write.
            selectedMealTypes.value = preferences.setMealTypeSelected(mealType, selected)
        }
        AnalyticsTracker.trackSettingsChange(SettingsType.MEALS)
    }

    fun setPriceCategory(priceCategory: PriceCategory) {
        // Runs on the caller's thread, and the flow takes whatever value preferences returns.
        this.priceCategory.value = preferences.setPriceCategory(priceCategory)
        AnalyticsTracker.trackSettingsChange(SettingsType.MEALS)
    }

    fun setShowAllergies(showAllergies: Boolean) {
        this.showAllergies.value = preferences.setShowAllergies(showAllergies)
        AnalyticsTracker.trackSettingsChange(SettingsType.MEALS)
    }

}
