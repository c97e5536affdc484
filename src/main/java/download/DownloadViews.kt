/*
 * Compose views for the map download and update flow: a failed download, download in progress, a
 * finished update, a failed update check, an initial map download offer and an update offer. The
 * caller picks which view to show from its DownloadState or UpdateState and passes in the lambdas
 * or DownloadCallbacks that the buttons call. All views except InitialDownloadAvailable draw the
 * same rounded card with an icon, a title, a message and actions. UpdateLoading, UpdateSuccess and
 * UpdateAvailable move focus to their message text 300 ms after they first appear.
 * InitialDownloadAvailable and UpdateAvailable cast state.value to one UpdateState subtype, so
 * they may only be shown while the state holds that subtype.
 */
package download

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ch.ethz.ethz.R
import util.FileSizeFormatter
import kotlinx.coroutines.delay
import ui.components.EthFilledButton
import ui.theme.LocalTabBrandColor
import ui.theme.mediumTitle
import ui.theme.smallTextRegular
import ui.theme.smallTitle
import ui.theme.surfaceSecondary
import ui.theme.textPrimary
import ui.theme.textRegular
import ui.theme.textSecondary

/**
 * Shows the reason a map download failed, taken from DownloadState.Error. Its button starts a new
 * download through onDownloadClicked and logs a MAP_DOWNLOAD analytics event.
 */
@Composable
fun UpdateError(state: DownloadState.Error, onDownloadClicked: (noRetry: Boolean) -> Unit) {
    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // Modifier order sets the card shape: the first 30.dp padding sits outside the background,
        // so it is transparent margin. The 20.dp padding after the background is the space inside
        // the card.
        Column(
            modifier = Modifier
                .padding(30.dp)
                .background(surfaceSecondary, RoundedCornerShape(8.dp))
                .padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_warning),
                contentDescription = null,
                tint = textPrimary)

            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(id = R.string.update_failed),
                textAlign = TextAlign.Center,
                style = mediumTitle
            )

            Spacer(modifier = Modifier.height(8.dp))
            // If the exception has no message, the generic download error text is shown instead.
            Text(
                text = state.exception.message ?: stringResource(id = R.string.update_download_error),
                textAlign = TextAlign.Center,
                style = textRegular
            )

            Spacer(modifier = Modifier.height(32.dp))
            // These strings and the brand colour are read here, in the composable scope, because
            // stringResource and CompositionLocal.current can't be called inside the
            // non-composable semantics block or click lambda.
            val downloadString = stringResource(R.string.KEY_DOWNLOAD)
            val semanticsLabel = stringResource(id = R.string.update_download_error)
            val colorFilter = LocalTabBrandColor.current.regular
            // The error semantics property gives accessibility services the generic download error
            // text along with the button.
            EthFilledButton(
                text = downloadString,
                modifier = Modifier.semantics { error(semanticsLabel) },
                iconRes = R.drawable.ic_countries,
                backgroundColor = colorFilter
            ) {
                // The callback always receives true for noRetry from this button. It runs before
                // the analytics event is sent.
                onDownloadClicked(true)
                AnalyticsTracker.sendEvent(AnalyticsEvent.MAP_DOWNLOAD)
            }
        }
    }
}

/**
 * Shows download progress and a cancel button. progress is a percentage, so 0 makes the bar
 * indeterminate and any other value fills part of the bar.
 */
@Composable
fun UpdateLoading(progress: Int, onDownloadCancleClicked: () -> Unit) {
    // remember keeps one FocusRequester across recompositions, so the delayed request below
    // targets the same requester that is attached to the message Text.
    val focusRequester = remember { FocusRequester() }
    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        Column(
            modifier = Modifier
                .padding(30.dp)
                .background(surfaceSecondary, RoundedCornerShape(8.dp))
                .padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_update),
                contentDescription = null,
                tint = textPrimary
            )

            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(id = R.string.update_updating_mapsme),
                textAlign = TextAlign.Center,
                style = smallTitle
            )

            Spacer(modifier = Modifier.height(8.dp))
            // focusRequester only works on a focusable node, so focusable() is what lets this text
            // take the focus requested below.
            Text(
                text = stringResource(id = R.string.update_map_downloading),
                modifier = Modifier.focusRequester(focusRequester).focusable(),
                textAlign = TextAlign.Center,
                style = textRegular
            )

            Spacer(modifier = Modifier.height(16.dp))

            val progressColor = LocalTabBrandColor.current.regular
            if (progress == 0) {
                // Indeterminate until a progress value is reported
                LinearProgressIndicator(color = progressColor)
            } else {
                // The percentage is scaled to the 0..1 fraction the indicator expects, so a
                // progress of 45 draws 0.45f of the bar.
                LinearProgressIndicator(progress = progress / 100f, color = progressColor)
            }

            Spacer(modifier = Modifier.height(32.dp))
            // Cancelling only calls onDownloadCancleClicked; the button's label content comes from
            // DownloadViewsComposables.
            Button(
                onClick = { onDownloadCancleClicked() },
                shape = RectangleShape,
                border = BorderStroke(1.dp, LocalTabBrandColor.current.regular),
                colors = ButtonDefaults.buttonColors(),
                content = DownloadViewsComposables.updateAvailableText
            )
        }
    }

    // The Unit key starts this effect once, when the view enters composition, not on every
    // progress update. If the view leaves composition during the 300 ms delay, the coroutine is
    // cancelled and no focus request is made.
    LaunchedEffect(Unit) {
        delay(300)
        focusRequester.requestFocus()
    }
}

/**
 * Shows that the map update finished. Its button calls onDownloadFinished, which lets the caller
 * leave this view. The focus handling matches UpdateLoading.
 */
@Composable
fun UpdateSuccess(onDownloadFinished: () -> Unit) {
    val focusRequester = remember { FocusRequester() }
    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        Column(
            modifier = Modifier
                .padding(30.dp)
                .background(surfaceSecondary, RoundedCornerShape(8.dp))
                .padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_update),
                contentDescription = null,
                tint = textPrimary
            )

            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(id = R.string.update_updating_mapsme),
                textAlign = TextAlign.Center,
                style = smallTitle
            )

            Spacer(modifier = Modifier.height(8.dp))
            // Focus goes to the "map updated" text, so it is the element accessibility services
            // land on when the view opens.
            Text(
                text = stringResource(id = R.string.update_map_updated),
                modifier = Modifier.focusRequester(focusRequester).focusable(),
                textAlign = TextAlign.Center,
                style = textRegular
            )

            Spacer(modifier = Modifier.height(32.dp))
            Button(
                onClick = { onDownloadFinished() },
                shape = RectangleShape,
                border = BorderStroke(1.dp, LocalTabBrandColor.current.regular),
                colors = ButtonDefaults.buttonColors(),
                content = DownloadViewsComposables.downloadText
            )
        }
    }

    // A one-time delayed focus request, as in UpdateLoading; it is cancelled if the view leaves
    // composition first.
    LaunchedEffect(Unit) {
        delay(300)
        focusRequester.requestFocus()
    }
}

/**
 * Same layout and retry button as UpdateError. The message, though, comes from UpdateState.Error's
 * errorStringRes, which must be a valid string resource id, because stringResource resolves it
 * directly.
 */
@Composable
fun CheckForUpdatesError(updateErrorState: UpdateState.Error, onDownloadClicked: (noRetry: Boolean) -> Unit) {
    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        Column(
            modifier = Modifier
                .padding(30.dp)
                .background(surfaceSecondary, RoundedCornerShape(8.dp))
                .padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_warning),
                contentDescription = null,
                tint = textPrimary)

            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(id = R.string.update_failed),
                textAlign = TextAlign.Center,
                style = mediumTitle
            )

            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(id = updateErrorState.errorStringRes),
                textAlign = TextAlign.Center,
                style = textRegular
            )

            Spacer(modifier = Modifier.height(32.dp))
            val downloadString = stringResource(R.string.KEY_DOWNLOAD)
            val semanticsLabel = stringResource(id = R.string.update_download_error)
            val colorFilter = LocalTabBrandColor.current.regular
            EthFilledButton(
                text = downloadString,
                modifier = Modifier.semantics { error(semanticsLabel) },
                iconRes = R.drawable.ic_countries,
                backgroundColor = colorFilter
            ) {
                // As in UpdateError, the callback gets true, then the MAP_DOWNLOAD event is
                // logged.
                onDownloadClicked(true)
                AnalyticsTracker.sendEvent(AnalyticsEvent.MAP_DOWNLOAD)
            }
        }
    }

}

/**
 * Offers the first map download, with no card background and 40.dp padding around a vertically
 * centred column. It reads state.value during composition, so it recomposes whenever the state
 * changes.
 */
@Composable
fun InitialDownloadAvailable(state: State<UpdateState>, downloadCallback: DownloadCallbacks) {
    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        Column(
            modifier = Modifier.padding(40.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                painter = painterResource(
                    id = R.drawable.ic_update
                ),
                contentDescription = null,
                modifier = Modifier.padding(start = 12.dp, end = 8.dp),
                tint = textPrimary)

            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.update_download_map),
                textAlign = TextAlign.Center,
                style = mediumTitle
            )

            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(id = R.string.update_app_need_detail_map),
                color = textSecondary,
                textAlign = TextAlign.Center,
                style = textRegular
            )

            Spacer(modifier = Modifier.height(8.dp))
            val context = LocalContext.current
            // An unchecked cast: if state.value isn't UpdateState.DownloadAvailable when this
            // runs, it throws ClassCastException, so callers must only compose this view for that
            // state.
            val mapSize = state.value as UpdateState.DownloadAvailable
            // The {DISK_SPACE} placeholder in the resource text is replaced with the map size,
            // formatted by FileSizeFormatter using the current context.
            Text(
                text = stringResource(R.string.update_disk_space_needed)
                    .replace("{DISK_SPACE}", FileSizeFormatter.format(context, mapSize.size)),
                color = textSecondary,
                textAlign = TextAlign.Center,
                style = smallTextRegular
            )

            Spacer(modifier = Modifier.height(32.dp))
            val downloadString = stringResource(id = R.string.update_download_map)
            val colorFilter = LocalTabBrandColor.current.regular
            EthFilledButton(
                text = downloadString,
                iconRes = R.drawable.ic_update,
                backgroundColor = colorFilter) {
                // Unlike the error views, this calls onDownloadClicked with no noRetry argument,
                // then logs MAP_DOWNLOAD.
                downloadCallback.onDownloadClicked()
                AnalyticsTracker.sendEvent(AnalyticsEvent.MAP_DOWNLOAD)
            }
        }
    }
}

/**
 * Offers an update for a map that already exists, with a download button and a cancel text button.
 * The focus effect is declared before the layout, but it still runs only after composition and
 * targets the message text below.
 */
@Composable
fun UpdateAvailable(state: State<UpdateState>, downloadCallback: DownloadCallbacks) {
    val focusRequester = remember { FocusRequester() }

    LaunchedEffect(Unit) {
        delay(300)
        focusRequester.requestFocus()
    }

    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        Column(
            modifier = Modifier
                .padding(30.dp)
                .background(surfaceSecondary, RoundedCornerShape(8.dp))
                .padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                painter = painterResource(
                    id = R.drawable.ic_countries
                ),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = textPrimary)

            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(id = R.string.update_group_name),
                color = textPrimary,
                textAlign = TextAlign.Center,
                style = smallTitle
            )

            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.update_existing_map),
                modifier = Modifier.focusRequester(focusRequester).focusable(),
                textAlign = TextAlign.Center,
                style = textRegular
            )

            Spacer(modifier = Modifier.height(8.dp))
            val context = LocalContext.current
            // The same unchecked cast as in InitialDownloadAvailable, here to
            // UpdateState.UpdateAvailable; any other state at composition time throws.
            val mapSize = state.value as UpdateState.UpdateAvailable
            Text(
                text = stringResource(R.string.update_disk_space_needed)
                    .replace("{DISK_SPACE}", FileSizeFormatter.format(context, mapSize.size)),
                color = textSecondary,
                textAlign = TextAlign.Center,
                style = smallTextRegular
            )

            Spacer(modifier = Modifier.height(16.dp))
            val downloadString = stringResource(id = R.string.update_download)
            val colorFilter = LocalTabBrandColor.current.regular
            EthFilledButton(
                text = downloadString,
                iconRes = R.drawable.ic_countries,
                backgroundColor = colorFilter) {
                // Starting the update here calls only onDownloadClicked and sends no analytics
                // event.
                downloadCallback.onDownloadClicked()
            }

            Spacer(modifier = Modifier.height(8.dp))
            // The secondary action calls onCancelClicked on the same DownloadCallbacks; its label
            // content comes from DownloadViewsComposables.
            TextButton(
                onClick = {
                    downloadCallback.onCancelClicked()
                },
                colors = ButtonDefaults.textButtonColors(),
                content = DownloadViewsComposables.updateMapText)
        }
    }
}
