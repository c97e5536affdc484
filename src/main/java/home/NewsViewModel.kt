/*
 * Manages news screen state: the selected tab, the news category filter and the news flow taken
 * from the repository. The filter combines an "all categories" flag with a set of selected
 * category ids, both persisted in AppPreferences. On creation the view model waits for the
 * category request to finish, then restores the stored settings. The toggle and checkbox handlers
 * keep preferences, the local flows and repository.newsCategoryIds in step and report each change
 * to analytics.
 */
package home

import analytics.AnalyticsTracker
import analytics.CampusScreen
import analytics.SettingsType
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.settings.AppPreferences
import database.NetworkingServiceController
import filters.NewsCategoryState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import resource.Resource

class NewsViewModel(application: Application) : AndroidViewModel(application) {

    private val repository = NetworkingServiceController.getService(application.applicationContext)
    private val selectedTabState = MutableStateFlow(0)
    val selectedTab = selectedTabState.asStateFlow()
    private val selectedCategoryIds = MutableStateFlow(emptyList<Int>())
    /**
     * True means "all categories". It starts true until init loads the stored value.
     */
    private val filterActive = MutableStateFlow(true)

    private val categoriesState = repository.newsCategories
    val newsCategories =
        combine(categoriesState, selectedCategoryIds, filterActive) { categories, selectedIds, isAllActive ->
            when (categories) {
                is Resource.Loading -> categories
                is Resource.Error -> categories
                is Resource.Success -> Resource.Success(categories.data.map {
                    // Every category gets the same general flag, which carries the all-categories
                    // switch into each row.
                    NewsCategoryState(
                        category = it,
                        selected = selectedIds.contains(it.id),
                        general = isAllActive
                    )
                })
            }
        }
    /**
     * The filter counts as active only when "all categories" is off and at least one category is
     * selected.
     */
    val isFilterActive = combine(selectedCategoryIds, filterActive) { selectedIds, isAllActive ->
        !isAllActive && selectedIds.isNotEmpty()
    }

    private val newsState = repository.news
    val news get() = newsState

    private val filterPreferences = AppPreferences(application)

    init {
        // Wait for the first finished category request, then apply the stored filter settings
        viewModelScope.launch {
            // Skips Loading and takes the first Success or Error. On Error the id list is empty.
            // When "all categories" is on, the repository gets every loaded id, for example
            // [1,2,3].
            val categoryIds = categoriesState
                .filter { it !is Resource.Loading }
                .first().let { it as? Resource.Success }?.data?.map { it.id } ?: emptyList()
            filterActive.value = filterPreferences.getAllNewsCategories()
            selectedCategoryIds.value = filterPreferences.getSelectedNewsCategories()
            if (filterActive.value) {
                repository.newsCategoryIds = categoryIds
            } else {
                repository.newsCategoryIds = filterPreferences.getSelectedNewsCategories()
            }
        }
    }

    fun onNewsCategoryToggled(category: Int, enabled: Boolean) {
        filterPreferences.setNewsCategorySelected(category, enabled)
        val selected = filterPreferences.getSelectedNewsCategories()
        selectedCategoryIds.value = selected
        // An empty selection falls back to all loaded category ids, or to an empty list while
        // categories are not yet a Success.
        repository.newsCategoryIds = selected.ifEmpty {
            (categoriesState.value as? Resource.Success)?.data?.map { it.id } ?: emptyList()
        }
        // Deselecting the last category switches back to "all categories". Any non-empty selection
        // turns it off; the preference follows, so the choice is kept.
        filterActive.value = selected.isEmpty()
        filterPreferences.setAllNewsCategories(filterActive.value)
        AnalyticsTracker.trackSettingsChange(SettingsType.NEWS)
    }


    /**
     * Checked sends every loaded category id. Unchecked restores the stored selection.
     * selectedCategoryIds is left untouched here, so isFilterActive depends on the earlier
     * selection.
     */
    fun onNewsFilterChecked(checked: Boolean) {
        filterPreferences.setAllNewsCategories(checked)
        filterActive.value = checked
        val selected =
            (categoriesState.value as? Resource.Success)?.data?.map { it.id }
                ?: emptyList()
        if (checked) {
            repository.newsCategoryIds = selected
        } else {
            repository.newsCategoryIds = filterPreferences.getSelectedNewsCategories()
        }
        AnalyticsTracker.trackSettingsChange(SettingsType.NEWS)
    }


    fun selectTab(tabIndex: Int) {
        selectedTabState.value = tabIndex
        // Index 0 maps to news and 1 to events. Any other value, such as 2 or -1, maps to
        // exhibitions.
        val screen = when (tabIndex) {
            0 -> CampusScreen.HOME_NEWS
            1 -> CampusScreen.HOME_EVENTS
            else -> CampusScreen.HOME_EXHIBITIONS
        }
        AnalyticsTracker.trackNavigation(screen)
    }
}
