package people

import android.os.Looper
import app.settings.AppPreferences
import ch.ethz.ethz.MainActivity
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.google.android.material.bottomnavigation.BottomNavigationView
import ch.ethz.ethz.R
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import tabs.Tab
import testing.StubServer

/** The PERSONEN tab against the stand-in service: search, its empty and no-result states, person detail. */
@RunWith(RobolectricTestRunner::class)
class PeopleTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = StubServer()
            System.setProperty("service.base.url", server.baseUrl)
            System.setProperty("photos.base.url", "http://127.0.0.1:${server.port}/api/person/image/")
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.close()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    private fun await(matcher: SemanticsMatcher) =
        compose.waitUntil(10_000) { compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }

    private lateinit var nav: BottomNavigationView

    @Before
    fun openTab() {
        AppPreferences(RuntimeEnvironment.getApplication()).setOnboardingCompleted()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        nav = activity.requireViewById(ch.ethz.ethz.R.id.bottomNavigation)
        nav.selectedItemId = Tab.PERSONEN.menuId
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun search(term: String) = compose.onNode(hasSetTextAction()).performTextInput(term)

    @Test
    fun searchListsMatchingPeopleFromThreeCharacters() {
        search("Ke")
        compose.onNodeWithText(string(R.string.people_empty_title)).assertExists()
        search("l")
        await(hasText("Keller, Anna"))
        compose.onNodeWithText("Department of Materials").assertExists()
        compose.onNodeWithText(string(R.string.people_empty_title)).assertDoesNotExist()
    }

    @Test
    fun noMatchShowsNoResult() {
        search("Zzzyx")
        await(hasText(string(R.string.people_noresult_title)))
    }

    @Test
    fun resultOpensPersonDetailWithPhoto() {
        search("Keller")
        await(hasText("Keller, Anna"))
        compose.onNodeWithText("Keller, Anna").performClick()
        await(hasText("anna.keller@university.example"))
        compose.onNodeWithText("+41 00 000 10 00").assertExists()
        compose.onNodeWithText("Main Street 1\n8000 Example City").assertExists()
        compose.onNodeWithText("MB E 12").assertExists()
        await(hasContentDescription("Photo of Anna Keller"))
        compose.onNodeWithText("MB E 12").performScrollTo().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Tab.CAMPUS.menuId, nav.selectedItemId)
    }
}
