package testing

import java.io.Closeable
import java.net.ServerSocket

/**
 * The stand-in web service (stubs/service/server.py) as a process on a free port of 127.0.0.1,
 * started at construction (returns once it listens) and stopped by [close].
 */
class StubServer : Closeable {
    val port = ServerSocket(0).use { it.localPort }
    val baseUrl = "http://127.0.0.1:$port/ws/"
    private val process = ProcessBuilder("python3", "stubs/service/server.py", "$port")
        .redirectError(ProcessBuilder.Redirect.INHERIT).start()

    init {
        // The server prints one line once it is bound.
        checkNotNull(process.inputStream.bufferedReader().readLine()) { "stub server did not start" }
    }

    override fun close() {
        process.destroy()
        process.waitFor()
    }
}
