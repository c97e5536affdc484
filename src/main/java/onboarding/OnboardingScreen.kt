/*
 * Lays out a static welcome page of a title, a body text and a start button, stacked in a column
 * and centred both ways. It keeps no state, so everything that follows the tap is left to the
 * caller's callback.
 */
package onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ch.ethz.ethz.R

/** First-run welcome; [onFinishOnboarding] runs when the user starts the app. */
@Composable
fun OnboardingScreen(modifier: Modifier = Modifier, onFinishOnboarding: () -> Unit) {
    // Children sit 16 dp apart and the group is centred vertically. The 24 dp padding comes after
    // fillMaxSize, so it insets the content within the full screen.
    Column(
        modifier = modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.onboarding_title), style = MaterialTheme.typography.headlineMedium)
        Text(stringResource(R.string.onboarding_text), style = MaterialTheme.typography.bodyLarge)
        Button(onClick = onFinishOnboarding) {
            Text(stringResource(R.string.onboarding_start))
        }
    }
}
