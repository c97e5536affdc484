package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreOpenStreetMapLayer
import com.sytenix.internal.jni.CoreWebTiledLayer
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * A layer that displays tiles from a web service whose tile addresses follow a URL template.
 */
public sealed class WebTiledLayer(
    internal val coreWebTiledLayer: CoreWebTiledLayer
) : ServiceImageTiledLayer(coreWebTiledLayer) {

    /**
     * Converts a core web tiled layer to the public layer of its type.
     */
    internal object Factory : ArcGISFactory<CoreWebTiledLayer, WebTiledLayer>() {
        override fun convertToPublic(coreObject: CoreWebTiledLayer?): WebTiledLayer? = when (coreObject) {
            null -> null
            is CoreOpenStreetMapLayer -> OpenStreetMapLayer.Factory.convertToPublic(coreObject)
            else -> CustomWebTiledLayer.Factory.convertToPublic(coreObject)
        }
    }
}
