package com.sytenix.mapping.layers

import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreOGC3DTilesLayer
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.PortalItem

/**
 * A layer that displays OGC (Open Geospatial Consortium)
 * 3D Tiles. This is the standard format for Cesium 3D tiles.
 */

public class Ogc3DTilesLayer internal constructor(
    internal val coreOgc3DTilesLayer: CoreOGC3DTilesLayer,
    addToCache: Boolean
) : Layer(coreOgc3DTilesLayer) {

    /**
     * Both public constructors pass true, so layers created from a portal item or a URI are
     * registered in Factory's cache against their core layer.
     */
    init {
        if (addToCache)
            Factory.cache(coreOgc3DTilesLayer, this)
    }

    /** Sets or returns a vertical offset in meters for the elevation of the
     * OGC 3D Tiles dataset.
     */
    public var altitudeOffset: Double
        get() = coreOgc3DTilesLayer.altitudeOffset
        set(value) { coreOgc3DTilesLayer.altitudeOffset = value }

    /**
     * Null until customParameters is first read. After that, every read returns this same map
     * instead of converting again.
     */
    private var _customParameters: MutableDictionaryImpl<String, String>? = null

    /** The custom parameters.
     */
    public val customParameters: MutableMap<String, String>
        get() {
            if (_customParameters == null)
                _customParameters = coreOgc3DTilesLayer.customParameters.convertToPublic()
            // Not null here, because the branch above assigned it if it was still null.
            return _customParameters!!
        }

    /** When set to `true`, the surface is occluded by this layer.
     */
    public var occludeSurface: Boolean
        get() = coreOgc3DTilesLayer.occludeSurface
        set(value) { coreOgc3DTilesLayer.occludeSurface = value }

    /** The URI of the OGC 3D Tiles layer.
     */
    public val uri: String?
        get() = coreOgc3DTilesLayer.uri

    /** Creates a deep copy of this [Ogc3DTilesLayer].
     */
    override fun clone(): Ogc3DTilesLayer {
        // The cast assumes the core clone is a CoreOGC3DTilesLayer. The copy gets its own wrapper,
        // so its customParameters map is converted separately on first read.
        return Factory.convertToPublic(
            coreOgc3DTilesLayer.clone() as CoreOGC3DTilesLayer
        )!!
    }

    /**
     * Creates a [Ogc3DTilesLayer] object.
     */
    public constructor(item: PortalItem) : this(
        CoreOGC3DTilesLayer(item.corePortalItem),
        true
    )

    /**
     * Creates a [Ogc3DTilesLayer] object.
     */
    public constructor(uri: String) : this(
        CoreOGC3DTilesLayer(uri),
        true
    )

    /**
     * Factory object
     */
    internal object Factory: WrapperCachingFactory<CoreOGC3DTilesLayer, Ogc3DTilesLayer>(::Ogc3DTilesLayer)

}
