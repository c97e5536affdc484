/*
 * Download states; saveFile emits Updating with a percentage, then Finished or Error.
 */
package download

sealed class DownloadState {
    data object Finished : DownloadState()
    data class Updating(val progress: Int) : DownloadState()
    data class Initial(val firstDownload: Boolean) : DownloadState()
    data class Error(val exception: Exception) : DownloadState()
}
