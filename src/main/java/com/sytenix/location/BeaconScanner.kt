package com.sytenix.location

import com.sytenix.ArcGISEnvironment
import com.sytenix.Guid
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.convertToPublic
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.collections.ObservableListFlow
import com.sytenix.internal.jni.CoreArrayObservable
import com.sytenix.internal.jni.CoreBeaconScanner
import com.sytenix.internal.jni.CoreBeaconScannerStatusChangedCallbackListener
import com.sytenix.internal.jni.CoreBeaconsDiscoveredCallbackListener
import com.sytenix.internal.jni.CoreDisableBluetoothRequestCallbackListener
import com.sytenix.internal.jni.CoreEnableBluetoothRequestCallbackListener
import com.sytenix.internal.location.indoors.RadioProvider
import com.sytenix.internal.platformextensions.coreDateTime
import com.sytenix.internal.wrapping.WrappingFactory
import java.time.Instant
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Responsible for managing scanning for Bluetooth beacons.
 */
@OptIn(InternalIndoorsApi::class)
public class BeaconScanner internal constructor(
    internal val coreBeaconScanner: CoreBeaconScanner
) {
    /**
     * Creates a [BeaconScanner] instance with given [definition].
     */
    public constructor(definition: IndoorPositioningDefinition) : this(
        coreBeaconScanner = CoreBeaconScanner(definition.coreIndoorPositioningDefinition)
    )

    /**
     * Utility to handle scanning for RSSI on various platforms.
     */
    private val radioProvider: RadioProvider = RadioProvider(
        ArcGISEnvironment.checkApplicationContext(),
        true
    )

    /** State backing the [allDiscoveredBeacons] state flow, created on first access. */
    private var _allDiscoveredBeacons: StateFlow<List<BeaconInfo>>? = null

    /**
     * A [StateFlow] holding the entire list of discovered iBeacons.
     */
    public val allDiscoveredBeacons: StateFlow<List<BeaconInfo>>
        get() {
            // The flow is built once on first access and reused afterwards, so the !! below holds
            // because the field was just assigned if it was null.
            if (_allDiscoveredBeacons == null) {
                val observableAllDiscoveredBeacons: CoreArrayObservable = coreBeaconScanner.allDiscoveredBeacons
                _allDiscoveredBeacons = ObservableListFlow(observableAllDiscoveredBeacons)
            }
            return _allDiscoveredBeacons!!
        }

    /**
     * Backs the [status] flow; updated via [statusChangedCallbackListener].
     */
    private val _status: MutableStateFlow<BeaconScannerStatus> =
        MutableStateFlow(
            BeaconScannerStatus.Factory.convertToPublic(
                coreBeaconScanner.status,
                coreBeaconScanner.error?.convertToPublic()
            )
        )

    /**
     * Returns the current status of the BeaconScanner.
     */
    public val status: StateFlow<BeaconScannerStatus> = _status.asStateFlow()

    /**
     * With replay 0, lists emitted while nobody collects are lost. The unbounded extra buffer with
     * DROP_OLDEST means tryEmit in the core callback never suspends and never returns false.
     */
    private val _beaconsDiscovered: MutableSharedFlow<List<BeaconInfo>> =
        MutableSharedFlow<List<BeaconInfo>>(
            replay = 0,
            extraBufferCapacity = Int.MAX_VALUE,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    /**
     * A shared flow that emits lists of newly discovered iBeacons.
     */
    public val beaconsDiscovered: SharedFlow<List<BeaconInfo>> = _beaconsDiscovered.asSharedFlow()

    /**
     * Callback listener responsible for passing the [BeaconInfo] information to the [beaconsDiscovered] flow.
     *
     * Note: The flow will drop the oldest value once its buffer is full.
     */
    private val beaconsDiscoveredCallbackListener = CoreBeaconsDiscoveredCallbackListener { coreArray ->
        _beaconsDiscovered.tryEmit(coreArray.convertToPublic())
    }

    /**
     * Callback listener responsible for passing the [BeaconScannerStatus]
     * information to the status flow.
     *
     * Note: The flow will drop the previous value if a new value is set before a collector collects the old one.
     */
    private val statusChangedCallbackListener = CoreBeaconScannerStatusChangedCallbackListener { status ->
        _status.value = BeaconScannerStatus.Factory.convertToPublic(
            status,
            coreBeaconScanner.error?.convertToPublic()
        )
    }

    /**
     * Callback listener handling requests from the core scanner to enable bluetooth.
     */
    private val requestEnableBluetoothCallbackListener = CoreEnableBluetoothRequestCallbackListener {
        // The core callback is not a suspend function, so the radio start is launched on
        // ArcGISEnvironment.scope and the callback returns at once.
        ArcGISEnvironment.scope.launch { enableBluetoothSensor() }
    }

    /**
     * Callback listener handling requests from the core scanner to disable bluetooth.
     */
    private val requestDisableBluetoothCallbackListener = CoreDisableBluetoothRequestCallbackListener {
        // Launched for the same reason as the enable request: the callback returns before the
        // radio stops.
        ArcGISEnvironment.scope.launch { disableBluetoothSensor() }
    }

    /**
     * Property initializers run before this block in declaration order, so every listener and
     * radioProvider already exist when they are handed to the core scanner.
     */
    init {
        coreBeaconScanner.setBeaconsDiscoveredCallback(beaconsDiscoveredCallbackListener)
        coreBeaconScanner.setStatusChangedCallback(statusChangedCallbackListener)
        coreBeaconScanner.setRequestDisableBluetoothCallback(requestDisableBluetoothCallbackListener)
        coreBeaconScanner.setRequestEnableBluetoothCallback(requestEnableBluetoothCallbackListener)
        // Starts the radio-provider collectors only after the core callbacks are registered.
        setupBluetoothProvider()
    }

    /**
     * Starts discovery of iBeacons.
     */
    public suspend fun start(): Result<Unit> {
        // runCatching also catches CancellationException, so it is rethrown here to let
        // cancellation of the caller propagate. Other failures, including a null task from
        // convertToPublic tripping the !!, come back as a failed Result.
        return runCatching<Unit> {
            // The !! turns a null task into an exception, which runCatching then returns as a
            // failure.
            CoreTaskWrapper.Factory.convertToPublic(coreBeaconScanner.startAsync())!!.await()
        }.onFailure { if (it is CancellationException) throw it }
    }

    /**
     * Stops discovery of iBeacons.
     */
    public suspend fun stop(): Result<Unit> {
        return runCatching<Unit> {
            CoreTaskWrapper.Factory.convertToPublic(coreBeaconScanner.stopAsync())!!.await()
        }.onFailure { if (it is CancellationException) throw it }
    }

    /**
     * Stops discovery of iBeacons with provided [userDefinedError].
     */
    internal suspend fun stop(userDefinedError: Any?): Result<Unit> {
        // Same as stop(), but the caller's userDefinedError is handed to the core scanner along
        // with the stop.
        return runCatching<Unit> {
            CoreTaskWrapper.Factory.convertToPublic(coreBeaconScanner.stopAsyncWithError(userDefinedError))!!.await()
        }.onFailure { if (it is CancellationException) throw it }
    }

    /**
     * Sends a reading of any Bluetooth service data that your beacon scanner receives.
     *
     * @param timestamp The [Instant] indicating the time the advertisement was discovered.
     * @param serviceUuid The [Guid] for the registered GATT service UUID.
     * @param serviceData The byte array containing the service data.
     * @param rssi The signal strength of the advertisement.
     */
    internal fun pushServiceData(
        timestamp: Instant,
        serviceUuid: Guid,
        serviceData: ByteArray,
        rssi: Byte,
    ) {
        coreBeaconScanner.pushServiceData(timestamp.coreDateTime, serviceUuid.coreGuid, serviceData, rssi)
    }

    /**
     * Sends a reading of an iBeacon to the core beacon scanner. This differs from [pushServiceData]
     * in that the data it takes is already parsed.
     *
     * @param timestamp The [Instant] indicating the time the advertisement was discovered.
     * @param name The iBeacon's name.
     * @param txPower The iBeacon's TX power.
     * @param rssi The signal strength of the iBeacon.
     */
    internal fun pushiBeaconReading(
        timestamp: Instant,
        name: String,
        txPower: Byte,
        rssi: Byte,
    ) {
        coreBeaconScanner.pushiBeaconReading(timestamp.coreDateTime, name, txPower, rssi)
    }

    /**
     * Starts the radio provider and reports the outcome to the core scanner.
     */
    private fun enableBluetoothSensor() {
        // Exactly one handleEnableBluetoothRequest call is made per request. It passes the
        // exception on failure and null on success.
        radioProvider.start().apply {
            exceptionOrNull()?.let {
                coreBeaconScanner.handleEnableBluetoothRequest(it)
            }
            if (isSuccess) coreBeaconScanner.handleEnableBluetoothRequest(null)
        }
    }

    /**
     * Stops the radio provider and reports the outcome to the core scanner.
     */
    private fun disableBluetoothSensor() {
        // Mirrors enableBluetoothSensor: the exception is passed on failure and null on success,
        // once per request.
        radioProvider.stop().apply {
            exceptionOrNull()?.let {
                coreBeaconScanner.handleDisableBluetoothRequest(it)
            }
            if (isSuccess) coreBeaconScanner.handleDisableBluetoothRequest(null)
        }
    }

    /**
     * Sets up the callbacks for the bluetooth provider.
     */
    private fun setupBluetoothProvider() {
        // The jobs from launchIn are not kept, so both collectors run for as long as
        // ArcGISEnvironment.scope does.
        radioProvider.serviceDataReceived
            .onEach { serviceData ->
                if (serviceData == null) return@onEach
                // push each service's data with its UUID, timestamp and rssi
                for ((uuid, bytes) in serviceData.data) {
                    // One push is made per service UUID in the same scan, and all of them share
                    // that scan's timestamp and rssi.
                    pushServiceData(
                        timestamp = serviceData.scanFinishedTimestamp,
                        serviceUuid = Guid(uuid.uuid.toString()),
                        serviceData = bytes,
                        rssi = (serviceData.rssi).toByte()
                    )
                }
            }.launchIn(ArcGISEnvironment.scope)

        radioProvider.iBeaconDataReceived
            .onEach { iBeaconData ->
                if (iBeaconData == null) return@onEach
                // txPower and rssi are narrowed with toByte in the same way, so values outside
                // -128..127 wrap.
                pushiBeaconReading(
                    timestamp = iBeaconData.scanFinishedTimestamp,
                    name = iBeaconData.name,
                    txPower = iBeaconData.txPower.toByte(),
                    rssi = iBeaconData.rssi.toByte()
                )
            }.launchIn(ArcGISEnvironment.scope)
    }

    public object Factory : WrappingFactory<CoreBeaconScanner, BeaconScanner>(
        ::BeaconScanner,
    )
}
