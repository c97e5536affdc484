package com.sytenix.realtime

import com.sytenix.internal.jni.CoreConnectionStatus

/**
 * The connection status of the data source.
 */
public sealed class ConnectionStatus(internal val coreConnectionStatus: CoreConnectionStatus) {

    /**
     * The service is disconnected.
     */
    public object Disconnected : ConnectionStatus(CoreConnectionStatus.DISCONNECTED)

    /**
     * The service is trying to connect.
     *
     * @param previousConnectionError The error of the previous connection, or null if there was none.
     */
    public data class Connecting(val previousConnectionError: Throwable?) :
        ConnectionStatus(CoreConnectionStatus.CONNECTING)

    /**
     * The service is connected.
     */
    public object Connected : ConnectionStatus(CoreConnectionStatus.CONNECTED)

    /**
     * Something went wrong while connecting.
     *
     * @param connectionError The cause of the failure.
     */
    public data class Failed(val connectionError: Throwable) :
        ConnectionStatus(CoreConnectionStatus.FAILED)

    /**
     * Maps core status values to the public sealed types. Used wherever a status arrives from the
     * core.
     */
    internal object Factory {

        /**
         * Converts a `CoreConnectionStatus` to the corresponding `ConnectionStatus`.
         *
         * @param coreConnectionStatus The enumeration to convert.
         * @param connectionError The connection error, if any
         * @return The corresponding `ConnectionStatus`.
         */
        fun convertToPublic(
            coreConnectionStatus: CoreConnectionStatus,
            connectionError: Throwable? = null
        ): ConnectionStatus {
            // There is no else branch, so a new core status value stops this from compiling until
            // it is mapped.
            return when (coreConnectionStatus) {
                CoreConnectionStatus.DISCONNECTED -> Disconnected
                // The error given here is the previous connection's error, and it may be null.
                CoreConnectionStatus.CONNECTING -> Connecting(connectionError)
                CoreConnectionStatus.CONNECTED -> Connected
                CoreConnectionStatus.FAILED -> {
                    // Failed needs a non-null cause, so a generic exception stands in when the
                    // core gives none.
                    val exception = connectionError
                        ?: Exception("Connection failed for unknown reason.")
                    Failed(exception)
                }
            }
        }
    }
}

/**
 * The public connection status for this core status, with [connectionError] as the error of a
 * connecting or failed status.
 */
internal fun CoreConnectionStatus.toConnectionStatusWithError(connectionError: Throwable?): ConnectionStatus =
    ConnectionStatus.Factory.convertToPublic(this, connectionError)
