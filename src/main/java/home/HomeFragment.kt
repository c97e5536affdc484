/*
 * Hosts the home screen with three tabs (news, events, exhibitions) in a ComposeView, and opens a
 * side-sheet dialog holding the filter for the chosen tab. Three view models hold the state for
 * the tabs. The screen collects their flows as Compose state and sends user actions back to them,
 * or swaps in detail and settings fragments through the tab's root fragment manager.
 * Lifecycle-bound collectors in onViewCreated send page views to analytics and read search result
 * counts out to accessibility services. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package home

import about.AboutAppFragment
import analytics.AnalyticsTracker
import analytics.Destination
import analytics.SearchType
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.collectAsState
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import app.emergency.EmergencyFragment
import app.map.MapSettingsFragment
import app.ui.replaceFragment
import app.ui.tabRootFragmentManager
import ch.ethz.ethz.R
import ch.ethz.ethz.net.models.ETHEvent
import com.google.android.material.sidesheet.SideSheetDialog
import resource.Resource
import databinding.EmergencyBinding
import eventdetail.EventDetailFragment
import app.ui.filter.FilterEventsContent
import app.ui.filter.FilterNewsContent
import app.newsdetail.NewsDetailFragment
import ui.theme.BrandedTabContent
import ui.theme.EthTheme
import ui.theme.brandBronze
import ui.theme.brandBronzeInverted
import ui.theme.brandBronzeWashed
import ui.theme.touchBrandBronze
import util.collectWithLifecycle
import util.hasText

class HomeFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the
     * fragment's view exists.
     */
    private var binding: EmergencyBinding? = null
    private val homeViewModel: NewsViewModel by viewModels()
    private val eventsViewModel: EventsViewModel by viewModels()
    private val newsViewModel: AusstellungsViewModel by viewModels()
    /**
     * Replaced by a new dialog on each showSideSheet call, so it may never be assigned;
     * onDestroyView checks isInitialized before using it.
     */
    private lateinit var sideSheetDialog: SideSheetDialog

    /**
     * Throws a NullPointerException if called before onCreateView or after onDestroyView.
     */
    private fun getBinding(): EmergencyBinding = binding!!

    // Compose inside the dialog needs the fragment as lifecycle, view model store and saved state owner.
    private fun installComposeOwners(decorView: View?) {
        // A dialog with no window yet gives a null decor view, and then no owners are installed.
        if (decorView != null) {
            decorView.setViewTreeLifecycleOwner(this)
            decorView.setViewTreeViewModelStoreOwner(this)
            decorView.setViewTreeSavedStateRegistryOwner(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each flow is collected as Compose state, so HomeScreenContent recomposes when any view
        // model emits.
        getBinding().composeView.setContent {
            EthTheme {
                BrandedTabContent(brandBronze, brandBronzeWashed, touchBrandBronze, brandBronzeInverted) {
                    val news = homeViewModel.news.collectAsState()
                    val events = eventsViewModel.events.collectAsState(Resource.Loading)
                    val exhibitions = newsViewModel.ausstellungen.collectAsState(Resource.Loading)
                    val selectedTab = homeViewModel.selectedTab.collectAsState()
                    val newsFilterActive = homeViewModel.isFilterActive.collectAsState(false)
                    val eventsFilterActive = eventsViewModel.filtersActiveState.collectAsState()
                    val exhibitionsFilterActive = newsViewModel.filtersActiveFlow.collectAsState()
                    // The listener object turns each screen action into either a view-model update
                    // or a fragment replacement on the tab's root fragment manager.
                    HomeScreenContent(
                        news,
                        events,
                        exhibitions,
                        selectedTab,
                        eventsViewModel.searchTermState.collectAsState(),
                        newsViewModel.searchTermFlow.collectAsState(),
                        object : HomeScreenListener {
                            override fun onTabSelected(index: Int) {
                                homeViewModel.selectTab(index)
                            }

                            override fun onNewsClick(id: Int) {
                                // The detail fragment receives only the id and loads the item
                                // itself.
                                val fragment = NewsDetailFragment.newInstance(id)
                                tabRootFragmentManager.replaceFragment(fragment, NewsDetailFragment.TAG)
                            }

                            override fun onEventsSearchTermChange(searchTerm: String) {
                                eventsViewModel.setSearchTerm(searchTerm)
                            }

                            override fun onFilterClick(index: Int) {
                                showSideSheet(index)
                            }

                            override fun onExhibitionClick(id: Int, index: Int) {
                                // The second argument is true only when the exhibitions search
                                // field holds text at the moment of the click.
                                val fragment = EventDetailFragment.newInstance(
                                    id,
                                    newsViewModel.searchTermFlow.value.hasText(),
                                )
                                tabRootFragmentManager.replaceFragment(fragment, EventDetailFragment.TAG)
                                // The click is reported as a search click, with the item's list
                                // position and the term, only while a search term is present.
                                if (newsViewModel.searchTermFlow.value.hasText()) {
                                    AnalyticsTracker.trackSearchClick(
                                        SearchType.EVENTS,
                                        index,
                                        newsViewModel.searchTermFlow.value,
                                    )
                                }
                            }

                            override fun onAboutClick() {
                                tabRootFragmentManager.replaceFragment(
                                    AboutAppFragment.newInstance(),
                                    AboutAppFragment.TAG,
                                )
                            }

                            override fun onExhibitionsSearchTermChange(searchTerm: String) {
                                newsViewModel.setSearchTerm(searchTerm)
                            }

                            override fun onEventClick(id: Int, index: Int) {
                                // Same flow as an exhibition click, but the flag and the analytics
                                // term come from the events view model's search term.
                                val fragment = EventDetailFragment.newInstance(
                                    id,
                                    eventsViewModel.searchTermState.value.hasText(),
                                )
                                tabRootFragmentManager.replaceFragment(fragment, EventDetailFragment.TAG)
                                if (eventsViewModel.searchTermState.value.hasText()) {
                                    AnalyticsTracker.trackSearchClick(
                                        SearchType.EVENTS,
                                        index,
                                        eventsViewModel.searchTermState.value,
                                    )
                                }
                            }

                            override fun onEmergencyClick() {
                                tabRootFragmentManager.replaceFragment(
                                    EmergencyFragment.newInstance(),
                                    EmergencyFragment.TAG,
                                )
                            }

                            override fun onSettingsClick() {
                                tabRootFragmentManager.replaceFragment(
                                    MapSettingsFragment.newInstance(),
                                    MapSettingsFragment.TAG,
                                )
                            }
                        },
                        newsFilterActive,
                        eventsFilterActive,
                        exhibitionsFilterActive,
                    )
                }
            }
        }

        // Report the visible tab to analytics whenever the selected tab changes.
        collectWithLifecycle(viewLifecycleOwner, homeViewModel.selectedTab) {
            // Runs for each tab index that selectedTab emits, while the view lifecycle is active.
            openSelectedSection()
        }
        // Announce the number of search results to accessibility services.
        collectWithLifecycle(viewLifecycleOwner, eventsViewModel.events) { resource ->
            announceResult(
                resource,
                homeViewModel.selectedTab.value == 1,
                eventsViewModel.searchTermState.value,
            )
        }
        // Exhibitions results are announced only while tab 2 is selected, and events results (the
        // block above) only while tab 1 is selected. Results that arrive for a hidden tab stay
        // silent.
        collectWithLifecycle(viewLifecycleOwner, newsViewModel.ausstellungen) { resource ->
            announceResult(
                resource,
                homeViewModel.selectedTab.value == 2,
                newsViewModel.searchTermFlow.value,
            )
        }
    }

    /**
     * Sends a spoken announcement only if all of these hold: the tab is visible, the search term
     * has text, an accessibility service is enabled, and the resource is a Success. Loading and
     * error states, and results with no search term, produce no announcement.
     */
    private fun announceResult(
        resource: Resource<List<ETHEvent>>,
        isActive: Boolean,
        searchTerm: String?,
    ) {
        val am =
            requireContext().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        if (isActive && searchTerm.hasText() && am.isEnabled && resource is Resource.Success) {
            val event = AccessibilityEvent.obtain()
            event.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
            val message =
                if (resource.data.isEmpty()) {
                    requireContext().getString(R.string.events_accessibility_no_results_announcement_message)
                } else {
                    // The "{NUMBER}" placeholder is replaced literally, so 3 results turn it into
                    // "3" within the localized string.
                    requireContext().getString(R.string.events_accessibility_number)
                        .replace("{NUMBER}", "${resource.data.size}")
                }
            event.text.add(message)
            am.sendAccessibilityEvent(event)
        }
    }

    /**
     * Maps a tab position to its analytics destination. Any position outside 0..2, for example 5
     * or -1, falls back to NEWS.
     */
    fun getTabIndexForPosition(selectedTab: Int): Destination =
        when (selectedTab) {
            0 -> Destination.NEWS
            1 -> Destination.EVENTS
            2 -> Destination.AUSSTELLUNGEN
            else -> Destination.NEWS
        }

    fun openSelectedSection() {
        val destination = getTabIndexForPosition(homeViewModel.selectedTab.value)
        // The current tab's destination is passed both as the page and as the last argument, with
        // HOME in between.
        AnalyticsTracker.trackPageView(destination.value, Destination.HOME.value, destination.value)
    }
    fun showSideSheet(index: Int) {
        // A new dialog and a separate binding are created on every call, apart from the fragment's
        // own binding. Filter state lives in the view models, so it stays the same between
        // openings.
        sideSheetDialog = SideSheetDialog(requireContext())
        val bnd = EmergencyBinding.inflate(layoutInflater)
        sideSheetDialog.setContentView(bnd.root)
        // The owners must be set on the decor view before setContent runs, because the ComposeView
        // looks them up in its view tree when it attaches.
        installComposeOwners(sideSheetDialog.window?.decorView)
        bnd.composeView.setContent {
            val window = sideSheetDialog.window
            if (window != null) {
                // Light status-bar icons are switched off in dark theme so they stay visible
                // against the sheet.
                WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = !isSystemInDarkTheme()
            }
            EthTheme {
                BrandedTabContent(brandBronze, brandBronzeWashed, touchBrandBronze, brandBronzeInverted) {
                    // The index is the one the screen passed to onFilterClick. 0 shows the news
                    // category filter; 1 and 2 share FilterEventsContent, fed from the events or
                    // the exhibitions view model. Any other index leaves the sheet empty.
                    when (index) {
                        0 -> FilterNewsContent(
                            homeViewModel.newsCategories.collectAsState(Resource.Loading),
                            { position, enabled -> homeViewModel.onNewsCategoryToggled(position, enabled) },
                            { enabled -> homeViewModel.onNewsFilterChecked(enabled) },
                            { sideSheetDialog.dismiss() },
                        )
                        1 -> FilterEventsContent(
                            eventsViewModel.locations.collectAsState(Resource.Loading),
                            eventsViewModel.startDate.collectAsState(),
                            eventsViewModel.endDate.collectAsState(),
                            object : EventsFilterListener {
                                // A null date is passed through unchanged to the view model.
                                override fun onStartDateChanged(date: Long?) {
                                    eventsViewModel.setStartDate(date)
                                }

                                override fun onLocationToggled(locationId: String, enabled: Boolean) {
                                    eventsViewModel.setLocationEnabled(locationId, enabled)
                                }

                                override fun onEndDateChanged(date: Long?) {
                                    eventsViewModel.setEndDate(date)
                                }
                            },
                            { sideSheetDialog.dismiss() },
                        )
                        // The same listener shape as tab 1, but date and location changes go to
                        // the exhibitions view model's own setters.
                        2 -> FilterEventsContent(
                            newsViewModel.locations.collectAsState(Resource.Loading),
                            newsViewModel.dateFromState.collectAsState(),
                            newsViewModel.dateToState.collectAsState(),
                            object : EventsFilterListener {
                                override fun onStartDateChanged(date: Long?) {
                                    newsViewModel.setDateFrom(date)
                                }

                                override fun onLocationToggled(locationId: String, enabled: Boolean) {
                                    newsViewModel.toggleLocation(locationId, enabled)
                                }

                                override fun onEndDateChanged(date: Long?) {
                                    newsViewModel.setDateTo(date)
                                }
                            },
                            { sideSheetDialog.dismiss() },
                        )
                        else -> {}
                    }
                }
            }
        }
        sideSheetDialog.show()
        // Only index 0 maps to NEWS_SETTINGS; indices 1 and 2 are both reported as EVENTS_FILTER.
        // The context argument is the current tab's destination, not the index passed in.
        val destination = if (index == 0) Destination.NEWS_SETTINGS else Destination.EVENTS_FILTER
        AnalyticsTracker.trackPageView(
            destination.value, Destination.HOME.value,
                getTabIndexForPosition(homeViewModel.selectedTab.value).value)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = EmergencyBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        // Closes any open sheet so the dialog, whose Compose owners point at this fragment, does
        // not outlive the view.
        if (::sideSheetDialog.isInitialized) {
            sideSheetDialog.dismiss()
        }
        super.onDestroyView()
        // Cleared after super so that getBinding fails fast once the view is gone.
        binding = null
    }

    companion object {
        val TAG: String = javaClass.canonicalName!!
    }
}
