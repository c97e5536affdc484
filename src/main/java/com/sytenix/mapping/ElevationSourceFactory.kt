package com.sytenix.mapping

import com.sytenix.internal.jni.CoreArcGISTiledElevationSource
import com.sytenix.internal.jni.CoreElevationSource
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Converts a core elevation source to the public source of its type; an unknown type gives null.
 */
public open class ElevationSourceFactory : ArcGISFactory<CoreElevationSource, ElevationSource>() {
    override fun convertToPublic(coreObject: CoreElevationSource?): ElevationSource? = when (coreObject) {
        is CoreArcGISTiledElevationSource -> ArcGISTiledElevationSource.Factory.convertToPublic(coreObject)
        else -> null
    }
}
