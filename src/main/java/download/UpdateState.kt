/*
 * Possible update-check outcomes; DownloadAvailable and UpdateAvailable carry a Long size, and
 * Error carries an Int.
 */
package download

sealed class UpdateState {
    data object None : UpdateState()
    data class DownloadAvailable(val size: Long) : UpdateState()
    data class UpdateAvailable(val size: Long) : UpdateState()
    data class Error(val errorStringRes: Int) : UpdateState()
    data object NoUpdateAvailable : UpdateState()
}
