package testing

import java.io.Closeable
import java.net.ServerSocket

/**
 * A stand-in server ([script]: the web service by default, or stubs/portal/server.py with path
 * "/portal/") as a process on [port] of 127.0.0.1, a free one unless given, started at
 * construction (returns once it listens) and stopped by [close].
 */
class StubServer(script: String = "stubs/service/server.py", path: String = "/ws/",
                 val port: Int = ServerSocket(0).use { it.localPort }) : Closeable {
    val baseUrl = "http://127.0.0.1:$port$path"
    private val process = ProcessBuilder("python3", script, "$port")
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
