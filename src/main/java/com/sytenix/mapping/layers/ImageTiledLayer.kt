package com.sytenix.mapping.layers

import com.sytenix.geometry.Envelope
import com.sytenix.geometry.Geometry
import com.sytenix.arcgisservices.TileKey
import com.sytenix.internal.jni.CoreCancelTileRequestCallbackListener
import com.sytenix.internal.jni.CoreImageTiledLayer
import com.sytenix.internal.jni.CoreTileRequestCallbackListener
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * A layer that displays image tiles, fetched from a service or supplied by the caller.
 */
public sealed class ImageTiledLayer(
    internal val coreImageTiledLayer: CoreImageTiledLayer
) : Layer(coreImageTiledLayer) {

    /**
     * The tiling scheme given when the layer was created, if any.
     */
    internal var _tileInfo: TileInfo? = null

    private val _tileRequest = MutableSharedFlow<TileKey>(extraBufferCapacity = Int.MAX_VALUE)
    private val _cancelTileRequest = MutableSharedFlow<TileKey>(extraBufferCapacity = Int.MAX_VALUE)

    /**
     * The tiles the core asks for and the requests it withdraws. Without a collector, tryEmit
     * drops the key.
     */
    internal val tileRequest: SharedFlow<TileKey> = _tileRequest.asSharedFlow()
    internal val cancelTileRequest: SharedFlow<TileKey> = _cancelTileRequest.asSharedFlow()

    private val tileRequestListener = CoreTileRequestCallbackListener { key ->
        TileKey.Factory.convertToPublic(key)?.let { _tileRequest.tryEmit(it) }
    }
    private val cancelTileRequestListener = CoreCancelTileRequestCallbackListener { key ->
        TileKey.Factory.convertToPublic(key)?.let { _cancelTileRequest.tryEmit(it) }
    }

    init {
        coreImageTiledLayer.setTileRequestCallback(tileRequestListener)
        coreImageTiledLayer.setCancelTileRequestCallback(cancelTileRequestListener)
    }

    /** Gives the core the data of a requested tile. */
    internal fun setTile(tileKey: TileKey, data: ByteArray) = coreImageTiledLayer.setTileData(tileKey.coreTileKey, data)

    /** Reports to the core that a requested tile failed with [error]. */
    internal fun setTile(tileKey: TileKey, error: Throwable) = coreImageTiledLayer.setTileError(tileKey.coreTileKey, error)

    /** Reports to the core that a requested tile has no data. */
    internal fun setNoDataTile(tileKey: TileKey) = coreImageTiledLayer.setNoDataTile(tileKey.coreTileKey)

    public companion object {
        /**
         * The tiling scheme that the core uses when none is given.
         */
        public val defaultTileInfo: TileInfo
            get() = TileInfo.Factory.convertToPublic(CoreImageTiledLayer.defaultTileInfo())!!

        /**
         * The full extent that the core uses when none is given.
         */
        public val defaultFullExtent: Envelope
            get() = Geometry.Factory.convertToPublic(CoreImageTiledLayer.defaultFullExtent()) as Envelope
    }
}
