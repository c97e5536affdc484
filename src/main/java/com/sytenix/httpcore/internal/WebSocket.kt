package com.sytenix.httpcore.internal

/**
 * A web socket opened by the HTTP client, reporting to its [Listener].
 */
internal interface WebSocket {
    fun close()
    fun cancel()

    /**
     * Receives the events of a [WebSocket].
     */
    interface Listener {
        fun onOpen()
        fun onMessage(text: String)
        fun onMessage(bytes: ByteArray)
        fun onClosed(code: Int)
        fun onFailure(throwable: Throwable, code: Int)
    }

    /**
     * Opens web sockets.
     */
    interface Factory {
        fun newWebSocket(webSocketUrl: String, listener: Listener): WebSocket
    }
}
