/*
 * Actions the map settings screen reports for downloading and managing map data.
 */
package app.map

interface MapSettingsCallbacks {
    fun onRetryDownload()
    fun onDownload(isRetry: Boolean)
    fun onCancelDownload()
    fun onCheckForUpdates()
    fun onDeleteMap()
    fun onClose()
}
