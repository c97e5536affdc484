/*
 * Drives MainActivity's HOME tab under Robolectric, using data from the service process run by the
 * ServiceStandIn class rule. Through the UI it covers news with the category filter, the article
 * detail and comments, events, exhibitions, the header's about, emergency and settings screens,
 * and back navigation. The events and comment view models are also tested on their own. start()
 * builds the activity and waits for the first headline. text, desc and gone use waitFor, which
 * advances Compose's clock by hand. until idles the main looper instead, and awaitData blocks on a
 * view model's flow.
 */
package home

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.provider.CalendarContract
import android.webkit.WebView
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import app.map.MapSettingsFragment
import app.settings.AppPreferences
import ch.ethz.ethz.MainActivity
import ch.ethz.ethz.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import newsdetail.comment.NewsCommentViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import resource.Resource
import tabs.Tab
import tabs.TabFragment
import testing.ServiceStandIn
import testing.freshAppSingletons

/** The HOME tab's jobs, through MainActivity's HOME tab, against the stand-in service. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * A static class rule, so one server serves every test in the class.
     */
    companion object {
        @get:ClassRule @JvmStatic
        val service = ServiceStandIn()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Resets the cached factory and controller so they bind to this test's new Application.
     */
    @Before
    fun freshSingletons() = freshAppSingletons()

    private val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * Returns only once the news headline is on screen, so every test starts from a loaded HOME
     * tab.
     */
    private fun start(): MainActivity {
        AppPreferences(app).setOnboardingCompleted()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { text("New battery material lasts longer") }
    }

    /** Runs the main looper (view models work there) until [done]. */
    private fun until(done: () -> Boolean) {
        // The limit is 10 s of wall-clock time. Each round runs the main looper's queued tasks,
        // then sleeps 20 ms.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Frames advance by hand, so a loading spinner's endless animation doesn't keep Compose busy;
     * the main looper and the clock run until [found] holds.
     */
    private fun <T> waitFor(what: String, found: () -> T?): T {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            // Returns as soon as the lookup gives a non-null value.
            found()?.let { return it }
            check(System.currentTimeMillis() < end) { "not found: $what" }
            // Each round advances Compose's clock by 100 ms while the real clock runs on through
            // the sleep.
            compose.mainClock.advanceTimeBy(100)
            Thread.sleep(20)
        }
    }

    /**
     * Returns the first matching node, so duplicates of a text are accepted.
     */
    private fun text(text: String): SemanticsNodeInteraction = waitFor(text) {
        compose.onAllNodesWithText(text).takeIf { it.fetchSemanticsNodes().isNotEmpty() }?.get(0)
    }

    private fun desc(desc: String): SemanticsNodeInteraction = waitFor(desc) {
        compose.onAllNodesWithContentDescription(desc).takeIf { it.fetchSemanticsNodes().isNotEmpty() }?.get(0)
    }

    /**
     * takeIf turns false into null, which keeps waitFor waiting, and true into a non-null value
     * that ends the wait.
     */
    private fun gone(text: String) = waitFor("no $text") { compose.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty().takeIf { it } }

    private fun <T> Flow<Resource<T>>.awaitData(match: (T) -> Boolean) = runBlocking {
        // Loading and error emissions are skipped. Only the first Success whose data passes match
        // is returned. After 10 s, withTimeout throws.
        withTimeout(10_000) { (first { it is Resource.Success && match(it.data) } as Resource.Success).data }
    }

    private fun str(id: Int) = app.getString(id)

    @Test
    fun newsListIsNarrowedByTheCategoryFilterKeptInThePreferences() {
        start()
        text("New battery material lasts longer")
        text("Library opens on Sundays")
        // The content description comes from a string resource, so the lookup follows the current
        // locale.
        desc(str(R.string.filter_menu_desc)).performClick()
        // The categories are disabled while all of them are chosen.
        text(str(R.string.filter_switch_text)).performClick()
        // With the switch off, choosing "Campus life" leaves only that category's articles.
        text("Campus life").performClick()
        gone("New battery material lasts longer")
        text("Library opens on Sundays")
        val prefs = AppPreferences(app)
        // The chosen category is stored as id 2, with the all-categories flag off.
        assertEquals(listOf(2) to false, prefs.getSelectedNewsCategories() to prefs.getAllNewsCategories())
        // Turning the switch back on shows everything again but keeps id 2 as the stored
        // selection.
        text(str(R.string.filter_switch_text)).performClick()
        text("New battery material lasts longer")
        assertEquals(listOf(2) to true, prefs.getSelectedNewsCategories() to prefs.getAllNewsCategories())
    }

    @Test
    fun newsDetailShowsTheArticleItsBodyAndCommentsWithReplies() {
        val activity = start()
        text("New battery material lasts longer").performClick()
        text("Researchers report a cathode that barely ages.")
        text("Lena Brunner")
        text("ENERGY ⋅ MATERIALS")
        text("Does it work at low temperatures too?")
        text("Yes, down to minus 20 degrees.")
        // Walks the view tree level by level. Each sequence element holds the children of the
        // previous level, and an empty level ends the walk. The first WebView found is taken.
        val web = generateSequence(listOf(activity.window.decorView)) { views ->
            views.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null }
        }.flatten().filterIsInstance<WebView>().first()
        // The article body goes in through loadDataWithBaseURL, whose last data the shadow
        // records.
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("5000 charging cycles"))
    }

    @Test
    fun aCommentAndAReplyArePostedFromTheDetail() {
        start()
        text("New battery material lasts longer").performClick()
        // The comment button is found first and then scrolled to and clicked inside post.
        post(text(str(R.string.news_detail_comment_button)), "Does it need cobalt?")
        // A reply uses the same form, opened from the reply title.
        post(text(str(R.string.news_detail_comment_reply_title)), "No cobalt at all.")
        text("Does it need cobalt?")
        text("No cobalt at all.")
    }

    /** Opens the comment form with [open], sends [comment] and goes back to the detail. */
    private fun post(open: SemanticsNodeInteraction, comment: String) {
        open.performScrollTo().performClick()
        // Fills the first four editable fields in their semantic order: comment, first name, last
        // name and email.
        listOf(comment, "Ada", "Muster", "ada@example.org").forEachIndexed { i, s -> compose.onAllNodes(hasSetTextAction())[i].performTextInput(s) }
        text(str(R.string.news_detail_comment_add)).performScrollTo().performClick()
        text(str(R.string.news_comment_thanks))
        // On the thanks screen, the button with the retry text is the way back to the detail.
        text(str(R.string.current_error_retry)).performScrollTo().performClick()
    }

    @Test
    fun eventsAreListedAndSearched() {
        start()
        // The node with this text opens the events list.
        text("Platzhalter 023c").performClick()
        text("Materials that heal themselves")
        // The first editable field is the search box. Typing a term narrows the list to matching
        // events.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("glaciology")
        gone("Public talk: how bridges stand")
        text("Introduction to glaciology")
    }

    @Test
    fun eventDetailAddsToTheCalendarAndShowsThePlaceOnCampus() {
        val activity = start()
        text("Platzhalter 023c").performClick()
        text("Materials that heal themselves").performClick()
        text("Department of Materials")
        text("11.01.2027, 16:15 - 17:15")
        desc(str(R.string.subscribe_to_calendar_button_title)).performClick()
        // nextStartedActivity takes the oldest intent that has not yet been read, here the
        // calendar insert.
        val calendar = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_INSERT, calendar.action)
        assertEquals("Materials that heal themselves", calendar.getStringExtra(CalendarContract.Events.TITLE))
        // The event's place switches to the CAMPUS tab. The switch goes through the main looper,
        // hence the until.
        text("City Centre").performScrollTo().performClick()
        until { activity.requireViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId == Tab.CAMPUS.menuId }
    }

    @Test
    fun exhibitionsAreListedAndOpenTheirDetail() {
        start()
        // The node with this text opens the exhibitions list.
        text("Platzhalter 023a").performClick()
        text("Maps of the world").performClick()
        text(str(R.string.event_detail_header_date_time))
    }

    @Test
    fun aboutOpensFromTheHeader() {
        start()
        desc("Platzhalter 005e").performClick()
        text(str(R.string.about_app))
        // The about screen shows the version name.
        text("7.0.0")
    }

    @Test
    fun emergencyNumbersOpenFromTheHeaderDialAndOpenLinks() {
        start()
        desc("Platzhalter 00b3").performClick()
        // The hotline number starts a dial intent whose URI is "tel:" plus the same number.
        text(str(R.string.emergency_hotline_number)).performClick()
        assertEquals("tel:" + str(R.string.emergency_hotline_number), shadowOf(app).nextStartedActivity.dataString)
        // The page link starts an intent whose data is the configured URL.
        text(str(R.string.emergency_page_phone)).performScrollTo().performClick()
        assertEquals(str(R.string.emergency_page_url), shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun settingsOpenTheMapSettingsFromTheHeader() {
        val main = start()
        desc(str(R.string.settings_title)).performClick()
        text(str(R.string.settings))
        // The fragment tagged "f0" is taken as the HOME tab's TabFragment. Its child manager holds
        // the screens opened inside the tab.
        val home = main.supportFragmentManager.findFragmentByTag("f0") as TabFragment
        assertTrue(home.childFragmentManager.fragments.any { it is MapSettingsFragment })
    }

    @Test
    fun backPopsTheTabsOwnScreensBeforeItLeavesTheTab() {
        val main = start()
        val nav = main.requireViewById<BottomNavigationView>(R.id.bottomNavigation)
        text("New battery material lasts longer").performClick()
        text("Researchers report a cathode that barely ages.")
        // The first back closes the article detail, and the activity stays open.
        main.onBackPressedDispatcher.onBackPressed()
        gone("Researchers report a cathode that barely ages.")
        text("Library opens on Sundays")
        assertFalse(main.isFinishing)

        nav.selectedItemId = Tab.GASTRO.menuId
        text("All canteens").performClick()
        text("Central Canteen").performClick()
        val gastro = main.supportFragmentManager.findFragmentByTag("f1") as TabFragment
        // Opening a canteen detail pushes one entry on the GASTRO tab's child back stack.
        until { gastro.childFragmentManager.backStackEntryCount == 1 }
        // Back first pops that entry and stays on GASTRO.
        main.onBackPressedDispatcher.onBackPressed()
        until { gastro.childFragmentManager.backStackEntryCount == 0 }
        assertEquals(Tab.GASTRO.menuId, nav.selectedItemId)
        // With the tab's stack empty, back switches to HOME instead of finishing.
        main.onBackPressedDispatcher.onBackPressed()
        assertEquals(Tab.HOME.menuId, nav.selectedItemId)
    }

    @Test
    fun eventsFilterByLocationAndDates() {
        // The view model is used without any screen. Its filtered events flow is read through
        // awaitData.
        val events = EventsViewModel(app)
        // Only events at "center" remain: ids 201 and 204.
        events.setLocationEnabled("center", true)
        assertEquals(listOf(201, 204), events.events.awaitData { list -> list.size == 2 }.map { it.eventId })
        // GregorianCalendar's month is zero-based. timeInMillis is midnight of that day in the
        // default zone.
        val jan13 = java.util.GregorianCalendar(2027, 0, 13).timeInMillis
        events.setStartDate(jan13)
        // A start date on the 13th keeps only event 204.
        assertEquals(listOf(204), events.events.awaitData { list -> list.size == 1 }.map { it.eventId })
        events.setEndDate(java.util.GregorianCalendar(2027, 0, 12).timeInMillis)
        assertEquals(events.endDate.value, events.startDate.value) // the start follows an earlier end
        events.setEndDate(null)
        assertEquals(java.util.GregorianCalendar(2027, 0, 12).timeInMillis, events.startDate.value) // clearing the end keeps the start
        events.setStartDate(null)
        events.setLocationEnabled("center", false)
        // With no dates and no locations set, no filter counts as active.
        assertFalse(events.filtersActiveState.value)
    }

    @Test
    fun commentFormRefusesEmptyFieldsAndResendsAfterAFailure() {
        val form = NewsCommentViewModel(app)
        form.setComment("Hello")
        form.setFirstName("Ada")
        form.setLastName("Muster")
        // With the email still empty, the button stays disabled.
        assertFalse(runBlocking { form.isButtonEnabled.first() })
        form.setEmail("ada@example.org")
        assertTrue(runBlocking { form.isButtonEnabled.first() })
        form.setSectionIndex(999) // no such article: the post fails
        form.sendComment()
        until { form.submitResultFlow.value is Resource.Error }
        // The retry is expected to post again with the section now set to an article that exists.
        form.setSectionIndex(104)
        (form.submitResultFlow.value as Resource.Error).retry()
        until { form.submitResultFlow.value is Resource.Success }
    }
}
