/*
 * Robolectric tests that drive MainActivity and the application start: the onboarding redirect,
 * bottom-navigation tabs and the pager, recreation after a locale change, Sentry event scrubbing
 * and the reporting of a refused map licence. Each test first gets an activity from launch, or
 * from startedMain when the onboarding redirect must be skipped. It then reads the activity's
 * views through the nav and pager extensions. Fragment transactions and posted work run only when
 * the main looper is idled, so the tests idle it before checking. startWithSentry must run before
 * the activity starts so that the Sentry hooks exist when the licence check reports.
 */
package ch.ethz.ethz

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.settings.AppPreferences
import app.telemetry.AnalyticsClient
import app.telemetry.Configuration
import app.telemetry.EventDatabaseHelper
import ch.ethz.ethz.onboarding.OnboardingActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sytenix.ArcGISEnvironment
import com.sytenix.LicenseLevel
import io.sentry.Breadcrumb
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryOptions
import io.sentry.protocol.App
import io.sentry.protocol.Device
import io.sentry.protocol.User
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import tabs.Tab
import tabs.TabFragment

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * An empty compose rule starts no activity itself; it finds Compose content in whatever
     * activity the test builds, here OnboardingActivity.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The cast fails the test at once if the manifest's application class is not ETHApplication.
     */
    private val app get() = RuntimeEnvironment.getApplication() as ETHApplication

    private fun launch(): ActivityController<MainActivity> {
        // The package's launch intent targets the launcher activity, and !! fails the test if none
        // is declared; setup() takes the activity through create, start and resume.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    }

    private fun startedMain(): ActivityController<MainActivity> {
        // Without this flag MainActivity finishes and starts onboarding, as the first-run test
        // checks.
        AppPreferences(app).setOnboardingCompleted()
        return launch()
    }

    /** Gives Sentry a collector address on this machine and runs the application's start again. */
    private fun startWithSentry() {
        // Sentry's Android setup reads the io.sentry.dsn manifest metadata, so rerunning onCreate
        // afterwards starts Sentry with this DSN and its before-send and before-breadcrumb hooks.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData =
            Bundle().apply { putString("io.sentry.dsn", "http://key@127.0.0.1:8089/1") }
        app.onCreate()
    }

    private val MainActivity.nav get() = requireViewById<BottomNavigationView>(R.id.bottomNavigation)
    private val MainActivity.pager get() = requireViewById<ViewPager2>(R.id.viewPager)

    @Test
    fun firstRunShowsOnboardingAndFinishingItStartsMain() {
        // Onboarding is not completed yet, so MainActivity finishes and its only started activity
        // is onboarding.
        val main = launch().get()
        assertTrue(main.isFinishing)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(OnboardingActivity::class.java.name, next.component!!.className)

        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, next).setup().get()
        compose.onNodeWithText(app.getString(R.string.onboarding_start)).performClick()
        assertTrue(AppPreferences(app).isOnboardingCompleted())
        val started = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        // The flags must match these two exactly; any extra flag fails the check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP, started.flags)
        assertTrue(onboarding.isFinishing)
        assertFalse(launch().get().isFinishing)
    }

    @Test
    fun applicationStartsItsPartsAndSentryScrubsEvents() {
        assertSame(app, ArcGISEnvironment.applicationContext)
        startWithSentry()
        val options = Sentry.getCurrentHub().options
        // Returning null from the hook drops the breadcrumb.
        assertNull(options.beforeBreadcrumb!!.execute(Breadcrumb("crumb"), io.sentry.Hint()))
        val event = SentryEvent().apply {
            user = User().apply { ipAddress = "10.0.0.1"; id = "u" }
            contexts.setApp(App().apply { deviceAppHash = "hash"; appName = "ETH" })
            contexts.setDevice(Device().apply { id = "device"; model = "m" })
        }
        val sent = options.beforeSend!!.execute(event, io.sentry.Hint())!!
        assertNull(sent.user!!.ipAddress)
        assertEquals("u", sent.user!!.id)
        assertNull(sent.contexts.app!!.deviceAppHash)
        assertNull(sent.contexts.device!!.id)
        assertEquals("m", sent.contexts.device!!.model)
    }

    @Test
    fun selectingTabsRecoloursPagesAndBackReturnsHome() {
        val main = startedMain().get()
        // The first four menu items must appear in the same order as Tab.entries.
        assertEquals(Tab.entries.map { it.menuId }, (0 until 4).map { main.nav.menu.getItem(it).itemId })

        // Selecting GASTRO moves the pager to page 1 and sets the gastro tint and accent on the
        // bar.
        main.nav.selectedItemId = Tab.GASTRO.menuId
        assertEquals(1, main.pager.currentItem)
        assertEquals(ContextCompat.getColorStateList(main, R.color.tab_gastro_tint), main.nav.itemIconTintList)
        assertEquals(ContextCompat.getColorStateList(main, R.color.tab_gastro_accent), main.nav.itemActiveIndicatorColor)

        // Back from a tab other than HOME returns to HOME instead of finishing the activity.
        main.onBackPressedDispatcher.onBackPressed()
        assertEquals(Tab.HOME.menuId, main.nav.selectedItemId)
        assertEquals(0, main.pager.currentItem)

        // An item that is no tab is not selected.
        main.nav.menu.add(0, 4242, 4, "x")
        main.nav.selectedItemId = 4242
        assertEquals(Tab.HOME.menuId, main.nav.selectedItemId)
    }

    @Test
    fun reselectingATabReturnsToItsRoot() {
        val main = startedMain().get()
        // ViewPager2's fragment adapter tags each page "f" plus its item id, so "f0" is the first
        // page's fragment.
        val tab = main.supportFragmentManager.findFragmentByTag("f0") as TabFragment
        tab.childFragmentManager.beginTransaction().add(R.id.fragment_container, Fragment()).addToBackStack("x").commit()
        // commit() only schedules the transaction; idling the main looper runs it.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, tab.childFragmentManager.backStackEntryCount)
        // HOME is already selected, so this is a reselect, which clears the tab's child back
        // stack.
        main.nav.selectedItemId = Tab.HOME.menuId
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, tab.childFragmentManager.backStackEntryCount)
    }

    @Test
    fun openTabSelectsTheTab() {
        val main = startedMain().get()
        // CAMPUS is expected on page 2; the bundle is passed along as the tab's arguments.
        main.openTab(Tab.CAMPUS, Bundle().apply { putString("ARG_LOCATION", "HG") })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Tab.CAMPUS.menuId, main.nav.selectedItemId)
        assertEquals(2, main.pager.currentItem)
    }

    @Test
    fun recreationKeepsTheTabAndReportsAChangedLocale() {
        val controller = startedMain()
        controller.get().nav.selectedItemId = Tab.PERSONEN.menuId
        // Changing the qualifiers to "de" makes the recreated activity see a German locale, while
        // the saved state keeps page 3.
        RuntimeEnvironment.setQualifiers("de")
        val recreated = controller.recreate().get()
        assertEquals(3, recreated.pager.currentItem)
        analytics.AnalyticsTracker.trackPageView("Home")
        AnalyticsClient.getInstance(app, Configuration.Builder("", 0).build()).flush()
        // After flush, the query sorts events by time in ascending order, so last() is the page
        // view just tracked.
        val last = EventDatabaseHelper(app).query("time > 0", "time ASC").last().data
        assertTrue(last, last.contains("\"language\":\"de\""))
        recreated.onBackPressedDispatcher.onBackPressed()
        assertEquals(0, recreated.pager.currentItem) // Back still leads to HOME
    }

    @Test
    fun theLicenceIsRefusedAndReported() {
        startWithSentry()
        val messages = mutableListOf<String>()
        val options = Sentry.getCurrentHub().options
        val scrub = options.beforeSend!!
        // The wrapper records each message and then hands the event to the original scrubbing
        // hook, so its result stays the one that is sent.
        options.setBeforeSend { event, hint -> messages += event.message!!.formatted!!; scrub.execute(event, hint) }
        // Starting the activity attempts licence activation; exactly one report is expected, and
        // the licence level stays Lite.
        startedMain()
        assertEquals(1, messages.size)
        assertTrue(messages[0], messages[0].startsWith("ArcGis LicenseKey could not be activated. Status: ") && "Invalid" in messages[0])
        assertEquals(LicenseLevel.Lite, ArcGISEnvironment.license.level)
    }
}
