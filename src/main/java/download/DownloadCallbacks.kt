/*
 * Receives user actions on a download: start or retry, cancel, delete, open.
 */
package download

interface DownloadCallbacks {
    fun onDownloadClicked(
        isRetry: Boolean = false
    )
    
    fun onCancelClicked()
    
    fun onDeleteClicked()
    
    fun onOpenClicked()
}
