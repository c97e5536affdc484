package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreArcGISFeatureLayerInfo
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The metadata of a layer or table of a feature service.
 */
public class ArcGISFeatureLayerInfo internal constructor(internal val coreArcGISFeatureLayerInfo: CoreArcGISFeatureLayerInfo) {

    internal object Factory : WrappingFactory<CoreArcGISFeatureLayerInfo, ArcGISFeatureLayerInfo>(::ArcGISFeatureLayerInfo)
}
