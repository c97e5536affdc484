package com.sytenix.location

import com.sytenix.geometry.DatumTransformation
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreNMEALocationDataSource
import com.sytenix.internal.jni.CoreSatellitesChangedCallbackListener
import com.sytenix.internal.jni.CoreSentenceReceivedCallbackListener
import com.sytenix.internal.wrapping.WrapperCachingFactory
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * This type provides location updates based on data from a National Maritime Electronic Association (NMEA) device.
 * A buffer for NMEA data is provided so you can push data from any source. Satellite information is exposed
 * from the satellitesChanged flow. The sentence data is exposed from the sentenceReceived flow.
 * Use [pushData] to push data for parsing.
 */
public class NmeaLocationDataSource internal constructor(
    internal val coreNmeaLocationDataSource: CoreNMEALocationDataSource,
    addToCache: Boolean
) : LocationDataSource(coreNmeaLocationDataSource) {

    /**
     * NmeaLocationDataSource constructor.
     *
     * @param receiverSpatialReference the receiver SpatialReference
     * @param outputSpatialReference the output SpatialReference for
     * Location.position
     * @param outputDatumTransformation the output DatumTransformation for the
     * transformation between receiver and output SpatialReference
     */
    public constructor(
        receiverSpatialReference: SpatialReference = SpatialReference(4326, 115700),
        outputSpatialReference: SpatialReference? = null,
        outputDatumTransformation: DatumTransformation? = null,
    ) : this(
        CoreNMEALocationDataSource(
            receiverSpatialReference.coreSpatialReference,
            outputSpatialReference?.coreSpatialReference,
            outputDatumTransformation?.coreDatumTransformation
        ), true
    ) {
        // The property initializers below run before this constructor body, so these assignments
        // are not reset to null. Seeding the caches lets the getters return the caller's own
        // instances instead of reconverting them from the core.
        _receiverSpatialReference = receiverSpatialReference
        _outputSpatialReference = outputSpatialReference
        _outputDatumTransformation = outputDatumTransformation
    }

    /**
     * A null value also means "not yet read", so a genuinely null output reference or
     * transformation is queried from the core again on every read.
     */
    private var _receiverSpatialReference: SpatialReference? = null
    private var _outputSpatialReference: SpatialReference? = null
    private var _outputDatumTransformation: DatumTransformation? = null

    /**
     * The receiver SpatialReference. Defaults to WGS84.
     */
    public val receiverSpatialReference: SpatialReference
        get() = _receiverSpatialReference
            ?: SpatialReference.Factory.convertToPublic(coreNmeaLocationDataSource.getReceiverSpatialReference())!!
                .also { _receiverSpatialReference = it }

    /**
     * The output SpatialReference for Location.position.
     */
    public val outputSpatialReference: SpatialReference?
        get() = _outputSpatialReference
            ?: SpatialReference.Factory.convertToPublic(coreNmeaLocationDataSource.getOutputSpatialReference())
                .also { _outputSpatialReference = it }

    /**
     * An optional output DatumTransformation for the transformation between the
     * [receiverSpatialReference] and the [outputSpatialReference].
     */
    public val outputDatumTransformation: DatumTransformation?
        get() = _outputDatumTransformation
            ?: DatumTransformation.Factory.convertToPublic(coreNmeaLocationDataSource.getOutputDatumTransformation())
                .also { _outputDatumTransformation = it }

    /**
     * Unbounded extra capacity with DROP_OLDEST means tryEmit never suspends or fails, so the core
     * callback never blocks. Slow collectors can let items pile up. With no collector and no
     * replay, emitted lists are discarded.
     */
    private val _satellitesChanged = MutableSharedFlow<List<NmeaSatelliteInfo>>(
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * The satellite information which changed.
     */
    public val satellitesChanged: SharedFlow<List<NmeaSatelliteInfo>> = _satellitesChanged.asSharedFlow()

    /**
     * Kept in a field so the listener stays referenced for as long as this data source. Core
     * satellite entries are converted to public wrappers before emitting.
     */
    private val satellitesChangedCallbackListener = CoreSatellitesChangedCallbackListener { coreNmeaSatInfo ->
        _satellitesChanged.tryEmit(coreNmeaSatInfo.convertToPublic())
    }

    /**
     * Same buffering as _satellitesChanged, so sentences emitted while nothing collects are lost.
     */
    private val _sentenceReceived = MutableSharedFlow<String>(
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * The received output sentence.
     */
    public val sentenceReceived: SharedFlow<String> = _sentenceReceived.asSharedFlow()

    private val sentenceReceivedCallbackListener = CoreSentenceReceivedCallbackListener { sentence ->
        _sentenceReceived.tryEmit(sentence)
    }

    /**
     * Runs after the listener properties above are initialized, so non-null listeners are
     * registered; moving this block above them would break that. The public constructor always
     * passes true for addToCache.
     */
    init {
        if (addToCache) Factory.cache(coreNmeaLocationDataSource, this)
        coreNmeaLocationDataSource.setSatellitesChangedCallback(satellitesChangedCallbackListener)
        coreNmeaLocationDataSource.setSentenceReceivedCallback(sentenceReceivedCallbackListener)
    }

    /**
     * Emits location updates to observers.
     */
    override val locationChanged: SharedFlow<NmeaLocation>
        get() = super.locationChanged as SharedFlow<NmeaLocation>

    /**
     * Pushes data to the data source.
     *
     * @param data binary data
     */
    public fun pushData(data: ByteArray): Unit = coreNmeaLocationDataSource.pushData(data)

    /**
     * Always succeeds at once. This source opens no device, and its input arrives only through
     * pushData.
     */
    override suspend fun onStart(): Result<Unit> = Result.success(Unit)

    /**
     * Nothing was acquired in onStart, so there is nothing to release.
     */
    override suspend fun onStop() {}

    /**
     * The init block registers new instances here only when addToCache is true.
     */
    public object Factory :
        WrapperCachingFactory<CoreNMEALocationDataSource, NmeaLocationDataSource>(::NmeaLocationDataSource)
}
