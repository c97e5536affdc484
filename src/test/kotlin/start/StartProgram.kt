/*
 * Runs the first start of the program and saves a PNG at each step. Launching MainActivity with
 * the manifest's launcher intent makes it start OnboardingActivity, whose intent is read back from
 * Robolectric's record of started activities. That onboarding is then built, drawn and left with
 * its start button, which must lead to MainActivity. The main screen is built from that intent and
 * drawn too. Native graphics mode gives real pixels, and the qualifiers fix the screen at 411 by
 * 891 dp at 3 px per dp: 1233 by 2673 px.
 */
package start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import ch.ethz.ethz.MainActivity
import ch.ethz.ethz.R
import ch.ethz.ethz.onboarding.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the program as a launcher would (README: "Start"): the manifest's launcher intent, the
 * first-run onboarding, then the main screen; saves a PNG of each under target/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartProgram {
    /**
     * The empty rule launches nothing itself. It finds the Compose content of the activities built
     * here.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun save(activity: Activity, name: String) {
        // Queued layout and drawing work runs first, so the decor view has its size and content.
        shadowOf(Looper.getMainLooper()).idle()
        val view = activity.window.decorView
        // createBitmap throws if the view has not been laid out to a nonzero size.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // PNG ignores the quality value. The path is relative to the working directory, so target/
        // must already exist.
        File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The !! fails if the manifest declares no launcher activity.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(MainActivity::class.java, launcher).setup()
        // Onboarding is not marked done, so this is the intent MainActivity started for
        // onboarding.
        val onboardingIntent = shadowOf(app).nextStartedActivity
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, onboardingIntent).setup().get()
        save(onboarding, "start-onboarding")
        compose.onNodeWithText(app.getString(R.string.onboarding_start)).performClick()
        val mainIntent = shadowOf(app).nextStartedActivity
        // After onboarding, the next started activity must be MainActivity.
        assertEquals(MainActivity::class.java.name, mainIntent.component!!.className)
        save(Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup().get(), "start-main")
    }
}
