package com.sytenix.mapping.view

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.convertToPublic
import com.sytenix.internal.jni.CoreIdentifyGraphicsOverlayResult
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.GeoElement
import com.sytenix.mapping.popup.Popup

/**
 * The graphics found in one [GraphicsOverlay] by an identify of a [GeoView].
 */
public class IdentifyGraphicsOverlayResult private constructor(
    internal val coreIdentifyGraphicsOverlayResult: CoreIdentifyGraphicsOverlayResult
) {
    /** The overlay that was identified. */
    public val graphicsOverlay: GraphicsOverlay
        get() = GraphicsOverlay.Factory.convertToPublic(coreIdentifyGraphicsOverlayResult.graphicsOverlay)!!

    /** The graphics found. */
    public val graphics: List<Graphic>
        get() = coreIdentifyGraphicsOverlayResult.graphics.convertToPublic()

    /** The elements found. */
    public val geoElements: List<GeoElement>
        get() = coreIdentifyGraphicsOverlayResult.geoElements.convertToPublic()

    /** The popups of the graphics found. */
    public val popups: List<Popup>
        get() = coreIdentifyGraphicsOverlayResult.popups.convertToPublic()

    /** The error of identifying this overlay, if any. */
    public val error: Throwable?
        get() = coreIdentifyGraphicsOverlayResult.error?.convertToPublic()

    internal object Factory :
        WrappingFactory<CoreIdentifyGraphicsOverlayResult, IdentifyGraphicsOverlayResult>(::IdentifyGraphicsOverlayResult)
}
