/*
 * Shows the onboarding flow as Compose content in the app theme. When the flow reports completion,
 * the activity saves that in AppPreferences, opens MainActivity and finishes itself. Other screens
 * start it through the companion's createIntent.
 */
package ch.ethz.ethz.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Modifier
import ch.ethz.ethz.MainActivity
import onboarding.OnboardingScreen
import app.settings.AppPreferences
import ui.theme.EthTheme

class OnboardingActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before setContent, so the finish callback below can rely on it being
     * initialized.
     */
    private lateinit var appPreferences: AppPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        appPreferences = AppPreferences(this)

        setContent {
            EthTheme {
                // The Scaffold's innerPadding keeps the edge-to-edge content clear of the system
                // bars.
                Scaffold(modifier = Modifier.fillMaxSize()) { innerPadding ->
                    OnboardingScreen(
                        modifier = Modifier
                            .padding(innerPadding),
                        onFinishOnboarding = {
                            appPreferences.setOnboardingCompleted()
                            startActivity(
                                Intent(this, MainActivity::class.java).apply {
                                    // CLEAR_TOP drops any activities above an existing
                                    // MainActivity in its task; together with finish() below, this
                                    // keeps onboarding off the back stack.
                                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                                },
                            )
                            finish()
                        }
                    )
                }
            }
        }
    }

    companion object {
        fun createIntent(context: Context): Intent =
            Intent(context, OnboardingActivity::class.java)
    }
}
