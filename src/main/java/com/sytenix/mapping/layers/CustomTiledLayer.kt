package com.sytenix.mapping.layers

import com.sytenix.ArcGISEnvironment
import com.sytenix.arcgisservices.TileKey
import com.sytenix.geometry.Envelope
import com.sytenix.internal.jni.CoreImageTiledLayer
import com.sytenix.internal.wrapping.WrapperCachingFactory
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.coroutineContext
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap

/**
 * This class represents a custom tiled layer. A user supplied data provider callback function
 * supplies tiles as byte arrays that may represent any supported [ImageTiledLayer] format.
 * It is up to the user to ensure that their tile source is performant, as
 * requests for all tile data made by the layer will be sent to this function.
 *
 * @param[coreTiledLayer] the core tile image tiled layer
 * @param[addToCache] whether the layer should be added to the factory cache
 */
public class CustomTiledLayer internal constructor(
    coreTiledLayer: CoreImageTiledLayer,
    addToCache: Boolean
) : ImageTiledLayer(coreTiledLayer) {

    /**
     * The coroutine jobs providing data for the requested tiles, keyed by tile key.
     */
    private val jobs = ConcurrentHashMap<TileKey, Job>()

    /** A callback for providing tiles to the layer. */
    private lateinit var _dataProvider: suspend (tileKey: TileKey) -> ByteArray?

    init {
        // This registers the instance so that Factory conversions of this core layer can give back
        // this wrapper.
        if (addToCache) Factory.cache(coreImageTiledLayer, this)
    }

    /**
     * Initializes a new [CustomTiledLayer].
     *
     * @param[tileInfo] Tile information describing the tiling scheme and tile properties
     * @param[fullExtent] The full spatial extent over which the tile cache is defined
     * @param[dataProvider] a callback for providing tiles to the layer
     */
    public constructor(
        tileInfo: TileInfo = ImageTiledLayer.defaultTileInfo,
        fullExtent: Envelope = ImageTiledLayer.defaultFullExtent,
        dataProvider: suspend (tileKey: TileKey) -> ByteArray?
    ) : this(CoreImageTiledLayer(tileInfo.coreTileInfo, fullExtent.coreEnvelope), true) {
        // These are assigned before the collectors launch, so requestTile never reads an
        // uninitialized lateinit provider.
        _tileInfo = tileInfo
        _fullExtent = fullExtent
        _dataProvider = dataProvider

        ArcGISEnvironment.scope.launch {
            // Each job is created lazily and started only after it is stored in jobs. If it
            // started first, requestTile's finally could remove the key before the insert, which
            // would leave a finished job in the map and block later requests for that key. A key
            // that already has a job is ignored.
            tileRequest.collect { tileKey ->
                // if there isn't a job already launched for the tile key
                if (jobs[tileKey] == null) {
                    // create a new coroutine job to get tile data asynchronously
                    val newJob = launch(Dispatchers.IO, start = CoroutineStart.LAZY) {
                        requestTile(tileKey)
                    }
                    // add to map of tile key to coroutine jobs
                    jobs[tileKey] = newJob
                    // start the job
                    newJob.start()
                }
            }
        }

        // If the job has already finished, its entry is gone and remove returns null, so nothing
        // is cancelled.
        ArcGISEnvironment.scope.launch {
            cancelTileRequest.collect { tileKey ->
                jobs.remove(tileKey)?.cancel()
            }
        }
    }

    /**
     * Calls the data provider to get the tile data as a [ByteArray] and supplies the data back
     * to the [ImageTiledLayer] for [tileKey].
     */
    private suspend fun requestTile(tileKey: TileKey) {
        // A null result marks the tile as having no data. A thrown error is reported as the tile's
        // error. Cancellation is rethrown so a cancelled request is not reported as an error. The
        // finally block removes this job's own entry on every path.
        try {
            // get byte array tile data from provider
            val data = _dataProvider(tileKey)
            // check if data is null and set no data tile status if so, otherwise set the tile data
            data?.run { setTile(tileKey, data) } ?: setNoDataTile(tileKey)
        } catch (e: Throwable) {
            // let cancellation propagate to the coroutine
            if (e is CancellationException) throw e
            // set the tile status to error if there was a error
            setTile(tileKey, e)
        } finally {
            // remove this job from the jobs map regardless of exception thrown or if set was successful
            coroutineContext[Job]?.let { jobs.remove(tileKey, it) }
        }
    }

    /**
     * Clones this layer as a new layer over the same tiling scheme, full extent and data provider.
     * A layer that was wrapped from a core layer has no data provider, and cloning it throws.
     */
    override fun clone(): CustomTiledLayer =
        CustomTiledLayer(_tileInfo ?: defaultTileInfo, _fullExtent ?: defaultFullExtent, _dataProvider)

    public object Factory : WrapperCachingFactory<CoreImageTiledLayer, CustomTiledLayer>(
        ::CustomTiledLayer
    )
}
