package testing

import androidx.lifecycle.ViewModelProvider
import database.NetworkingServiceController
import org.junit.rules.ExternalResource
import singleton.SingletonProvider

/**
 * The web service's stand-in for a test class (a @ClassRule): started before its tests, with the
 * app's service and photo addresses pointed at it, and stopped after them.
 */
class ServiceStandIn : ExternalResource() {
    private lateinit var server: StubServer

    override fun before() {
        server = StubServer()
        System.setProperty("service.base.url", server.baseUrl)
        System.setProperty("photos.base.url", "http://127.0.0.1:${server.port}/api/person/image/")
    }

    override fun after() = server.close()
}

/**
 * Android's view-model factory and the service controller keep the Application (and the controller
 * the service address) they were first made with, while Robolectric makes a new Application for each
 * test: a test that reads its preferences or files or starts the screens again makes them afresh.
 */
fun freshAppSingletons() {
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
    SingletonProvider::class.java.getDeclaredField("instance").apply { isAccessible = true }.let { instance ->
        instance.set(NetworkingServiceController, null)
        instance.set(download.DownloadHelper, null)
    }
}
