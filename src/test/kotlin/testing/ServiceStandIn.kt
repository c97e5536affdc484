package testing

import org.junit.rules.ExternalResource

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
