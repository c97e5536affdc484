package com.sytenix.location

import com.sytenix.internal.jni.CoreBeaconScannerStatus

/**
 * Represents the status of the beacon scanner.
 */
public sealed class BeaconScannerStatus private constructor (
    internal val coreBeaconScannerStatus: CoreBeaconScannerStatus
) {

    /**
     * The scanner failed to start due to an error.
     */
    public data class FailedToStart(val error: Throwable) :
        BeaconScannerStatus(CoreBeaconScannerStatus.FAILEDTOSTART)

    /**
     * The scanner is stopping.
     */
    public data object Stopping :
        BeaconScannerStatus(CoreBeaconScannerStatus.STOPPING)

    /**
     * The scanner has stopped.
     */
    public data object Stopped :
        BeaconScannerStatus(CoreBeaconScannerStatus.STOPPED)

    /**
     * The beacon scanner is starting.
     */
    public data object Starting :
        BeaconScannerStatus(CoreBeaconScannerStatus.STARTING)

    /**
     * The scanner has started, and is searching for beacons.
     */
    public data object Started :
        BeaconScannerStatus(CoreBeaconScannerStatus.STARTED)

    public object Factory {
        // A non-null error always yields FailedToStart, whatever the core status is.
        public fun convertToPublic(
            coreBeaconScannerStatus: CoreBeaconScannerStatus,
            error: Throwable?
        ): BeaconScannerStatus = if (error != null) {
            // The error takes priority, so any core status paired with an error becomes
            // FailedToStart.
            FailedToStart(error)
        } else {
            // Used as an expression, this when must cover every CoreBeaconScannerStatus value. A
            // new core status will not compile until it is mapped here.
            when (coreBeaconScannerStatus) {
                CoreBeaconScannerStatus.STOPPED -> Stopped
                CoreBeaconScannerStatus.STARTING -> Starting
                CoreBeaconScannerStatus.STARTED -> Started
                CoreBeaconScannerStatus.STOPPING -> Stopping
                // FailedToStart needs an error, so this core status cannot be mapped on its own. A
                // non-null error has already returned above.
                CoreBeaconScannerStatus.FAILEDTOSTART -> throw IllegalStateException(
                    "error cannot be null when beacon scanner status is FailedToStart"
                )
            }
        }
    }
}
