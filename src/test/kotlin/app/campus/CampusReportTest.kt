package app.campus

import analytics.AnalyticsTracker
import android.app.Application
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.ServiceStandIn

/** The reports sub-tab's content, hosted in a plain activity, against the stand-in service. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CampusReportTest {
    companion object {
        @get:ClassRule @JvmStatic
        val service = ServiceStandIn()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = RuntimeEnvironment.getApplication()
    private val activity by lazy { Robolectric.buildActivity(ComponentActivity::class.java).setup().get() }

    @Test
    fun reportShowsAndOpensItsLink() {
        AnalyticsTracker.init(app)
        val viewModel = CampusViewModel(app)
        // Collected on the main thread: the test's recomposer would otherwise apply the change on
        // the thread that loaded the report.
        activity.setContent { CampusReportContent(viewModel.reportState.collectAsState(context = Dispatchers.Main)) }
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Report")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Damage or defect on campus", substring = true).assertExists()
        compose.onNodeWithText("Make a report").performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://university.example/en/report", opened.dataString)
    }
}
