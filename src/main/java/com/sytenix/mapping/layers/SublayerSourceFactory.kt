package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreMapSublayerSource
import com.sytenix.internal.jni.CoreRasterSublayerSource
import com.sytenix.internal.jni.CoreSublayerSource
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Converts a core sublayer source to the public source of its type; an unknown type gives null.
 */
public open class SublayerSourceFactory : ArcGISFactory<CoreSublayerSource, SublayerSource>() {
    override fun convertToPublic(coreObject: CoreSublayerSource?): SublayerSource? = when (coreObject) {
        is CoreMapSublayerSource -> MapSublayerSource.Factory.convertToPublic(coreObject)
        is CoreRasterSublayerSource -> RasterSublayerSource.Factory.convertToPublic(coreObject)
        else -> null
    }
}
