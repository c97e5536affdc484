/*
 * Wraps a native indoor positioning object as a Kotlin location data source that moves sensor data
 * into it and relays its output. The public constructors build the core object from tables or from
 * a definition, and the init block registers four callbacks on it. When the core asks for a sensor
 * to be enabled or disabled, the matching platform provider (GPS, iBeacon radio, motion sensors or
 * Wi-Fi) is started or stopped, and the outcome is reported back to the core. setupProvider
 * subscribes to each provider's flows on ArcGISEnvironment.scope and forwards every reading
 * through the push methods. Core warnings and messages are exposed as a StateFlow and a
 * SharedFlow.
 */
package com.sytenix.location

import android.content.Context
import android.hardware.Sensor

import com.sytenix.ArcGISEnvironment
import com.sytenix.Guid
import com.sytenix.data.ArcGISFeatureTable
import com.sytenix.data.FeatureTable
import com.sytenix.internal.convertToPublic
import com.sytenix.internal.jni.CoreDisableSensorRequestCallbackListener
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreEnableSensorRequestCallbackListener
import com.sytenix.internal.jni.CoreIndoorsLocationDataSource
import com.sytenix.internal.jni.CoreMessageReceivedCallbackListener
import com.sytenix.internal.jni.CoreSensorSupportStatus
import com.sytenix.internal.jni.CoreSensorType
import com.sytenix.internal.jni.CoreWarningChangedCallbackListener
import com.sytenix.internal.location.indoors.LocationProvider
import com.sytenix.internal.location.indoors.MotionSensorProvider
import com.sytenix.internal.location.indoors.RadioProvider
import com.sytenix.internal.location.indoors.WifiProvider
import com.sytenix.internal.platformextensions.createCoreArray
import com.sytenix.internal.platformextensions.coreDateTime
import com.sytenix.internal.wrapping.WrapperCachingFactory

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

import java.time.Instant

/**
 * A location data source that uses the indoor positioning system. It is fed with readings from
 * GPS, iBeacon, motion sensor (accelerometer, magnetometer, gyroscope) and Wi-Fi providers.
 */
public class IndoorsLocationDataSource internal constructor(
    internal val coreIndoorsLocationDataSource: CoreIndoorsLocationDataSource,
    addToCache: Boolean
) : LocationDataSource(coreIndoorsLocationDataSource) {
    /**
     * Set only by setupProvider, which only the two public constructors call. A wrapper built
     * through the internal constructor keeps all four providers null, and every use goes through
     * ?. so that sensor requests still get answered.
     */
    private var locationProvider: LocationProvider? = null

    private var radioProvider: RadioProvider? = null

    private var motionSensorProvider: MotionSensorProvider? = null

    private var wifiProvider: WifiProvider? = null

    /**
     * Cache for the configuration getter, filled by the setter or on the first read from the core
     * object.
     */
    private var _configuration: IndoorsLocationDataSourceConfiguration? = null

    private var _positioningTable: FeatureTable? = null

    private var _pathwaysTable: ArcGISFeatureTable? = null

    /**
     * Only the table-based constructor sets this, and the getter never asks the core, so it stays
     * null for a definition-built or factory-built wrapper.
     */
    private var _positioningId: Guid? = null

    private var _levelsTable: ArcGISFeatureTable? = null

    /**
     * Constructs an IndoorsLocationDataSource from the given tables.
     * @param positioningTable the positioning [FeatureTable]
     * @param pathwaysTable an optional pathways [ArcGISFeatureTable]
     * @param levelsTable an optional levels [ArcGISFeatureTable]
     * @param positioningId an optional identifier of the positioning definition
     */
    public constructor(
        positioningTable: FeatureTable,
        pathwaysTable: ArcGISFeatureTable? = null,
        levelsTable: ArcGISFeatureTable? = null,
        positioningId: Guid? = null
    ) : this(
        coreIndoorsLocationDataSource = CoreIndoorsLocationDataSource(
            positioningTable.coreFeatureTable,
            pathwaysTable?.coreArcGISFeatureTable,
            levelsTable?.coreArcGISFeatureTable,
            positioningId?.coreGuid
        ),
        addToCache = true
    ) {
        // Keeps the caller's wrappers, so the getters hand back these same objects instead of
        // wrapping the core tables again.
        _positioningTable = positioningTable
        _pathwaysTable = pathwaysTable
        _positioningId = positioningId
        _levelsTable = levelsTable
        // This body runs after the init block, so the core callbacks are already registered by the
        // time the providers are created.
        setupProvider(ArcGISEnvironment.checkApplicationContext())
    }

    /**
     * Constructs an IndoorsLocationDataSource with the given [IndoorPositioningDefinition].
     *
     * @param definition the IPS definition
     */
    public constructor(definition: IndoorPositioningDefinition) : this(
        coreIndoorsLocationDataSource = CoreIndoorsLocationDataSource(definition.coreIndoorPositioningDefinition),
        addToCache = true
    ) {
        setupProvider(ArcGISEnvironment.checkApplicationContext())
    }

    /**
     * The [IndoorsLocationDataSourceConfiguration] of the indoors location data source.
     */
    public var configuration: IndoorsLocationDataSourceConfiguration
        get() = _configuration ?: IndoorsLocationDataSourceConfiguration.Factory.convertToPublic(
            coreIndoorsLocationDataSource.configuration
        )!!.also {
            // The !! requires the core to return a configuration; the converted wrapper is cached,
            // so later reads skip the conversion.
            _configuration = it
        }
        set(value) {
            // The setter updates both the cache and the core object, so the getter and the native
            // engine stay in agreement.
            _configuration = value
            coreIndoorsLocationDataSource.configuration = value.coreIndoorsLocationDataSourceConfiguration
        }

    /**
     * The levels [ArcGISFeatureTable] that is used by the data source, or `null`.
     */
    public val levelsTable: ArcGISFeatureTable?
        get() = _levelsTable ?: ArcGISFeatureTable.Factory.convertToPublic(
            coreIndoorsLocationDataSource.levelsTable
        ).also {
            // If the core has no levels table, null is cached, and the next read asks the core
            // again; pathwaysTable behaves the same way.
            _levelsTable = it
        }

    /**
     * The pathways [ArcGISFeatureTable] that is used by the data source, or `null`.
     */
    public val pathwaysTable: ArcGISFeatureTable?
        get() = _pathwaysTable ?: ArcGISFeatureTable.Factory.convertToPublic(
            coreIndoorsLocationDataSource.pathwaysTable
        ).also {
            _pathwaysTable = it
        }

    /**
     * The ID of the positioning definition that was specified when the data source was constructed.
     */
    public val positioningId: Guid?
        get() = _positioningId

    /**
     * The positioning [FeatureTable] that is used by the data source.
     */
    public val positioningTable: FeatureTable
        get() = _positioningTable ?: FeatureTable.Factory.convertToPublic(
            coreIndoorsLocationDataSource.positioningTable
        )!!.also {
            // Unlike the optional tables, the positioning table must exist, which the !! asserts.
            _positioningTable = it
        }

    /**
     * Seeded from the core's current warning, so a warning raised before anyone subscribes is
     * still seen. Kotlin runs property initializers and init blocks in declaration order, so the
     * listeners below already exist when the init block registers them.
     */
    private val _warning = MutableStateFlow<Throwable?>(
        coreIndoorsLocationDataSource.warning?.convertToPublic()
    )

    /**
     * Reports a [Throwable] object with information about errors and warnings from the positioning data source.
     */
    public val warning: StateFlow<Throwable?> get() = _warning.asStateFlow()

    /**
     * Called by the core with null when the warning clears. The StateFlow keeps only the latest
     * value and skips a value equal to the current one.
     */
    private val warningChangedCallbackListener = CoreWarningChangedCallbackListener { error ->
        _warning.value = error?.convertToPublic()
    }

    /**
     * The buffer is effectively unbounded, so tryEmit never suspends and never fails for lack of
     * room. With no replay, messages that arrive while nobody is collecting are dropped.
     */
    private val _messageReceived = MutableSharedFlow<IpsInfoMessage>(
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Reports when the IndoorsLocationDataSource has received a message
     * from the IPS.
     *
     * Example
     *
     * ```
     * dataSource.messageReceived.onEach {
     *     // process the message
     * }.launchIn(scope)
     * ```
     */
    public val messageReceived: SharedFlow<IpsInfoMessage> = _messageReceived.asSharedFlow()

    /**
     * The !! asserts that every core message converts to a public IpsInfoMessage.
     */
    private val messageReceivedCallbackListener = CoreMessageReceivedCallbackListener { message ->
        _messageReceived.tryEmit(IpsInfoMessage.Factory.convertToPublic(message)!!)
    }

    /**
     * Disable requests are handled synchronously on whatever thread the core calls back on.
     */
    private val requestDisableSensorCallbackListener =
        CoreDisableSensorRequestCallbackListener { coreSensorType ->
            disableSensor(coreSensorType!!)
        }

    /**
     * enableSensor suspends, so it is launched on ArcGISEnvironment.scope. The callback returns
     * before the sensor starts, and the core gets its answer later through
     * handleEnableSensorRequestWithSensorSupportStatus.
     */
    private val requestEnableSensorCallbackListener =
        CoreEnableSensorRequestCallbackListener { coreSensorType ->
            ArcGISEnvironment.scope.launch {
                enableSensor(coreSensorType!!)
            }
        }

    init {
        if (addToCache) {
            // Both public constructors pass true, so their wrappers are registered for the core
            // object they create.
            Factory.cache(coreIndoorsLocationDataSource, this)
        }
        coreIndoorsLocationDataSource.setWarningChangedCallback(warningChangedCallbackListener)
        coreIndoorsLocationDataSource.setRequestDisableSensorCallback(requestDisableSensorCallbackListener)
        coreIndoorsLocationDataSource.setRequestEnableSensorCallback(requestEnableSensorCallbackListener)
        coreIndoorsLocationDataSource.setMessageReceivedCallback(messageReceivedCallbackListener)
    }

    /**
     * Starting succeeds at once, without touching any provider; sensors start only when the core
     * sends enable requests.
     */
    override suspend fun onStart(): Result<Unit> {
        return Result.success(Unit)
    }

    /**
     * Providers are not stopped here; they stop only in response to the core's disable requests.
     */
    override suspend fun onStop() {
    }

    /**
     * Every request is answered through handleDisableSensorRequest, even when the provider is null
     * or there is nothing to stop. The only stop whose Result is checked for an error is the
     * iBeacon one.
     */
    private fun disableSensor(coreSensorType: CoreSensorType) {
        var error: Throwable? = null
        when (coreSensorType) {
            CoreSensorType.GPS -> {
                locationProvider?.stop()
            }

            CoreSensorType.IBEACON -> {
                radioProvider?.stop()?.exceptionOrNull()?.let { error = it }
            }

            // Nothing runs for this type on Android; enableSensor reports it as unsupported.
            CoreSensorType.APPLEIPS -> {
            }

            CoreSensorType.MAGNETOMETER,
            CoreSensorType.GYROSCOPE,
            CoreSensorType.ACCELEROMETER -> {
                // The core type is passed through, so the provider stops only that one of the
                // three motion sensors.
                motionSensorProvider?.stopSensorUpdates(coreSensorType)
            }

            CoreSensorType.WIFI -> {
                wifiProvider?.stop()
            }
        }
        coreIndoorsLocationDataSource.handleDisableSensorRequest(coreSensorType, error)
    }

    /**
     * status starts as SUPPORTED and only APPLEIPS changes it, so a failed start is reported as
     * supported with an error. For example, a Wi-Fi start that returns a failure sends WIFI,
     * SUPPORTED and that exception.
     */
    private suspend fun enableSensor(coreSensorType: CoreSensorType) {
        var error: Throwable? = null
        var status = CoreSensorSupportStatus.SUPPORTED
        when (coreSensorType) {
            CoreSensorType.GPS -> {
                locationProvider?.start()?.exceptionOrNull()?.let { error = it }
            }

            CoreSensorType.IBEACON -> {
                radioProvider?.start()?.exceptionOrNull()?.let { error = it }
            }

            CoreSensorType.APPLEIPS -> {
                status = CoreSensorSupportStatus.UNSUPPORTED
            }

            CoreSensorType.MAGNETOMETER,
            CoreSensorType.GYROSCOPE,
            CoreSensorType.ACCELEROMETER -> {
                // A null provider leaves error null, so the request is answered as a success.
                motionSensorProvider?.startSensorUpdates(coreSensorType)?.exceptionOrNull()
                    ?.let { error = it }
            }

            CoreSensorType.WIFI -> {
                wifiProvider?.start()?.exceptionOrNull()?.let { error = it }
            }
        }
        coreIndoorsLocationDataSource.handleEnableSensorRequestWithSensorSupportStatus(
            coreSensorType,
            status,
            error
        )
    }

    /**
     * Like the other push helpers, this converts the Instant with coreDateTime and passes the
     * values through unchanged, in the units that the parameter names give.
     */
    private fun pushAccelerometerReading(
        timeStamp: Instant,
        accelerationXInGs: Double,
        accelerationYInGs: Double,
        accelerationZInGs: Double
    ) {
        coreIndoorsLocationDataSource.pushAccelerometerReading(
            timeStamp.coreDateTime,
            accelerationXInGs,
            accelerationYInGs,
            accelerationZInGs
        )
    }

    private fun pushGpsLocation(gpsLocation: Location) {
        coreIndoorsLocationDataSource.pushGPSLocation(gpsLocation.coreLocation)
    }

    private fun pushGyroscopeReading(
        timeStamp: Instant,
        angularRateXInRadians: Double,
        angularRateYInRadians: Double,
        angularRateZInRadians: Double
    ) {
        coreIndoorsLocationDataSource.pushGyroscopeReading(
            timeStamp.coreDateTime,
            angularRateXInRadians,
            angularRateYInRadians,
            angularRateZInRadians
        )
    }

    private fun pushMagnetometerReading(
        timeStamp: Instant,
        magneticFieldXInMicroTesla: Double,
        magneticFieldYInMicroTesla: Double,
        magneticFieldZInMicroTesla: Double
    ) {
        coreIndoorsLocationDataSource.pushMagnetometerReading(
            timeStamp.coreDateTime,
            magneticFieldXInMicroTesla,
            magneticFieldYInMicroTesla,
            magneticFieldZInMicroTesla
        )
    }

    // sensorType holds an Android Sensor.TYPE_* value
    private fun pushSensorData(
        sensorType: Int,
        scanFinishedTimestamp: Instant,
        x: Double, y: Double, z: Double
    ) {
        // A reading of Sensor.TYPE_GYROSCOPE with x, y and z goes to pushGyroscopeReading. Any
        // other sensor type matches no branch and is dropped.
        when (sensorType) {
            Sensor.TYPE_ACCELEROMETER -> {
                pushAccelerometerReading(scanFinishedTimestamp, x, y, z)
            }

            Sensor.TYPE_MAGNETIC_FIELD -> {
                pushMagnetometerReading(scanFinishedTimestamp, x, y, z)
            }

            Sensor.TYPE_GYROSCOPE -> {
                pushGyroscopeReading(scanFinishedTimestamp, x, y, z)
            }
        }
    }

    /**
     * Null warnings are ignored, so a provider clearing its warning sends nothing to the core.
     */
    private fun pushWarning(warning: Throwable?) {
        warning?.let { error ->
            coreIndoorsLocationDataSource.reportSensorWarning(
                error
            )
        }
    }

    private fun pushWifiScan(
        timeStamp: Instant,
        wifiReadings: Iterable<WifiReading>
    ) {
        // The readings are packed into a core array whose element type is WIFIREADING.
        coreIndoorsLocationDataSource.pushWifiScan(
            timeStamp.coreDateTime,
            wifiReadings.createCoreArray(CoreElementType.WIFIREADING)
        )
    }

    private fun pushiBeaconReading(timeStamp: Instant, deviceId: String, rssi: Int) {
        coreIndoorsLocationDataSource.pushiBeaconReading(timeStamp.coreDateTime, deviceId, rssi)
    }

    /**
     * Each collector is launched on ArcGISEnvironment.scope and lives as long as that scope, not
     * as long as this object. A second call would create new providers while the old collectors
     * keep forwarding, so this runs once per instance.
     */
    private fun setupProvider(context: Context) {
        locationProvider = LocationProvider(context)
        locationProvider!!.apply {
            // Every GPS fix goes to the core whether or not the core has asked for GPS; the
            // provider's start and stop calls decide whether any fixes arrive.
            locationChanged.onEach { location ->
                pushGpsLocation(location)
            }.launchIn(ArcGISEnvironment.scope)

            // Only the location, radio and Wi-Fi providers have their warnings forwarded; the
            // motion sensor provider has none subscribed.
            warning.onEach { warning ->
                pushWarning(warning)
            }.launchIn(ArcGISEnvironment.scope)
        }

        radioProvider = RadioProvider(context)
        radioProvider!!.apply {
            // Null items are skipped. The beacon's name field becomes the device identifier given
            // to the core.
            iBeaconDataReceived.onEach { data: RadioProvider.IBeaconData? ->
                data?.let { data ->
                    pushiBeaconReading(
                        timeStamp = data.scanFinishedTimestamp,
                        deviceId = data.name,
                        rssi = data.rssi
                    )
                }
            }.launchIn(ArcGISEnvironment.scope)

            warning.onEach { warning ->
                pushWarning(warning)
            }.launchIn(ArcGISEnvironment.scope)
        }

        motionSensorProvider = MotionSensorProvider(context)
        motionSensorProvider!!.apply {
            sensorDataReceived.onEach { data: MotionSensorProvider.SensorData? ->
                data?.let { sensorData ->
                    pushSensorData(
                        sensorType = sensorData.type,
                        scanFinishedTimestamp = sensorData.scanFinishedTimestamp,
                        x = sensorData.x.toDouble(),
                        y = sensorData.y.toDouble(),
                        z = sensorData.z.toDouble()
                    )
                }
            }.launchIn(ArcGISEnvironment.scope)
        }

        wifiProvider = WifiProvider(context)
        wifiProvider!!.apply {
            // Null scans are skipped, and each non-null scan is pushed with its scan-finished
            // timestamp.
            wifiDataReceived.onEach { data: WifiProvider.WifiData? ->
                data?.let { wifiData ->
                    pushWifiScan(
                        timeStamp = wifiData.scanFinishedTimestamp,
                        wifiReadings = wifiData.wifiReadings
                    )
                }
            }.launchIn(ArcGISEnvironment.scope)
            warning.onEach { warning ->
                pushWarning(warning)
            }.launchIn(ArcGISEnvironment.scope)
        }
    }

    /**
     * Builds wrappers through the internal primary constructor, so a wrapper made here has no
     * providers and no cached tables, and its getters wrap the core's values on demand.
     */
    internal object Factory : WrapperCachingFactory<CoreIndoorsLocationDataSource, IndoorsLocationDataSource>(::IndoorsLocationDataSource)
}
