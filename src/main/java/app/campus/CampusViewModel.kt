/*
 * Keeps the state for the campus tabs: the report flow, passed through from the networking
 * service, and the selected tab index. The index is exposed as a read-only StateFlow over a
 * private mutable flow. selectTab stores the new index and then records a navigation event for it.
 */
package app.campus

import analytics.AnalyticsTracker
import analytics.CampusScreen
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import ch.ethz.ethz.net.models.ETHReport
import database.NetworkingServiceController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import resource.Resource
import resource.ResourceFlow

/**
 * View model of the campus tab. Holds the report banner state and the selected tab index.
 */
class CampusViewModel(application: Application) : AndroidViewModel(application) {
    private val database: NetworkingServiceController =
        NetworkingServiceController.getService(application.applicationContext)

    /**
     * reportState exposes this same flow instance directly.
     */
    private val reportResult: ResourceFlow<Resource<ETHReport>> = database.reportInformation
    val reportState = reportResult

    /**
     * Starts at 0, which selectTab maps to the campus map screen.
     */
    private val mutableTabIndex: MutableStateFlow<Int> = MutableStateFlow(value = 0)
    val tabIndex: StateFlow<Int> = mutableTabIndex.asStateFlow()

    fun selectTab(tabIndex: Int) {
        // The index is stored without any range check, so any value becomes the state.
        mutableTabIndex.value = tabIndex

        // Track navigation
        AnalyticsTracker.trackNavigation(
            when (tabIndex) {
                0 -> CampusScreen.CAMPUS_MAP
                1 -> CampusScreen.CAMPUS_MOBILITY
                else -> CampusScreen.CAMPUS_REPORT
            }
        )
    }
}
