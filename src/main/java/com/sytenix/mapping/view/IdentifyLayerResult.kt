package com.sytenix.mapping.view

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.convertToPublic
import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.jni.CoreIdentifyLayerResult
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.GeoElement
import com.sytenix.mapping.layers.LayerContent
import com.sytenix.mapping.popup.Popup

/**
 * The elements found in one layer (or sublayer) by an identify of a [GeoView].
 */
public class IdentifyLayerResult private constructor(
    internal val coreIdentifyLayerResult: CoreIdentifyLayerResult
) {
    /** The layer or sublayer that was identified. */
    public val layerContent: LayerContent
        get() = coreIdentifyLayerResult.layerContent.convertToPublic()

    /** The elements found. */
    public val geoElements: List<GeoElement>
        get() = coreIdentifyLayerResult.geoElements.convertToPublic()

    /** The popups of the elements found. */
    public val popups: List<Popup>
        get() = coreIdentifyLayerResult.popups.convertToPublic()

    /** The results of the sublayers. */
    public val sublayerResults: List<IdentifyLayerResult>
        get() = coreIdentifyLayerResult.sublayerResults.convertToPublic()

    /** The error of identifying this layer, if any. */
    public val error: Throwable?
        get() = coreIdentifyLayerResult.error?.convertToPublic()

    internal object Factory : WrappingFactory<CoreIdentifyLayerResult, IdentifyLayerResult>(::IdentifyLayerResult)
}
