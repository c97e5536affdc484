package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreTileCache
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A cache of map tiles stored in a file.
 */
public class TileCache internal constructor(internal val coreTileCache: CoreTileCache) {

    internal object Factory : WrappingFactory<CoreTileCache, TileCache>(::TileCache)
}
