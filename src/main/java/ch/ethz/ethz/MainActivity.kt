package ch.ethz.ethz

import android.os.Bundle
import android.view.MenuItem

import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import ch.ethz.ethz.onboarding.OnboardingActivity

import analytics.AnalyticsTracker
import analytics.CampusScreen

import app.settings.AppPreferences

import com.sytenix.ArcGISEnvironment
import com.sytenix.LicenseKey
import com.sytenix.LicenseStatus

import tabs.Tab
import tabs.TabArguments
import tabs.TabFragment
import tabs.TabHostFragmentAdapter

import io.sentry.Sentry

import databinding.MainBinding

/**
 * Single-activity host for the app shell.
 *
 * Owns the bottom navigation bar and the ViewPager2 that hosts one [TabFragment] per
 * [Tab]. Responsible for:
 *  - redirecting launches without completed onboarding to [OnboardingActivity],
 *  - applying per-tab color-state lists to the bottom-nav icons/labels,
 *  - routing bottom-nav and back interactions to the active tab,
 *  - persisting the current tab + locale across configuration changes, and
 *  - emitting the per-tab analytics screen events.
 */
class MainActivity : AppCompatActivity() {

    /** Most recent locale observed by [onCreate]; used to detect locale-only configuration changes. */
    private var localeWhenLastCreated: String? = null

    /**
     * Enabled whenever a tab other than the one at position 0 is selected; pressing Back
     * then selects [Tab.HOME].
     */
    private val backCallback = object : OnBackPressedCallback(enabled = false) {
        override fun handleOnBackPressed() {
            // Setting selectedItemId runs the item-selected listener. That listener re-themes the
            // nav, tracks the screen, switches the page and resets this callback's enabled state.
            binding.bottomNavigation.selectedItemId = Tab.HOME.menuId
        }
    }

    /** View binding, set in [onCreate]. */
    private lateinit var binding: MainBinding

    /** Preferences used to check whether onboarding has been completed. */
    private lateinit var onboarding: AppPreferences

    /**
     * Selects [tab] after the bottom nav's pending work, via [android.view.View.post].
     * Forwards [data] to the target fragment via [TabHostFragmentAdapter.navigateTo].
     */
    fun openTab(tab: Tab, data: Bundle) {
        // Capturing binding here requires onCreate to have set it first. Calling this earlier
        // throws UninitializedPropertyAccessException.
        val b = binding
        // The post defers the selection until the bottom nav's queued work has run.
        b.bottomNavigation.post { selectTab(b, tab, data) }
    }

    /**
     * Tries to set the scrollable tab row's minimum tab width to zero via reflection;
     * any failure is ignored.
     */
    fun fixScrollableTabRowMinWidth() {
        // Any reflection failure is swallowed, so startup continues with the default tab width.
        try {
            val f = Class.forName("androidx.compose.material3.TabRowKt").getDeclaredField("ScrollableTabRowMinimumTabWidth")
            f.isAccessible = true
            f.set(this, 0f)
        } catch (e: Exception) {}
    }

    /**
     * Recolors icons, labels and the active-indicator pill of the bottom nav to match
     * [selectedTab]'s accent + tint pair. Called once in [onCreate] for the initial tab
     * and again from [onNavItemSelected] on every user-driven tab change.
     */
    fun applyTabTheme(selectedTab: Tab) {
        // In each pair the first colour is the tint for icons and labels, and the second is the
        // active-indicator accent. Because the when is exhaustive, a new Tab entry will not
        // compile until it gets a pair.
        val (colorOnSurface, colorPrimary) = when (selectedTab) {
            Tab.HOME ->     Pair(R.color.tab_home_tint,     R.color.tab_home_accent)
            Tab.GASTRO ->   Pair(R.color.tab_gastro_tint,   R.color.tab_gastro_accent)
            Tab.CAMPUS ->   Pair(R.color.tab_campus_tint,   R.color.tab_campus_accent)
            Tab.PERSONEN -> Pair(R.color.tab_people_tint,   R.color.tab_people_accent)
        }

        val navigationBar = binding.bottomNavigation

        navigationBar.setItemIconTintList(ContextCompat.getColorStateList(this, colorOnSurface))
        navigationBar.setItemTextColor(ContextCompat.getColorStateList(this, colorOnSurface))
        navigationBar.setItemActiveIndicatorColor(ContextCompat.getColorStateList(this, colorPrimary))
    }

    /**
     * Activity bootstrap:
     *  1. Enables edge-to-edge drawing.
     *  2. Redirects to [OnboardingActivity] (and finishes) when onboarding is not completed.
     *  3. Detects locale changes by comparing the current locale string to the one
     *     persisted across `onSaveInstanceState`, and reports a change to analytics via
     *     [AnalyticsTracker.setLanguage].
     *  4. Wires the ViewPager2 with [TabHostFragmentAdapter]; restores the selected tab
     *     across recreation.
     *  5. Activates the ArcGIS license; an expired or invalid license, or any failure,
     *     is reported to Sentry.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate and setContentView, so the window is set up before any
        // content is attached.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        onboarding = AppPreferences(this)

        // This returns before any view is inflated, so binding is never set on this path.
        if (!onboarding.isOnboardingCompleted()) {
            startActivity(OnboardingActivity.createIntent(this))
            finish()
            return
        }

        fixScrollableTabRowMinWidth()

        if (savedInstanceState != null) {
            // The value is null on a fresh launch, so the first creation is never reported as a
            // language change.
            localeWhenLastCreated = savedInstanceState.getString(KEY_STATE_LOCALE_WHEN_LAST_CREATED)
        }

        // Capture the locale string this Activity was just created with and compare it
        // with the one saved before recreation; a difference is reported to analytics.
        val newLocaleWhenCreated = getString(R.string.locale)
        // For example, if "de" was saved before recreation and the string is now "en", then
        // setLanguage("en") is called once.
        if (localeWhenLastCreated != null && localeWhenLastCreated != newLocaleWhenCreated) {
            AnalyticsTracker.setLanguage(newLocaleWhenCreated)
        }
        // Stored so that onSaveInstanceState carries it into the next recreation.
        localeWhenLastCreated = newLocaleWhenCreated

        binding = MainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        onBackPressedDispatcher.addCallback(backCallback)

        binding.viewPager.adapter = TabHostFragmentAdapter(this)
        // Swiping is disabled, so pages change only through the bottom nav. This keeps theme,
        // analytics and back handling in step with the visible page.
        binding.viewPager.setUserInputEnabled(false)

        if (savedInstanceState != null) {
            // A missing key defaults to position 0. Restoring without smooth scroll jumps straight
            // to the page.
            val savedTabIndex = savedInstanceState.getInt(KEY_STATE_SELECTED_TAB_INDEX, 0)
            binding.viewPager.setCurrentItem(savedTabIndex, /* smoothScroll = */ false)
            backCallback.isEnabled = binding.viewPager.currentItem != Tab.HOME.position
        }

        // A position with no matching Tab falls back to HOME.
        val selectedTab = Tab.fromPosition(binding.viewPager.currentItem) ?: Tab.HOME
        applyTabTheme(selectedTab)

        val activity = this
        val b = binding
        // The listeners capture local references, not the properties. They are attached after the
        // initial theme is applied, so that call does not trigger tracking.
        binding.bottomNavigation.setOnItemSelectedListener { onNavItemSelected(activity, b, it) }
        binding.bottomNavigation.setOnItemReselectedListener { onNavItemReselected(activity, it) }

        try {
            val licenseKey = LicenseKey.create("YOUR_ARCGIS_LICENSE_KEY")
            // When create returns null, license activation is skipped and nothing is reported.
            licenseKey?.let {
                val result = ArcGISEnvironment.setLicense(licenseKey)
                // Only Expired and Invalid are reported. Any other status, or a null result,
                // passes silently.
                when (result?.licenseStatus) {
                    LicenseStatus.Expired, LicenseStatus.Invalid ->
                        Sentry.captureMessage("ArcGis LicenseKey could not be activated. Status: ${result?.licenseStatus}")
                    else -> Unit
                }
            }
        } catch (e: Exception) {
            // Any exception from creating or setting the license is reported without its details.
            Sentry.captureMessage("ArcGis LicenseKey could not be activated")
        }
    }

    /**
     * Persists the currently-selected tab index and the locale-when-created so the
     * Activity can restore its UI state after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This reads binding, so it needs onCreate to have run past the onboarding check.
        outState.putInt(KEY_STATE_SELECTED_TAB_INDEX, binding.viewPager.currentItem)
        outState.putString(KEY_STATE_LOCALE_WHEN_LAST_CREATED, localeWhenLastCreated)
    }

    /**
     * Companion-object constants used by [MainActivity]:
     *  - [KEY_STATE_SELECTED_TAB_INDEX] — Bundle key for the persisted tab index.
     *  - [KEY_STATE_LOCALE_WHEN_LAST_CREATED] — Bundle key for the persisted locale string.
     */
    companion object {
        /**
         * The same key strings are used when writing in onSaveInstanceState and when reading in
         * onCreate.
         */
        private const val KEY_STATE_SELECTED_TAB_INDEX = "STATE_SELECTED_TAB_INDEX"
        private const val KEY_STATE_LOCALE_WHEN_LAST_CREATED = "STATE_LOCALE_WHEN_LAST_CREATED"

        /**
         * Handles a menu-item-selected event from the bottom nav.
         *
         * Looks up the matching [Tab] via [Tab.fromMenuId]; if found, swaps the
         * tab-themed colours, sends the per-tab analytics screen event, enables the
         * back-press callback for every tab except the one at position 0, and shows the tab.
         *
         * @return `true` if the item matched a tab, `false` otherwise.
         */
        private fun onNavItemSelected(
            activity: MainActivity,
            b: MainBinding,
            item: MenuItem,
        ): Boolean {
            // Returning false for an unknown menu id leaves that item unselected in the bottom
            // nav.
            val tab = Tab.fromMenuId(item.itemId) ?: return false
            activity.applyTabTheme(tab)
            val screenName = when (tab) {
                Tab.HOME -> CampusScreen.HOME
                Tab.GASTRO -> CampusScreen.GASTRO
                Tab.CAMPUS -> CampusScreen.CAMPUS
                Tab.PERSONEN -> CampusScreen.PEOPLE
            }
            AnalyticsTracker.trackNavigation(screenName)
            // Back handling is enabled for every tab except the one at position 0.
            activity.backCallback.isEnabled = tab.position != Tab.HOME.position
            b.viewPager.setCurrentItem(tab.position, false)
            return true
        }

        /**
         * Handles a re-selection of the already-active tab by calling
         * [TabFragment.onTabReselected] on the tab's fragment, if one is attached.
         */
        private fun onNavItemReselected(activity: MainActivity, item: MenuItem) {
            val tab = Tab.fromMenuId(item.itemId) ?: return
            // The tag follows the ViewPager2 FragmentStateAdapter convention of "f" plus the item
            // id. It matches only while item ids equal positions.
            val fragment = activity.supportFragmentManager.findFragmentByTag("f${tab.position}")
            (fragment as? TabFragment)?.onTabReselected()
        }

        /**
         * Programmatically selects [tab]: instructs the ViewPager adapter to navigate to the
         * tab host (with [data] as the per-visit argument bundle) and updates the bottom
         * nav's selected item so the UI reflects the change.
         */
        private fun selectTab(b: MainBinding, tab: Tab, data: Bundle) {
            (b.viewPager.adapter as TabHostFragmentAdapter)
                .navigateTo(TabArguments(tab.position, data))
            // If tab is already selected, the reselected listener runs here instead of the
            // selected one.
            b.bottomNavigation.selectedItemId = tab.menuId
        }
    }
}
