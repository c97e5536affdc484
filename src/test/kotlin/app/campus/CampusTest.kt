package app.campus

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.map.MapSettingsFragment
import app.settings.AppPreferences
import app.settings.AppPreferences.MapStyle
import ch.ethz.ethz.ETHApplication
import ch.ethz.ethz.MainActivity
import ch.ethz.ethz.R
import download.DownloadHelper
import java.io.File
import java.time.Instant
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
        idle()
        val tab = main.supportFragmentManager.findFragmentByTag("f${Tab.CAMPUS.position}") as TabFragment
        return tab.childFragmentManager.fragments.filterIsInstance<CampusFragment>().single()
    }

    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun reportsTabShowsTheReportAndOpensItsLink() {
        openCampus()
        compose.onNodeWithText(app.getString(R.string.CAMPUS_TABS_REPORT)).performClick()
        waitForText("Damage or defect on campus")
        compose.onNodeWithText("Make a report").performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://university.example/en/report", opened.dataString)
    }

    @Test
    fun mobilityTabLoadsItsPage() {
        openCampus()
        compose.onNodeWithText(app.getString(R.string.CAMPUS_TABS_MOBILITY)).performClick()
        idle()
        val webView = generateSequence(listOf<View>(main.window.decorView)) { views ->
            views.flatMap { v -> (v as? ViewGroup)?.let { g -> List(g.childCount, g::getChildAt) } ?: emptyList() }.takeIf { it.isNotEmpty() }
        }.flatten().filterIsInstance<WebView>().first()
        assertEquals(System.getProperty("mobility.url"), shadowOf(webView).lastLoadedUrl)
    }

    // The download helper is one per process, so the offline map's jobs run in one sequence.
    @Test
    fun offlineMapDownloadUpdateAndDeleteFromTheTab() {
        val campus = openCampus()
        val file = File(app.getExternalFilesDir(null), MapStyle.Red.fileName)
        // No map file: the map tab offers the first download.
        waitForText(app.getString(R.string.update_app_need_detail_map))
        compose.onAllNodesWithText(app.getString(R.string.update_download_map)).fetchSemanticsNodes().let { nodes ->
            compose.onAllNodesWithText(app.getString(R.string.update_download_map))[nodes.size - 1].performClick()
        }
        compose.waitUntil(10_000) { DownloadHelper.getService(app).isDownloaded() }
        assertEquals(File("stubs/portal/campusmap.mmpk").length(), file.length())

        // A newer portal item: the refresh action opens the map settings, which offer the update.
        AppPreferences(app).setMapModified(Instant.parse("2025-06-01T00:00:00Z"))
        campus.campusViewModel.checkForUpdates()
        compose.waitUntil(10_000) { campus.campusViewModel.updateState.value is download.UpdateState.UpdateAvailable }
        compose.onNodeWithContentDescription(app.getString(R.string.GESTURE_ACTION_REFRESH)).performClick()
        idle()
        assertTrue(campus.parentFragmentManager.fragments.any { it is MapSettingsFragment })
        waitForText(app.getString(R.string.map_download))

        // Delete, confirmed in the dialog: the file goes and the first download is offered again.
        compose.onNodeWithText(app.getString(R.string.map_download)).assertExists()
        AppPreferences(app).setMapModified(Instant.ofEpochMilli(1767225600000))
        campus.campusViewModel.checkForUpdates()
        waitForText(app.getString(R.string.map_delete))
        compose.onNodeWithText(app.getString(R.string.map_delete)).performClick()
        compose.onAllNodesWithText(app.getString(R.string.map_delete_confirm))[1].performClick()
        compose.waitUntil(10_000) { !file.exists() }
        assertFalse(DownloadHelper.getService(app).isDownloaded())
    }
}
