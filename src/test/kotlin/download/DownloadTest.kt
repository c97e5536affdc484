package download

import android.app.Application
import app.settings.AppPreferences
import app.settings.AppPreferences.MapStyle
import ch.ethz.ethz.R
import java.io.File
import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.StubServer

/** Offline map download, update and delete through DownloadHelper against the portal stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadTest {
    companion object {
        private lateinit var portal: StubServer

        @BeforeClass @JvmStatic
        fun startPortal() {
            portal = StubServer("stubs/portal/server.py", "/portal/")
            System.setProperty("portal.base.url", portal.baseUrl)
        }

        @AfterClass @JvmStatic
        fun stopPortal() = portal.close()
    }

    private val app = RuntimeEnvironment.getApplication()
    private val prefs = AppPreferences(app)
    private val size = File("stubs/portal/campusmap.mmpk").length()

    private fun mapFile(style: MapStyle) = File(app.getExternalFilesDir(null), style.fileName)

    // One helper per process (a singleton), so the branches run in one sequence.
    @Test
    fun downloadUpdateFailureRetryDelete() = runBlocking {
        val helper = DownloadHelper.getService(app)
        // No map file: the first download is offered with the item's size.
        assertEquals(UpdateState.DownloadAvailable(size), helper.checkForUpdates())

        // The download writes the other style's file and keeps date, style and language.
        helper.fetchData()
        assertEquals(DownloadState.Finished, helper.state.value)
        assertEquals(size, mapFile(MapStyle.Red).length())
        assertEquals(MapStyle.Red, prefs.getCurrentMap())
        assertEquals(Instant.ofEpochMilli(1767225600000), prefs.getMapModified())
        assertEquals(app.getString(R.string.current_locale), prefs.getMapLanguage())
        assertEquals(UpdateState.NoUpdateAvailable, helper.checkForUpdates())

        // The portal item is newer than the stored copy: an update is offered.
        prefs.setMapModified(Instant.parse("2025-06-01T00:00:00Z"))
        assertEquals(UpdateState.UpdateAvailable(size), helper.checkForUpdates())

        // The portal is gone: the download fails; the retry, with the portal back, succeeds.
        portal.close()
        helper.fetchData()
        assertTrue(helper.state.value is DownloadState.Error)
        portal = StubServer("stubs/portal/server.py", "/portal/", portal.port)
        helper.fetchData()
        assertEquals(DownloadState.Finished, helper.state.value)
        assertEquals(MapStyle.Green, prefs.getCurrentMap())
        assertEquals(size, mapFile(MapStyle.Green).length())

        // Delete: the file and its date go, and the first download is offered again.
        helper.removeDownload()
        assertFalse(mapFile(MapStyle.Green).exists())
        assertFalse(helper.isDownloaded())
        assertEquals(null, prefs.getMapModified())
        assertEquals(UpdateState.DownloadAvailable(size), helper.checkForUpdates())

        // No map file and no connection.
        portal.close()
        assertEquals(UpdateState.Error(R.string.offlineMap_no_internet), helper.checkForUpdates())
    }
}
