package com.sytenix.mapping

import com.sytenix.internal.jni.CoreArcGISTiledElevationSource
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * An elevation source that reads elevation tiles from an image service.
 */
public class ArcGISTiledElevationSource internal constructor(
    internal val coreArcGISTiledElevationSource: CoreArcGISTiledElevationSource
) : ElevationSource(coreArcGISTiledElevationSource) {

    /**
     * Creates an elevation source from the [uri] of an image service.
     */
    public constructor(uri: String) : this(CoreArcGISTiledElevationSource(uri))

    internal object Factory :
        WrappingFactory<CoreArcGISTiledElevationSource, ArcGISTiledElevationSource>(::ArcGISTiledElevationSource)
}
