package com.sytenix.realtime

import com.sytenix.internal.jni.CoreArcGISStreamService
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A dynamic entity data source that receives its entities from a stream service.
 */
public class ArcGISStreamService internal constructor(internal val coreArcGISStreamService: CoreArcGISStreamService) : DynamicEntityDataSource(coreArcGISStreamService) {

    internal object Factory : WrappingFactory<CoreArcGISStreamService, ArcGISStreamService>(::ArcGISStreamService)
}
