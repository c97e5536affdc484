package com.sytenix.mapping.layers

import com.sytenix.geometry.LinearUnit
import com.sytenix.internal.jni.CorePointCloudLayer
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.Item

/**
 * A layer used to show points of 3D data (x,y,z and optionally attributes) on a map.
 */
public class PointCloudLayer internal constructor(
    internal val corePointCloudLayer: CorePointCloudLayer,
    addToCache: Boolean
) : Layer(corePointCloudLayer) {

    init {
        if (addToCache) {
            Factory.cache(corePointCloudLayer, this)
        }
    }

    /**
     * Creates a PointCloudLayer from the supplied uri.
     */
    public constructor(uri: String) : this(
        CorePointCloudLayer(uri),
        addToCache = true
    )

    /**
     * Creates a PointCloudLayer from the supplied item.
     */
    public constructor(item: Item) : this(
        CorePointCloudLayer(item.coreItem),
        addToCache = true
    ) {
        // The Item passed in is recorded, so the layer keeps that exact instance.
        _item = item
    }

    /**
     * Signed offset in z-axis values from actual surface.
     */
    public var altitudeOffset: Double
        get() = corePointCloudLayer.altitudeOffset
        set(value) {
            // altitudeOffset is not cached, so each read goes straight to the core layer.
            corePointCloudLayer.altitudeOffset = value
        }

    /**
     * The unit of the altitude values of the layer.
     */
    internal var altitudeUnit: LinearUnit
        get() = _altitudeUnit
            ?: LinearUnit.Factory.convertToPublic(corePointCloudLayer.altitudeUnit)!!.also {
                // The converted unit is kept for later reads. The non-null assertion means the
                // core layer must always report a unit.
                _altitudeUnit = it
            }
        set(value) {
            // The cache is updated before the core value, so a read right after a set returns the
            // same LinearUnit instance that was set.
            _altitudeUnit = value
            corePointCloudLayer.altitudeUnit = value.coreLinearUnit
        }

    /**
     * Backing cache for altitudeUnit. It is filled on first read or on set.
     */
    private var _altitudeUnit: LinearUnit? = null

    /**
     * The URI associated with the point cloud layer.
     */
    public var uri: String?
        get() = corePointCloudLayer.uri
        set(value) {
            corePointCloudLayer.uri = value
        }

    /**
     * Creates a copy of this layer.
     */
    override fun clone(): PointCloudLayer =
        Factory.convertToPublic(corePointCloudLayer.clone() as CorePointCloudLayer)!!

    internal object Factory : WrapperCachingFactory<
        CorePointCloudLayer, PointCloudLayer
        >(::PointCloudLayer)
}
