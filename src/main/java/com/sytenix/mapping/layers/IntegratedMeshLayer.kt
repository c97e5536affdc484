package com.sytenix.mapping.layers

import com.sytenix.geometry.LinearUnit
import com.sytenix.internal.jni.CoreIntegratedMeshLayer
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.Item

/**
 * An IntegratedMeshLayer displays 3D integrated mesh data.
 *
 * IntegratedMeshLayer can be constructed from [Item] or by supplying a URI to an [Item].
 */
public class IntegratedMeshLayer internal constructor(
    internal val coreIntegratedMeshLayer: CoreIntegratedMeshLayer,
    addToCache: Boolean
) : Layer(coreIntegratedMeshLayer) {

    init {
        // Registering the wrapper in the factory cache lets later conversions of this core layer
        // return this same instance instead of a new wrapper.
        if (addToCache) Factory.cache(coreIntegratedMeshLayer, this)
    }

    /**
     * The core clone is a distinct core object, so the factory builds and caches a new wrapper for
     * it; `!!` throws if the conversion yields null.
     */
    override fun clone(): IntegratedMeshLayer =
        Factory.convertToPublic(coreIntegratedMeshLayer.clone() as CoreIntegratedMeshLayer)!!

    /**
     * The elevation offset. The value represents the distance between the combined terrain surface
     * and planar mesh.
     */
    public var altitudeOffset: Double
        get() = coreIntegratedMeshLayer.altitudeOffset
        set(value) {
            coreIntegratedMeshLayer.altitudeOffset = value
        }

    @Suppress("PrivatePropertyName")
    private var _altitudeUnit: LinearUnit? = null

    /**
     * The [LinearUnit] of [altitudeOffset].
     */
    internal var altitudeUnit: LinearUnit
        get() = _altitudeUnit ?: run {
            // Converted on the first read only and then served from `_altitudeUnit`.
            val linearUnit =
                LinearUnit.Factory.convertToPublic(coreIntegratedMeshLayer.altitudeUnit)!!
            linearUnit.also { _altitudeUnit = it }
        }
        set(value) {
            // Cached before the core write, so the next read returns the instance that was
            // assigned rather than a fresh conversion.
            _altitudeUnit = value
            coreIntegratedMeshLayer.altitudeUnit = value.coreLinearUnit
        }

    /**
     * The source of the integrated mesh layer.
     *
     * Returns the URI to an [Item] describing the integrated mesh layer.
     */
    public val uri: String?
        get() = coreIntegratedMeshLayer.uri

    /** Constructs an integrated mesh layer with the given [item]. */
    public constructor(item: Item) : this(CoreIntegratedMeshLayer(item.coreItem), true) {
        // Keeps the caller's item so `item` returns this exact instance instead of converting the
        // core item.
        _item = item
    }

    /**
     * Creates a new integrated mesh layer with a URI to an [Item] describing the integrated
     * mesh layer.
     */
    public constructor(uri: String) : this(CoreIntegratedMeshLayer(uri), true)

    public object Factory :
        WrapperCachingFactory<CoreIntegratedMeshLayer, IntegratedMeshLayer>(
            ::IntegratedMeshLayer
        )
}
