package com.sytenix.internal.realtime

import com.sytenix.ArcGISEnvironment
import com.sytenix.httpcore.internal.WebSocket
import com.sytenix.internal.jni.CoreCancelCallbackListener
import com.sytenix.internal.jni.CoreDisconnectCallbackListener
import com.sytenix.internal.jni.CoreWebSocketConnection
import com.sytenix.internal.wrapping.WrappingFactory
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Wraps a CoreWebSocketConnection to manage the connection
 * life-cycle and report events to it.
 * Connecting in the WebSocketConnection is handled via ArcGISHttpClient's WebSocket.
 */
internal class WebSocketConnection(
    private val coreWebSocketConnection: CoreWebSocketConnection
) {

    /**
     * Unbounded buffer with DROP_OLDEST makes tryEmit never fail or suspend when called from the
     * native callback, and dropping a Unit signal loses nothing.
     */
    private val _cancelConnect = MutableSharedFlow<Unit>(
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    private val cancelConnect = _cancelConnect.asSharedFlow()

    /**
     * The native callback only signals; the socket call itself runs in the IO collector started in
     * init.
     */
    private val cancelConnectCallbackListener = CoreCancelCallbackListener {
        _cancelConnect.tryEmit(Unit)
    }

    private val _disconnect = MutableSharedFlow<Unit>(
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    private val disconnect = _disconnect.asSharedFlow()

    private val disconnectCallbackListener = CoreDisconnectCallbackListener {
        _disconnect.tryEmit(Unit)
    }

    private var webSocket: WebSocket? = null

    init {
        coreWebSocketConnection.setCancelConnectCallback(cancelConnectCallbackListener)
        coreWebSocketConnection.setDisconnectCallback(disconnectCallbackListener)
        // UNDISPATCHED runs the collector up to its first suspension here, so it is subscribed
        // before init continues; a shared flow without replay would drop a signal emitted while
        // nobody collects.
        ArcGISEnvironment.scope.launch(Dispatchers.IO, CoroutineStart.UNDISPATCHED) {
            cancelConnect.collect {
                cancelWebSocket()
            }
        }
        ArcGISEnvironment.scope.launch(Dispatchers.IO, CoroutineStart.UNDISPATCHED) {
            disconnect.collect {
                disconnectWebSocket()
            }
        }
        // Runs after both callbacks and collectors are set up.
        connectWebSocket()
    }

    private fun connectWebSocket() {

        // return if URL is empty
        if (webSocketSubscribeUrl.isEmpty()) {
            return
        }

        val webSocketListener = object : WebSocket.Listener {
            // local variable to track if the socket is already open or not.
            private val isOpen = AtomicBoolean(false)

            // Set before reporting success so a later onFailure is routed to
            // reportConnectionFailure.
            override fun onOpen() {
                isOpen.set(true)
                setConnectCompleted(1005L)
            }

            override fun onMessage(text: String) {
                pushString(text)
            }

            override fun onMessage(bytes: ByteArray) {
                pushData(bytes)
            }

            override fun onClosed(code: Int) {
                // Clearing the reference makes later close or cancel requests no-ops through the
                // safe call.
                webSocket = null
                setDisconnectCompleted()
            }

            // onFailure is listening for failures after connectWebSocket call,
            //   either during connecting or if connection dropped
            override fun onFailure(throwable: Throwable, code: Int) {
                webSocket = null
                // the websocket might already be open; in that case the failure
                // is reported as a connection failure instead of a failed connect.
                if (isOpen.get()) {
                    // the websocket is open
                    reportConnectionFailure(code.toLong(), throwable)
                } else {
                    // Failure before onOpen completes the pending connect with the failure's code
                    // and error.
                    setConnectCompleted(code.toLong(), throwable)
                }
            }
        }
        try {
            // The listener never fires if this throws, so the catch must complete the connect
            // itself.
            webSocket = ArcGISEnvironment.arcGISHttpClient.newWebSocket(webSocketSubscribeUrl, webSocketListener)
        } catch (e: Exception) {
            setConnectCompleted(1006L, e)
        }
    }

    /**
     * Read from the native connection on every access.
     */
    private val webSocketSubscribeUrl: String
        get() = coreWebSocketConnection.getURI()

    private fun disconnectWebSocket() {
        webSocket?.close()
    }

    private fun cancelWebSocket() {
        webSocket?.cancel()
    }

    internal fun pushData(data: ByteArray?) {
        coreWebSocketConnection.pushData(data)
    }

    internal fun pushString(data: String) {
        coreWebSocketConnection.pushString(data)
    }

    /**
     * In case of an event that causes the connection to be closed (such as an internal websocket error) but does not involve
     * the [CoreWebSocketConnection] cancel or disconnect callbacks, the native code needs to be
     * notified of the failure so it can handle it gracefully.
     * @param statusCode a WebSocket status code.
     * @param platformApiError any optional error object from the platform that indicates the reason for failure.
     */
    internal fun reportConnectionFailure(statusCode: Long, platformApiError: Throwable?) {
        coreWebSocketConnection.reportConnectionFailure(statusCode, platformApiError)
    }

    internal fun setConnectCompleted(statusCode: Long, platformApiError: Throwable? = null) {
        coreWebSocketConnection.setConnectCompleted(statusCode, platformApiError)
    }

    internal fun setDisconnectCompleted(platformApiError: Throwable? = null) {
        coreWebSocketConnection.setDisconnectCompleted(platformApiError)
    }

    /**
     * This object serves as an instance factory for [WebSocketConnection].
     */
    internal object Factory : WrappingFactory<CoreWebSocketConnection, WebSocketConnection>(::WebSocketConnection)
}
