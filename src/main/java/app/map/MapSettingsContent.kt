/*
 * Builds the map settings screen: a feedback block with contact and website links, then an
 * offline-map block picked from the current UpdateState, then a download-status block picked from
 * DownloadState. mapSettingsContent reads both State objects, so any change to either redraws the
 * screen. Every user action is passed on to MapSettingsCallbacks. mapSettingsDataInfo is the
 * shared layout for the three map-data states, and each of its buttons appears only when that
 * button's text resource id is non-null. Deleting goes through a local dialogShown flag: the
 * delete button sets it, and the dialog's confirm path deletes the map, clears the flag and starts
 * a new update check.
 */
package app.map

import app.R
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import download.CheckForUpdatesError
import download.UpdateError
import download.UpdateLoading
import download.UpdateSuccess
import download.DownloadHelper
import download.DownloadState
import download.UpdateState
import ui.components.EMail
import ui.components.HyperLink
import ui.components.LoadingContent
import ui.components.EthFilledButton
import ui.components.TopBar
import ui.theme.LocalTabBrandColor
import ui.theme.borderPrimary
import ui.theme.surfacePrimary
import ui.theme.textAlert
import ui.theme.textInvertPrimary
import ui.theme.textRegular
import ui.theme.smallTitle
import ui.theme.subPageTitle
import ui.theme.textSecondary
import util.FileSizeFormatter

/**
 * Static block with no parameters or state, drawn at the top of the settings column; it reads only
 * string resources, so changing the contact details means editing those resources.
 */
@Composable
internal fun feedbackSection() {
    Column(
        modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            text = stringResource(R.string.feedback_section_header),
            style = subPageTitle,
        )
        Text(
            text = stringResource(R.string.feedback_section_text),
            color = textSecondary,
            style = textRegular,
        )
        EMail(stringResource(R.string.app_email))
        Spacer(Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.feedback_section_website),
            color = textSecondary,
            style = textRegular,
        )
        // HyperLink receives two string resources in this order; swapping them changes what the
        // link shows and where it points.
        HyperLink(stringResource(R.string.feedback_section_website_link), stringResource(R.string.app_github))
    }
}

/**
 * Confirmation dialog for deleting the offline map. A tap outside, back, or Cancel all call
 * onDismiss, and only the red filled button calls onDelete. The dialog never hides itself, so the
 * caller must clear its own visibility flag in both callbacks or the dialog stays on screen.
 */
@Composable
private fun deleteOfflineMapDialog(onDismiss: () -> Unit, onDelete: () -> Unit) {
    Dialog(onDismissRequest = onDismiss) {
        Surface(shape = RoundedCornerShape(16.dp)) {
            Column(
                modifier = Modifier.padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Icon(painterResource(R.drawable.ic_delete), contentDescription = null)
                Spacer(Modifier.height(8.dp))
                Text(
                    text = stringResource(R.string.delete_offline_map),
                    style = subPageTitle,
                )
                Spacer(Modifier.height(8.dp))
                Text(
                    text = stringResource(R.string.dialog_text_delete_map),
                    color = textSecondary,
                    style = smallTitle,
                )
                Spacer(Modifier.height(16.dp))
                // textAlert is used as the background here, so the destructive action stands out
                // against the plain Cancel text button below it.
                EthFilledButton(
                    text = stringResource(R.string.map_delete_confirm),
                    iconRes = R.drawable.ic_delete,
                    contentColor = textInvertPrimary,
                    backgroundColor = textAlert,
                    onClick = { onDelete() },
                )
                Spacer(Modifier.height(16.dp))
                TextButton(
                    onClick = onDismiss,
                ) {
                    Text(text = stringResource(R.string.cancel))
                }
            }
        }
    }
}

/**
 * title, buttonText, buttonIcon and btnDeleteText are resource ids, not text; spaceTextAmount is
 * text the caller has already formatted. A null buttonText hides the filled button together with
 * its spacer, and a null btnDeleteText hides the outlined delete button, so one layout covers
 * update, download and up-to-date.
 */
@Composable
internal fun mapSettingsDataInfo(
    title: Int,
    spaceTextAmount: String,
    buttonText: Int?,
    buttonIcon: Int?,
    btnDeleteText: Int?,
    onUpdateButtonClicked: () -> Unit,
    onCheckForUpdates: () -> Unit,
    onDeleteButtonClicked: () -> Unit,
) {
    LocalContext.current.applicationContext
    Column(Modifier.padding(vertical = 16.dp)) {
        Row(
            modifier = Modifier.padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = stringResource(R.string.offline_map), style = subPageTitle)
        }
        Row {
            Text(text = stringResource(title), color = textSecondary, style = smallTitle)
            // The weighted spacer takes up all free width, pushing the size text to the right edge
            // of the row opposite the title.
            Spacer(Modifier.weight(1f))
            Text(text = spaceTextAmount, color = textSecondary, style = smallTitle)
        }
        Spacer(Modifier.height(16.dp))
        // buttonIcon is passed through as is and may be null even when buttonText is set.
        buttonText?.let { id ->
            EthFilledButton(
                text = stringResource(id),
                iconRes = buttonIcon,
                backgroundColor = LocalTabBrandColor.current.regular,
                onClick = onUpdateButtonClicked,
            )
            Spacer(Modifier.height(16.dp))
        }
        // Inside let, btnDeleteText is smart-cast to a non-null Int, which is why stringResource
        // can take it directly below.
        btnDeleteText?.let {
            OutlinedButton(
                onClick = onDeleteButtonClicked,
                shape = RectangleShape,
                border = BorderStroke(1.dp, LocalTabBrandColor.current.regular),
            ) {
                Icon(
                    painterResource(R.drawable.ic_delete),
                    contentDescription = null,
                    tint = LocalTabBrandColor.current.regular,
                )
                Spacer(Modifier.width(8.dp))
                Text(
                    text = stringResource(btnDeleteText),
                    color = LocalTabBrandColor.current.regular,
                    style = smallTitle,
                )
            }
        }
        Spacer(Modifier.height(16.dp))
    }
}

@Composable
internal fun mapSettingsContent(
    updateState: State<UpdateState>,
    downloadState: State<DownloadState>,
    mapSettingsCallback: MapSettingsCallbacks,
) {
    // remember keeps the flag across recompositions only; a configuration change that rebuilds the
    // composition resets it to false and hides the dialog.
    var dialogShown: Boolean by remember { mutableStateOf(false) }

    // The column applies the Scaffold insets first, then the background, then scrolling, then the
    // horizontal padding. Because the side padding comes after verticalScroll, it sits inside the
    // scrolling content, and the background never paints under the top bar.
    Scaffold(
        topBar = {
            TopBar(
                title = stringResource(R.string.settings),
                onBackPressed = { mapSettingsCallback.onClose() },
            )
        },
        contentWindowInsets = WindowInsets.systemBars,
    ) { paddingValues: PaddingValues ->
        Column(
            Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .background(surfacePrimary)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 32.dp)
        ) {
            feedbackSection()
            Spacer(Modifier.height(16.dp))
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = borderPrimary,
            )
            // Exactly one branch draws the map-data area. For example, DownloadAvailable with a
            // size of 1048576 shows the "update available" text plus the formatted size, an update
            // button and a delete button. UpdateAvailable shows a download button and no delete
            // button. NoUpdateAvailable shows only the delete button.
            when (val state = updateState.value) {
                is UpdateState.UpdateAvailable ->
                    mapSettingsDataInfo(
                        title = R.string.map_data,
                        spaceTextAmount = FileSizeFormatter.format(LocalContext.current, state.size),
                        buttonText = R.string.map_download,
                        buttonIcon = R.drawable.ic_download,
                        btnDeleteText = null,
                        onUpdateButtonClicked = { mapSettingsCallback.onDownload(false) },
                        onCheckForUpdates = mapSettingsCallback::onCheckForUpdates,
                        onDeleteButtonClicked = { dialogShown = true },
                    )
                is UpdateState.DownloadAvailable -> mapSettingsDataInfo(
                    title = R.string.map_data,
                    spaceTextAmount = stringResource(R.string.map_update_available) + " " +
                        FileSizeFormatter.format(LocalContext.current, state.size),
                    buttonText = R.string.map_update,
                    buttonIcon = R.drawable.ic_update,
                    btnDeleteText = R.string.map_delete,
                    onUpdateButtonClicked = { mapSettingsCallback.onDownload(false) },
                    onCheckForUpdates = mapSettingsCallback::onCheckForUpdates,
                    onDeleteButtonClicked = { dialogShown = true },
                )
                // The size shown here comes from the download service's count of downloaded bytes,
                // not from the state, and it is read again on each redraw of this branch.
                // onUpdateButtonClicked is still passed, but no button uses it because buttonText
                // is null.
                UpdateState.NoUpdateAvailable -> mapSettingsDataInfo(
                    title = R.string.map_up_to_date,
                    spaceTextAmount = FileSizeFormatter.format(
                        LocalContext.current,
                        DownloadHelper.getService(LocalContext.current).getDownloadedBytes(),
                    ),
                    buttonText = null,
                    buttonIcon = null,
                    btnDeleteText = R.string.map_delete,
                    onUpdateButtonClicked = { mapSettingsCallback.onDownload(false) },
                    onCheckForUpdates = mapSettingsCallback::onCheckForUpdates,
                    onDeleteButtonClicked = { dialogShown = true },
                )
                // While the update state is cleared (checking, deleting), a loading indicator takes the place of the whole
                // info block, so no buttons can be pressed.
                UpdateState.None -> LoadingContent()
                is UpdateState.Error -> CheckForUpdatesError(state) { mapSettingsCallback.onCheckForUpdates() }
            }
            // The download state is drawn below the update block and does not depend on it, so
            // progress and the update block can show together. Finished calls onDownload with
            // true, while the update buttons pass false. Initial draws nothing.
            when (val state = downloadState.value) {
                DownloadState.Finished -> UpdateSuccess { mapSettingsCallback.onDownload(true) }
                is DownloadState.Error -> UpdateError(state) { mapSettingsCallback.onRetryDownload() }
                is DownloadState.Updating -> UpdateLoading(state.progress) {
                    // UpdateLoading gets the current progress from the state, and its cancel
                    // action goes to onCancelDownload. Each progress change in downloadState
                    // redraws this branch.
                    mapSettingsCallback.onCancelDownload()
                }
                is DownloadState.Initial -> {}
            }
        }
    }

    // The dialog is drawn outside the Scaffold, which makes no difference to where it appears
    // because Dialog opens its own window above the screen.
    if (dialogShown) {
        // onDelete runs in a fixed order: delete the map, hide the dialog, then check for updates
        // so updateState is refreshed and the block stops showing data that is gone. Leaving out
        // the final check could leave the size and buttons from before the delete on screen.
        deleteOfflineMapDialog(
            onDismiss = { dialogShown = false },
            onDelete = {
                mapSettingsCallback.onDeleteMap()
                dialogShown = false
                mapSettingsCallback.onCheckForUpdates()
            },
        )
    }
}
