/*
 * Drives MainActivity's GASTRO tab under Robolectric and checks the canteen lists, the price and
 * meal-type filters, favourites, the canteen detail and the home-screen widget. The data comes
 * from a service process that the ServiceStandIn class rule runs for the whole class. Before each
 * test, the app's singletons are reset. Tests then call start() or allCanteens() to build a fresh
 * activity on the tab. until, await and shows poll the Compose tree. setLocalHour moves the JVM
 * default time zone so that the lunch or dinner choice is predictable, and restoreZone resets it
 * after each test.
 */
package gastro

import android.os.Looper
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import ch.ethz.ethz.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.settings.AppPreferences
import ch.ethz.ethz.R
import ch.ethz.ethz.widget.GastroWidgetListService
import ch.ethz.ethz.widget.GastroWidgetProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import tabs.Tab
import testing.ServiceStandIn
import testing.freshAppSingletons
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class GastroTest {
    companion object {
        @get:ClassRule @JvmStatic
        val service = ServiceStandIn()
    }

    /**
     * The empty rule launches nothing itself. It finds the Compose content of whatever activity
     * Robolectric builds.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * This is a getter because Robolectric makes a new Application for each test, so a stored
     * value would go stale.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Each access wraps the current Application anew, so assertions read what was actually stored.
     */
    private val prefs get() = AppPreferences(app)
    /**
     * JUnit makes a new instance per test, so this holds the zone from before that test's
     * setLocalHour.
     */
    private val defaultZone = TimeZone.getDefault()

    @Before
    fun setUp() {
        // Without this, the view-model factory and service controller would stay bound to the
        // previous test's Application.
        freshAppSingletons()
    }

    @After
    fun restoreZone() = TimeZone.setDefault(defaultZone)

    /**
     * At most one controller is live at a time. start() replaces it.
     */
    private var host: ActivityController<MainActivity>? = null
    /**
     * The !! throws if this is read before start() has built an activity.
     */
    private val nav get() = host!!.get().requireViewById<BottomNavigationView>(R.id.bottomNavigation)

    /** The GASTRO tab in MainActivity (a new one closes the last). */
    private fun start() {
        // Tears down the earlier activity so that a second start() acts as a restart of the
        // program rather than a second screen.
        host?.pause()?.stop()?.destroy()
        // Marked so the main screen opens instead of the first-run onboarding.
        prefs.setOnboardingCompleted()
        host = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The idle() after this runs the queued main-looper work, so the tab's content is attached
        // before the test looks for it.
        nav.selectedItemId = Tab.GASTRO.menuId
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits (running the main looper) until [condition] holds, for at most 10 s. */
    private fun until(condition: () -> Boolean) {
        // The 10 s limit is wall-clock time, not Compose's clock.
        val end = System.currentTimeMillis() + 10_000
        // The condition is polled every 20 ms. waitForIdle lets Compose recompose and the main
        // looper run in between.
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            compose.waitForIdle()
        }
    }

    /**
     * Succeeds as soon as at least one node carries exactly this text.
     */
    private fun await(text: String) = until { shows(text) }

    /**
     * Fetching the node list tolerates zero or several matches, unlike onNodeWithText, which fails
     * on either.
     */
    private fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /**
     * "Grilled chicken" is awaited as a sign that the service's menus have loaded into the list.
     */
    private fun allCanteens() {
        start()
        compose.onNodeWithText("All canteens").performClick()
        await("Grilled chicken")
    }

    /** Local time of day in a zone chosen so that it is [hour]:xx now. */
    private fun setLocalHour(hour: Int) {
        // The offset is kept in -12..+11 hours. Example: for hour 10 at 14:xx UTC,
        // floorMod(10-14+12, 24) = 8 and 8-12 = -4, giving UTC-4 and 10:xx local. For hour 16 at
        // 02:xx UTC, floorMod(26, 24) = 2, giving UTC-10, which is 16:xx on the previous day.
        val offset = Math.floorMod(hour - ZonedDateTime.now(ZoneOffset.UTC).hour + 12, 24) - 12
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(offset)))
    }

    /**
     * The semantics action fills the list with the node's text layout. single() demands exactly
     * one result, and the !! demands an explicit font weight in the style.
     */
    private fun weightOf(text: String): FontWeight {
        val layouts = mutableListOf<TextLayoutResult>()
        compose.onNodeWithText(text).fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
        return layouts.single().layoutInput.style.fontWeight!!
    }

    @Test
    fun allCanteensListTheirMenusWithThePriceOfTheChosenCategory() {
        allCanteens()
        // "7.50 / 9.50 / 12.00" is the full price line a menu shows before any category is chosen.
        assertEquals(true, shows("7.50 / 9.50 / 12.00"))
        // The chosen tab's label is set heavier than the other's.
        assertEquals(true, weightOf("All canteens") > weightOf("Favourites"))
        // substring matching lets the filter button's description carry extra words.
        compose.onNodeWithContentDescription("Filter", substring = true).performClick()
        // The third radio button of ALL, STUDENT, EMPLOYEE, EXTERNAL
        compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.RadioButton))[2].performScrollTo().performClick()
        await("9.50")
        // After the switch, only the employee price is left, so the student price must be gone.
        assertEquals(false, shows("7.50"))
        assertEquals(PriceCategory.EMPLOYEE, prefs.getPriceCategory())
    }

    @Test
    fun favouritesStartEmptyTheStarAddsOneAndItIsKeptAcrossARestart() {
        start()
        // With no favourites stored, the tab offers "Add a favourite" instead of menus.
        await("Add a favourite")
        compose.onNodeWithText("Add a favourite").performClick()
        await("Central Canteen")
        compose.onNodeWithContentDescription("Add Central Canteen to favourites").performClick()
        // The star writes the canteen's id, "1", into the preferences; the test waits for that
        // write.
        until { prefs.getGastroFavorites() == setOf("1") }
        compose.onNodeWithText("Favourites").performClick()
        await("Central Canteen")
        assertEquals(false, shows("North Bistro"))

        // Same Application and preferences, new activity. The favourites view now shows the
        // starred canteen's menus, for example "Green curry", without the other canteen.
        start()
        await("Green curry")
        assertEquals(true, shows("Central Canteen") && !shows("North Bistro"))
    }

    @Test
    fun mealTypeFilterHidesUncheckedTypesAndIsKept() {
        allCanteens()
        compose.onNodeWithContentDescription("Filter", substring = true).performClick()
        compose.onNodeWithText("Meat").performClick()
        // Unchecking Meat removes that dish, while dishes of the remaining types stay.
        until { !shows("Grilled chicken") }
        assertEquals(true, shows("Green curry"))
        // The remaining meal-type ids are stored as strings.
        assertEquals(setOf("2", "9", "10"), prefs.getSelectedGastroMealTypes())
        // Scrolled first because the switch can lie below the visible part of the sheet.
        compose.onNodeWithText("Show allergens").performScrollTo().performClick()
        until { !prefs.getShowAllergies() }
    }

    @Test
    fun canteenDetailShowsLunchBeforeTwoWithAllergensAndInfo() {
        // Local 10:xx falls before two o'clock, so the detail should open on lunch.
        setLocalHour(10)
        allCanteens()
        compose.onNodeWithText("Central Canteen").performClick()
        await("Allergens: Celery")
        // Lunch hours and allergens show, and the dinner dish "Cheese spaetzle" does not.
        assertEquals(true, shows("Menus 11:00 - 13:30") && shows("Allergens: Soy") && !shows("Cheese spaetzle"))
        // The third node with this text is the one that leads to the info page with opening hours.
        compose.onAllNodesWithText("Placeholder")[2].performClick()
        await("Opening hours")
        assertEquals(true, shows("Mon-Fri 07:00 - 20:00 h") && shows("Main Street 1") && shows("8000 Example City") && shows("Website"))
        // Tapping the address switches the bottom navigation to the CAMPUS tab.
        compose.onNodeWithText("Main Street 1").performScrollTo().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Tab.CAMPUS.menuId, nav.selectedItemId)
    }

    @Test
    fun canteenDetailOpensOnDinnerAfterTwo() {
        // Local 16:xx falls after two o'clock, so the detail should open on dinner.
        setLocalHour(16)
        allCanteens()
        compose.onNodeWithText("Central Canteen").performClick()
        await("Cheese spaetzle")
        assertEquals(true, shows("VEGETARIAN") && shows("Menus 17:30 - 19:30"))
        // A canteen that serves dinner alone has it on its first tab.
        host!!.get().onBackPressedDispatcher.onBackPressed()
        await("Grilled chicken")
        // Finds the one scrollable container that holds "Central Canteen" and keeps its node id.
        // filterToOne fails if none or several do.
        val list = compose.onAllNodes(hasScrollAction()).filterToOne(hasAnyDescendant(hasText("Central Canteen"))).fetchSemanticsNode().id
        // The list composes only items near the screen, so "Evening Kitchen" must be scrolled into
        // being before it can be clicked.
        compose.onNode(SemanticsMatcher("the canteen list") { it.id == list }).performScrollToNode(hasText("Evening Kitchen"))
        compose.onNodeWithText("Evening Kitchen").performClick()
        await("Pasta carbonara")
        assertEquals(true, shows("Menus 18:00 - 21:30"))
    }

    @Test
    fun widgetIsFilledWithTodaysMenusOfTheChosenMealTypes() {
        val manager = AppWidgetManager.getInstance(app)
        // Robolectric's shadow creates a widget instance with the given layout and returns its id.
        val id = shadowOf(manager).createWidget(GastroWidgetProvider::class.java, R.layout.gastro_widget)
        assertNotNull(shadowOf(manager).getViewFor(id).findViewById(R.id.gastro_widget_list))
        val intent = Intent(app, GastroWidgetListService::class.java)
            .putIntegerArrayListExtra("ch.ethz.ethz.widget.AVAILABLE_MENU_TYPES", arrayListOf(9, 10))
        // setupService creates the service, and the factory is taken straight from it with the
        // intent above.
        val factory = Robolectric.setupService(GastroWidgetListService::class.java).onGetViewFactory(intent)
        // onDataSetChanged loads the rows. Before it, the count would not reflect the service
        // data.
        factory.onDataSetChanged()
        assertEquals(4, factory.count)
        // apply inflates the RemoteViews row into a real view, using the FrameLayout as its
        // parent.
        val row = factory.getViewAt(0).apply(app, FrameLayout(app))
        assertEquals("Green curry", row.findViewById<TextView>(R.id.gastro_widget_item_title)!!.text.toString())
        assertEquals("Central Canteen", row.findViewById<TextView>(R.id.gastro_widget_item_text)!!.text.toString())
    }
}
