/*
 * Adapts an OkHttp web socket to the internal WebSocket interface. The socket starts connecting as
 * soon as the object is built, and each OkHttp callback is forwarded to the listener in a narrower
 * form.
 */
package com.sytenix.http.internal

import com.sytenix.httpcore.internal.WebSocket
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocketListener
import okio.ByteString

/**
 * A web socket to [webSocketUrl] opened through [okHttpClient]; its events go to [listener].
 */
internal class WebSocketImpl(
    webSocketUrl: String,
    okHttpClient: OkHttpClient,
    listener: WebSocket.Listener
) : WebSocket {
    /**
     * newWebSocket begins connecting at once, and its callbacks run on OkHttp's threads.
     */
    private val webSocket = okHttpClient.newWebSocket(
        Request.Builder().url(webSocketUrl).build(),
        object : WebSocketListener() {
            override fun onOpen(webSocket: okhttp3.WebSocket, response: Response) = listener.onOpen()

            override fun onMessage(webSocket: okhttp3.WebSocket, text: String) = listener.onMessage(text)

            // Binary frames are copied into a ByteArray before reaching the listener.
            override fun onMessage(webSocket: okhttp3.WebSocket, bytes: ByteString) =
                listener.onMessage(bytes.toByteArray())

            // Only the close code is forwarded, and the reason text is dropped.
            override fun onClosed(webSocket: okhttp3.WebSocket, code: Int, reason: String) = listener.onClosed(code)

            // When the failure has no HTTP response, the listener receives status 0.
            override fun onFailure(webSocket: okhttp3.WebSocket, t: Throwable, response: Response?) =
                listener.onFailure(t, response?.code ?: 0)
        }
    )

    /**
     * Closes the socket normally (code 1000).
     */
    override fun close() {
        webSocket.close(1000, null)
    }

    /**
     * Drops the connection at once, unlike close, which first sends a close frame.
     */
    override fun cancel() = webSocket.cancel()
}
