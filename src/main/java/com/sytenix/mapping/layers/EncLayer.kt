package com.sytenix.mapping.layers

import com.sytenix.hydrography.EncCell
import com.sytenix.hydrography.EncFeature
import com.sytenix.internal.jni.CoreENCLayer
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A layer that displays an [EncCell].
 */
public class EncLayer
/**
 * Wraps an existing core layer. The public EncCell constructor passes addToCache = true.
 */
public constructor(
    internal val coreEncLayer: CoreENCLayer,
    addToCache: Boolean
) : Layer(coreEncLayer) {

    // When addToCache is true, the factory maps coreEncLayer to this wrapper, so a later
    // conversion of the same core layer can return this instance.
    init {
        if (addToCache)
            Factory.cache(coreEncLayer, this)
    }

    /**
     * Creates a copy of this layer.
     */
    override fun clone(): EncLayer {
        // The core clone is a distinct core object, so the factory builds a new wrapper for it;
        // `!!` throws if the factory returns null.
        return Factory.convertToPublic(coreEncLayer.clone() as CoreENCLayer)!!
    }

    /**
     * Clears the selection of the ENC layer and any contained ENC sublayers.
     */
    public fun clearSelection() {
        coreEncLayer.clearSelection()
    }

    // Filled on the first read of cell and reused afterwards, so every read returns the same
    // EncCell instance.
    private var _cell: EncCell? = null

    /**
     * The ENC cell referenced by the layer.
     */
    public val cell: EncCell
        get() = _cell ?: EncCell.Factory.convertToPublic(coreEncLayer.cell)!!.also { _cell = it }

    /**
     * Selects the provided [encFeature] in the layer.
     *
     * @param encFeature The feature
     */
    public fun selectFeature(encFeature: EncFeature) {
        coreEncLayer.selectFeature(encFeature.coreEncFeature)
    }

    /**
     * Object for internal static methods.
     * @suppress
     */
    @Suppress("unused")
    public object Factory : WrapperCachingFactory<CoreENCLayer, EncLayer>(::EncLayer)

    /**
     * Creates and returns a new [EncLayer] with its layer referencing the [EncCell].
     *
     * @param encCell the [EncCell] to create the layer with.
     */
    public constructor(encCell: EncCell) : this(CoreENCLayer(encCell.coreEncCell), true) {
        /**
         * Seeded so that cell returns the caller's EncCell rather than a fresh wrapper of the core
         * cell.
         */
        _cell = encCell
    }

}
