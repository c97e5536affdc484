/*
 * Tracks one portal item, whose id comes from a string resource, as a file under the app's
 * external files directory, and publishes progress through a state flow. checkForUpdates reads the
 * item's size and modified time and compares them with what the preferences recorded. fetchData
 * streams the item data to a file and passes each emitted state through StateCollector, which
 * records metadata on completion before republishing the state. The size that fetchData uses comes
 * from the last successful checkForUpdates.
 */
package download

import android.content.Context
import app.settings.AppPreferences
import ch.ethz.ethz.R
import java.io.File
import java.time.Instant
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONObject
import singleton.SingletonProvider

class DownloadHelper private constructor(
    private val context: Context) {
    /**
     * Starts as Initial(false) until a cancel or download replaces it.
     */
    private val mutableState = MutableStateFlow<DownloadState>(
        DownloadState.Initial(false)
    )
    val state = mutableState.asStateFlow()
    private val itemId = context.getString(R.string.threejs_itemId)
    /**
     * The portal item's info (size, modified date), read from the portal by checkForUpdates.
     */
    private class PortalItem(val size: Long = 0L, val modified: Instant? = null)
    /**
     * Holds size 0 and a null modified time until checkForUpdates succeeds.
     */
    private var portalItem = PortalItem()
    private val downloadStore = AppPreferences(context)
    private val downloadDir = context.applicationContext.getExternalFilesDir(null)
    private val apiClient = PortalApiClient.getService(context)
    
    companion object : SingletonProvider<DownloadHelper, Context>(::DownloadHelper)
    
    /**
     * This only resets the published state to Initial, carrying whether the current map's file
     * exists.
     */
    fun cancelDownload() {
        mutableState.value = DownloadState.Initial(isDownloaded())
    }
    
    /**
     * If the portal item's modified time is later than the stored one and the file exists, this
     * gives UpdateAvailable(size); if the file is missing, it gives DownloadAvailable(size). When
     * the request or JSON parsing fails, an existing file counts as up to date.
     */
    suspend fun checkForUpdates(): UpdateState {
        val result = runCatching {
            val info = JSONObject(apiClient.portalService.getItemInfo(itemId).string())
            portalItem = PortalItem(info.getLong("size"), Instant.ofEpochMilli(info.getLong("modified")))
        }
        
        return if (result.isSuccess) {
            if (!needsUpdate()) {
                if (isDownloaded()) UpdateState.NoUpdateAvailable
                else UpdateState.Error(R.string.offlineMap_no_internet)
            } else {
                if (isDownloaded()) UpdateState.UpdateAvailable(portalItem.size)
                else UpdateState.DownloadAvailable(portalItem.size)
            }
        } else if (result.exceptionOrNull() != null) {
            if (isDownloaded()) UpdateState.NoUpdateAvailable
            else UpdateState.Error(R.string.offlineMap_no_internet)
        } else {
            UpdateState.None
        }
    }
    
    /**
     * The file is located through the current map's name before the stored map and modified date
     * are cleared.
     */
    fun removeDownload() {
        val fileName = downloadStore.getCurrentMap().fileName
        val file = File(downloadDir, fileName)
        file.run { if (exists()) delete() }
        downloadStore.clearCurrentMap()
        downloadStore.clearMapModified()
    }
    
    /**
     * The target file is named by the resolved map style, which can differ from the current map
     * that isDownloaded checks. A failure in the request or the stream becomes an Error state.
     */
    suspend fun fetchData() {
        mutableState.value = DownloadState.Updating(0)
        
        val fileName = downloadStore.getResolvedMapStyle().fileName
        val file = File(downloadDir, fileName)
        
        try {
            val result =
                apiClient.portalService.getItemData(itemId)
            

            result.saveFile(
                file.absolutePath,
                portalItem.size
            )
                .collect(StateCollector())
        } catch (e: Exception) {
            mutableState.value = DownloadState.Error(e)
        }
    }
    
    /**
     * Returns 0 when the current map's file is absent.
     */
    fun getDownloadedBytes(): Long {
        val fileName = downloadStore.getCurrentMap().fileName
        val file = File(downloadDir, fileName)
        
        return if (file.exists()) file.length()
        else 0L
    }
    
    fun isDownloaded(): Boolean {
        val fileName = downloadStore.getCurrentMap().fileName
        val file = File(downloadDir, fileName)
        
        return file.exists()
    }
    
    /**
     * Returns true when nothing is stored, when the stored time is before the portal's (stored
     * 10:00 against portal 11:00 gives true), or when the stored language differs from the current
     * locale.
     */
    fun needsUpdate(): Boolean {
        val portalModified = portalItem.modified
        
        return downloadStore.getMapModified() == null ||
                (portalModified != null && downloadStore.getMapModified()?.isBefore(portalModified) == true) ||
                downloadStore.getMapLanguage() == null ||
                downloadStore.getMapLanguage() != context.getString(R.string.current_locale)
    }
    
    /**
     * Every emitted state reaches mutableState, but only after the Finished bookkeeping.
     */
    private inner class StateCollector : FlowCollector<DownloadState> {
        override suspend fun emit(value: DownloadState) {
            handleState(value)
        }
        
        private suspend fun handleState(state: DownloadState) {
            when (state) {
                is DownloadState.Error -> {
                }
                
                is DownloadState.Initial,
                
                is DownloadState.Updating -> {
                    // No action needed
                }
                
                DownloadState.Finished -> {
                    // Falls back to the current time when no portal modified time is known, so
                    // needsUpdate still finds a stored time.
                    val timestamp = portalItem.modified ?: Instant.now()
                    downloadStore.setMapModified(timestamp)
                    // Toggling the style here, after the download, switches which file
                    // getCurrentMap resolves to.
                    downloadStore.toggleMapStyle()
                    downloadStore.setMapLanguage(context.getString(R.string.current_locale))
                }
            }
            
            mutableState.value = state
        }
    }
}
