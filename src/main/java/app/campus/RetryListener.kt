/*
 * Maps download panel button presses onto campus view model actions.
 */
package app.campus

import download.DownloadCallbacks

internal class RetryListener(
    private val fragment: CampusFragment
) : DownloadCallbacks {

    /**
     * isRetry is ignored, so a first download and a retry both call downloadMap.
     */
    override fun onDownloadClicked(isRetry: Boolean) {
        fragment.campusViewModel.downloadMap()
    }

    override fun onCancelClicked() {
        fragment.campusViewModel.cancelPendingUpdate()
    }

    override fun onDeleteClicked() {
        fragment.campusViewModel.clearRouteCache()
    }

    /**
     * Open triggers an update check rather than opening anything directly.
     */
    override fun onOpenClicked() {
        fragment.campusViewModel.checkForUpdates()
    }
}
