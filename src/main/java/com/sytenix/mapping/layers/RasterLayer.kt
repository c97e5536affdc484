package com.sytenix.mapping.layers

import com.sytenix.arcgisservices.TimeAware
import com.sytenix.arcgisservices.TimeAwareImpl
import com.sytenix.internal.jni.CoreRasterLayer
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.Item
import com.sytenix.mapping.popup.PopupSource
import com.sytenix.mapping.popup.PopupSourceImpl
import com.sytenix.mapping.symbology.raster.RasterRenderer
import com.sytenix.raster.Raster

/**
 * A raster layer represents raster data, such as satellite imagery or aerial photography.
 * How the raster is displayed can be configured through the [renderer].
 *
 * See Also: [Raster]
 */
public class RasterLayer internal constructor(
    internal val coreRasterLayer: CoreRasterLayer,
    addToCache: Boolean
) : ImageAdjustmentLayer(coreRasterLayer), PopupSource by PopupSourceImpl(coreRasterLayer), TimeAware by TimeAwareImpl(coreRasterLayer) {

    /**
     * Public constructors pass true, so the new wrapper is registered for its core layer and the
     * factory can return this same object for it.
     */
    init {
        if (addToCache) {
            Factory.cache(coreRasterLayer, this)
        }
    }

    /**
     * Creates a raster layer from a raster.
     *
     * @param raster the raster used to create this layer
     */
    public constructor(raster: Raster) : this(CoreRasterLayer(raster.coreRaster), true) {
        // Keeps the caller's raster, so the raster getter returns that instance instead of
        // wrapping the core raster again.
        _raster = raster
    }

    /**
     * Creates a raster layer from an item.
     */
    public constructor(item: Item) : this(CoreRasterLayer(item.coreItem), true) {
        _item = item
    }

    private var _raster: Raster? = null
    /**
     * The raster (raster data) used to create the layer.
     *
     * See Also:
     * - [Raster]
     */
    public val raster: Raster
        get() = _raster ?: Raster.Factory.convertToPublic(coreRasterLayer.raster)!!.also {
            // The first wrapped raster is cached, so later reads return the same object.
            _raster = it
        }

    private var _renderer: RasterRenderer? = null
    /**
     * The renderer for the layer.
     */
    public var renderer: RasterRenderer?
        get() = _renderer ?: RasterRenderer.Factory.convertToPublic(coreRasterLayer.renderer).also {
            // The wrapper is cached on the first read, so later reads return the same renderer
            // object.
            _renderer = it
        }
        set(value) {
            // The wrapper is stored here and its core renderer is pushed to the core layer, so the
            // getter and the core layer stay in step. A null value also clears the core renderer.
            _renderer = value
            coreRasterLayer.renderer = value?.coreRasterRenderer
        }

    public object Factory : WrapperCachingFactory<CoreRasterLayer, RasterLayer>(::RasterLayer)

    /**
     * The core layer is cloned and the copy is wrapped through the factory. The !! throws if the
     * factory returns null.
     */
    override fun createClone(): RasterLayer = Factory.convertToPublic(coreRasterLayer.clone() as CoreRasterLayer)!!
}
