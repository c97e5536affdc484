package gastro

import analytics.CampusScreen
import androidx.lifecycle.ViewModel
import analytics.AnalyticsTracker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ch.ethz.ethz.data.Mensa
import meals.hasDinner
import meals.hasLunch

class MensaDetailViewModel : ViewModel() {

    /**
     * Stays null until setMensaState, so mealTypeFor returns null and nothing is tracked.
     */
    private val _mensa: MutableStateFlow<Mensa?> = MutableStateFlow(null)
    val mensa: StateFlow<Mensa?> = _mensa.asStateFlow()

    private val _tabIndex = MutableStateFlow(0)
    val tabIndex: StateFlow<Int> = _tabIndex.asStateFlow()

    fun mealTypeFor(index: Int): CampusScreen? = mensa.value?.let {
        // Number of tabs: the info tab plus one per available meal
        val tabCount = (if (hasLunch(it.canteen)) 1 else 0) + 1 + (if (hasDinner(it.canteen)) 1 else 0)

        // With three tabs, 0 is lunch, 1 is dinner and 2 is info. With two, 0 is the one meal
        // served. With one tab, 0 is info.
        when (tabIndex.value) {
            0 -> if (tabCount == 1) CampusScreen.MEALS_INFO
                else if (hasLunch(it.canteen)) CampusScreen.MEALS_LUNCH else CampusScreen.MEALS_DINNER
            1 -> if (tabCount == 2) CampusScreen.MEALS_INFO else CampusScreen.MEALS_DINNER
            else -> CampusScreen.MEALS_INFO
        }
    }
    fun selectTab(index: Int) {
        // The index must be stored first, because mealTypeFor reads tabIndex.value.
        _tabIndex.value = index

        mealTypeFor(index)?.let { AnalyticsTracker.trackNavigation(it) }
    }

    fun setMensaState(mensa: Mensa) {
        _mensa.value = mensa
    }
}
