package app.campus

import download.DownloadCallbacks

internal class RetryListener(
    private val fragment: CampusFragment
) : DownloadCallbacks {

    /**
     * isRetry is not read, so a retry and a first download both call downloadMap.
     */
    override fun onDownloadClicked(isRetry: Boolean) {
        fragment.getCampusViewModelOf().downloadMap()
    }

    override fun onCancelClicked() {
        fragment.getCampusViewModelOf().resetViewpointState()
    }

    override fun onDeleteClicked() {
        fragment.getCampusViewModelOf().clearRouteCache()
    }

    override fun onOpenClicked() {
        fragment.getCampusViewModelOf().checkForUpdates()
    }
}
