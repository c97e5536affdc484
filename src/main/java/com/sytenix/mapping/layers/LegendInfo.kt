package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreLegendInfo
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * An entry of a layer's legend, as [LayerContent.fetchLegendInfos] returns it.
 */
public class LegendInfo internal constructor(internal val coreLegendInfo: CoreLegendInfo) {

    internal object Factory : WrappingFactory<CoreLegendInfo, LegendInfo>(::LegendInfo)
}
