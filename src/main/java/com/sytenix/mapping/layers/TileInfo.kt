package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreTileInfo
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The tiling scheme of a tiled layer: its origin, levels of detail and tile size.
 */
public class TileInfo internal constructor(internal val coreTileInfo: CoreTileInfo) {

    internal object Factory : WrappingFactory<CoreTileInfo, TileInfo>(::TileInfo)
}
