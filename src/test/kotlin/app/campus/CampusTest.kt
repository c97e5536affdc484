package app.campus

import android.Manifest
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.map.LocationMode
import app.map.MapSettingsFragment
import app.settings.AppPreferences
import ch.ethz.ethz.ETHApplication
import ch.ethz.ethz.MainActivity
import ch.ethz.ethz.R
import download.UpdateState
import java.io.File
import java.time.Instant
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tabs.Tab
import tabs.TabFragment
import testing.ServiceStandIn
import testing.StubServer
import testing.freshAppSingletons

/** The CAMPUS tab as MainActivity hosts it, against the service's and the portal's stand-ins. */
@RunWith(RobolectricTestRunner::class)
class CampusTest {
    companion object {
        @get:ClassRule @JvmStatic
        val service = ServiceStandIn()
        private lateinit var portal: StubServer

        @BeforeClass @JvmStatic
        fun startPortal() {
            portal = StubServer("stubs/portal/server.py", "/portal/")
            System.setProperty("portal.base.url", portal.baseUrl)
        }

        @AfterClass @JvmStatic
        fun stopPortal() = portal.close()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = RuntimeEnvironment.getApplication() as ETHApplication
    private lateinit var main: MainActivity

    @Before
    fun setUp() = freshAppSingletons()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Starts the program past the onboarding and opens the CAMPUS tab, with [data] handed to its screen. */
    private fun openCampus(data: Bundle = Bundle()): CampusFragment {
        AppPreferences(app).setOnboardingCompleted()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        main.openTab(Tab.CAMPUS, data)
        // The map tab shows a spinner while its map loads, which here is never: the clock moves only when told.
        compose.mainClock.autoAdvance = false
        idle()
        val tab = main.supportFragmentManager.findFragmentByTag("f${Tab.CAMPUS.position}") as TabFragment
        return tab.childFragmentManager.fragments.filterIsInstance<CampusFragment>().single()
    }

    /** Lets the main looper, the clock and the background work move until [done]. */
    private fun waitFor(done: () -> Boolean) = compose.waitUntil(10_000) {
        idle()
        compose.mainClock.advanceTimeBy(100)
        Thread.sleep(20)
        done()
    }

    private fun waitForText(text: String) = waitFor { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun mobilityTabLoadsItsPage() {
        openCampus()
        compose.onNodeWithText(app.getString(R.string.CAMPUS_TABS_MOBILITY)).performClick()
        fun webView() = generateSequence(listOf<View>(main.window.decorView)) { views ->
            views.flatMap { v -> (v as? ViewGroup)?.let { g -> List(g.childCount, g::getChildAt) } ?: emptyList() }.takeIf { it.isNotEmpty() }
        }.flatten().filterIsInstance<WebView>().firstOrNull()
        waitFor { webView() != null }
        assertEquals(System.getProperty("mobility.url"), shadowOf(webView()).lastLoadedUrl)
    }

    @Test
    fun mapTabOffersTheFirstDownloadWithoutAMapFile() {
        openCampus()
        waitForText(app.getString(R.string.update_app_need_detail_map))
        compose.onAllNodesWithText(app.getString(R.string.update_download_map)).assertCountEquals(2)
    }

    @Test
    fun mapSettingsOfferTheUpdateAndTheDelete() {
        // A stored map older than the portal's item.
        val prefs = AppPreferences(app)
        File(app.getExternalFilesDir(null), prefs.getCurrentMap().fileName).writeText("map")
        prefs.setMapModified(Instant.parse("2025-06-01T00:00:00Z"))
        prefs.setMapLanguage(app.getString(R.string.current_locale))
        val campus = openCampus()
        waitFor { campus.campusViewModel.updateState.value is UpdateState.UpdateAvailable }
        // The tab's refresh action opens the map settings, which offer the update.
        compose.onNodeWithContentDescription(app.getString(R.string.GESTURE_ACTION_REFRESH)).performClick()
        waitFor { campus.parentFragmentManager.fragments.any { it is MapSettingsFragment } }
        waitForText(app.getString(R.string.map_data))
        compose.onNodeWithText(app.getString(R.string.map_download)).assertExists()
        // Once the stored map is as new as the portal's, the settings say so and offer the delete.
        prefs.setMapModified(Instant.ofEpochMilli(1767225600000))
        campus.campusViewModel.checkForUpdates()
        waitForText(app.getString(R.string.map_up_to_date))
        compose.onNodeWithText(app.getString(R.string.map_delete)).assertExists()
    }

    @Test
    fun locationButtonAsksForThePermissionThenCyclesTheModes() {
        val campus = openCampus()
        val viewModel = campus.campusViewModel
        // Without the location permission the map does not follow (OFF); the button asks for it.
        viewModel.setLocationModeState(LocationMode.OFF)
        campus.onLocationClicked()
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(main).lastRequestedPermission.requestedPermissions.single())
        viewModel.setLocationModeState(LocationMode.CENTER)
        campus.onLocationClicked()
        assertEquals(LocationMode.COMPASS, viewModel.locationMode.value)
        campus.onLocationClicked()
        waitFor { viewModel.locationMode.value == LocationMode.OFF }
    }
}
