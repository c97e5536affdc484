package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreWFSLayerInfo
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The metadata of a layer of a WFS service.
 */
public class WfsLayerInfo internal constructor(internal val coreWfsLayerInfo: CoreWFSLayerInfo) {

    internal object Factory : WrappingFactory<CoreWFSLayerInfo, WfsLayerInfo>(::WfsLayerInfo)
}
