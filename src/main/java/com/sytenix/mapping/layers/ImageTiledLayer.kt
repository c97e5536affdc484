package com.sytenix.mapping.layers

import com.sytenix.geometry.Envelope
import com.sytenix.geometry.Geometry
import com.sytenix.internal.jni.CoreImageTiledLayer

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
