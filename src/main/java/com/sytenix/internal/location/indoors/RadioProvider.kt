/*
 * Scans Bluetooth LE advertisements and publishes iBeacon and service data through state flows.
 * start() checks permissions and adapter state, then registers this object as the scan callback,
 * so each advertisement arrives on its own in onScanResult. There, IBeacon.fromScanRecord checks
 * the record for the beacon pattern and decodes the UUID, major and minor, and the result replaces
 * the value of iBeaconDataReceived. Service data goes to serviceDataReceived only when
 * serviceDataEnabled is set. Scan failures go to warning and cause one restart per distinct error
 * code, and stop() unregisters the callback.
 */
package com.sytenix.internal.location.indoors

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.Build
import android.os.ParcelUuid
import com.sytenix.ArcGISEnvironment
import com.sytenix.internal.androidextensions.checkPermissions
import com.sytenix.internal.jni.CoreSensorType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.nio.ByteBuffer
import java.time.Instant
import java.util.UUID
import java.util.concurrent.CancellationException

/**
 * Provides access to iBeacon data.
 */
internal class RadioProvider(
    private val context: Context,
    private val serviceDataEnabled: Boolean = false
) : ScanCallback() {

    /** The scan mode of the Bluetooth LE scanner. */
    private val scanMode: Int = ScanSettings.SCAN_MODE_LOW_LATENCY

    /**
     * This is resolved on first use through the adapter and then the manager. Kotlin lazy caches
     * the result, so a null found once stays null for this instance.
     */
    private val bluetoothLeScanner: BluetoothLeScanner? by lazy {
        bluetoothAdapter?.bluetoothLeScanner
    }

    private val bluetoothAdapter: BluetoothAdapter? by lazy {
        bluetoothManager?.adapter
    }

    /**
     * This is taken from ArcGISEnvironment.applicationContext, not the constructor context, so it
     * is null when that context is null or the service is not a BluetoothManager.
     */
    private val bluetoothManager: BluetoothManager? by lazy {
        ArcGISEnvironment.applicationContext?.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager?
    }

    /**
     * Each flow starts at null and holds only the latest value, so a slow collector misses
     * readings in between.
     */
    private val _iBeaconDataReceived: MutableStateFlow<IBeaconData?> = MutableStateFlow(null)
    val iBeaconDataReceived: StateFlow<IBeaconData?> get() = _iBeaconDataReceived.asStateFlow()

    private val _serviceDataReceived: MutableStateFlow<ServiceData?> = MutableStateFlow(null)
    val serviceDataReceived: StateFlow<ServiceData?> get() = _serviceDataReceived.asStateFlow()

    /**
     * Only onScanFailed writes this, and nothing here clears it.
     */
    private val _warning: MutableStateFlow<Throwable?> = MutableStateFlow(null)
    val warning: StateFlow<Throwable?> get() = _warning.asStateFlow()

    /** Inner data classes */
    data class IBeaconData(
        val scanFinishedTimestamp: Instant,
        val name: String,
        val rssi: Int,
        val txPower: Int
    )

    data class ServiceData(
        val scanFinishedTimestamp: Instant,
        val data: Map<ParcelUuid, ByteArray>,
        val rssi: Int
    )

    /** An iBeacon object with necessary data points for position estimation */
    data class IBeacon(
        val major: Int = 0,
        val minor: Int = 0,
        val uuid: String? = null,
        val txPower: Int = 0
    ) {
        companion object {
            private const val BYTE_START_POSITION = 5

            private const val MAX_NUMBER_OF_MINOR_MAJOR = 65536

            /**
             * Pattern indicating this is an iBeacon data.
             */
            private val IBEACON_PATTERN = byteArrayOf(0x4c.toByte(), 0x00.toByte(), 0x02.toByte(), 0x15.toByte())

            /**
             * Creates a ByteBuffer from the given scan record spanning the given range.
             */
            private fun getByteBuffer(scanRecord: ByteArray, from: Int, to: Int): ByteBuffer {
                // flip sets the position back to 0, so the following getLong or getShort reads the
                // first copied bytes in ByteBuffer's default big-endian order.
                val buffer = ByteBuffer.allocate(scanRecord.size)
                buffer.put(scanRecord, from + BYTE_START_POSITION, to + BYTE_START_POSITION)
                buffer.flip()
                return buffer
            }

            /**
             * Extracts iBeacon data from scan bytes.
             */
            fun fromScanRecord(scanRecord: ByteArray): IBeacon? {
                // check if BLE advertisement is iBeacon
                if (!scanRecord.copyOfRange(BYTE_START_POSITION, BYTE_START_POSITION + 4).contentEquals(
                        IBEACON_PATTERN
                    )
                ) {
                    // Any other advertisement yields null, and onScanResult skips it. Non-beacon
                    // devices reach this check because the scan is unfiltered.
                    return null
                }
                // With the BYTE_START_POSITION offset, the UUID halves start at record indexes 9
                // and 17, the major at 25 and the minor at 27.
                val mostSignificantBits = getByteBuffer(scanRecord, 4, 12).long
                val leastSignificantBits = getByteBuffer(scanRecord, 12, 20).long
                // A short is signed, so the bytes 0xFF 0xFE read as -2. Adding
                // MAX_NUMBER_OF_MINOR_MAJOR gives 65534, the unsigned value.
                val major = getByteBuffer(scanRecord, 20, 22).short.toInt()
                val minor = getByteBuffer(scanRecord, 22, 24).short.toInt()
                return IBeacon(
                    uuid = UUID(mostSignificantBits, leastSignificantBits).toString(),
                    // converts signed bytes to unsigned
                    major = if (major < 0) major + MAX_NUMBER_OF_MINOR_MAJOR else major,
                    minor = if (minor < 0) minor + MAX_NUMBER_OF_MINOR_MAJOR else minor,
                    txPower = scanRecord[29].toInt()
                )
            }
        }
    }


    /** Error code of the last scan failure that triggered a restart, cleared by a scan result. */
    private var lastRestartErrorCode: Int? = null

    /**
     * This stays a pass-through because start() sets a report delay of 0, which sends results one
     * at a time to onScanResult.
     */
    override fun onBatchScanResults(results: MutableList<ScanResult>?) {
        super.onBatchScanResults(results)
    }

    override fun onScanFailed(errorCode: Int) {
        super.onScanFailed(errorCode)
        // The warning is published for every failure, even when no restart follows.
        _warning.value = Exception("Bluetooth scanning failed with error code $errorCode")
        // a running scan needs no restart, and a repeated error is not retried again
        if (errorCode == SCAN_FAILED_ALREADY_STARTED || errorCode == lastRestartErrorCode) return
        // For example, error 2 triggers one restart. If the restarted scan fails with 2 again, it
        // is not retried, but a scan result in between clears the code and allows another restart.
        // The Result of start() is discarded here.
        lastRestartErrorCode = errorCode
        // restart scanning
        this.start()
    }

    // onScanResult implementation:
    override fun onScanResult(callbackType: Int, result: ScanResult?) {
        super.onScanResult(callbackType, result)
        lastRestartErrorCode = null
        // Results without a scan record are ignored.
        val scanRecord = result?.scanRecord ?: return
        val bytes: ByteArray = scanRecord.bytes
        IBeacon.fromScanRecord(bytes)?.also {
            // The name joins the UUID, major and minor with dots and uppercases the hex UUID. The
            // rssi and txPower come from the ScanResult, not from the decoded beacon.
            _iBeaconDataReceived.value =
                IBeaconData(
                    Instant.now(),
                    "${it.uuid}.${it.major}.${it.minor}".uppercase(),
                    result.rssi,
                    result.txPower
                )
        }
        if (serviceDataEnabled) {
            val serviceData: Map<ParcelUuid, ByteArray> = scanRecord.serviceData
            // Only if service data is present.
            if (serviceData.isNotEmpty()) {
                // Instant.now() makes each value differ from the last, so the state flow emits it
                // even when the payload repeats.
                _serviceDataReceived.value = ServiceData(Instant.now(), scanRecord.serviceData, result.rssi)
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun start(): Result<Unit> {
        return runCatching {
            // A missing permission throws here, and the outer runCatching turns that into a
            // failure result.
            CoreSensorType.IBEACON.checkPermissions(context).getOrThrow()
            val bluetoothAdapter =
                bluetoothAdapter ?: return Result.failure(IllegalStateException("BluetoothAdapter is not available."))
            if (!bluetoothAdapter.isEnabled) {
                // On API levels above R, a disabled adapter is reported as a failure. On older
                // versions enable() only starts switching Bluetooth on, and the scan setup goes on
                // without waiting for it.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                    return Result.failure<Unit>(IllegalStateException("Bluetooth is not enabled."))
                } else {
                    bluetoothAdapter.enable()
                }
            }
            val settings = ScanSettings.Builder()
                .setScanMode(scanMode)
                .setReportDelay(0)
                .build()
            val bluetoothLeScanner =
                bluetoothLeScanner ?: return Result.failure(IllegalStateException("BluetoothScanner is not available."))
            return runCatching {
                // No filters are passed, so every nearby advertisement reaches onScanResult and is
                // sorted there.
                bluetoothLeScanner.startScan(null, settings, this)
            }
        }.onFailure {
            // cancellation is not treated as a failure result
            if (it is CancellationException) throw it
        }
    }

    /**
     * Stops the scanning process. No callback can be received from [onScanResult]
     * after this call.
     */
    @SuppressLint("MissingPermission")
    fun stop(): Result<Unit> {
        // start() needs both objects before it can scan, so if either is missing no scan was
        // started and stopping counts as success.
        return if (bluetoothAdapter != null && bluetoothLeScanner != null) {
            runCatching {
                bluetoothLeScanner!!.stopScan(this)
            }
        } else {
            Result.success(Unit)
        }
    }
}
