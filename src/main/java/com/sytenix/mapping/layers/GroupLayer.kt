package com.sytenix.mapping.layers

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreGroupLayer
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A layer that may contain other layers for display as a single entity.
 */
public class GroupLayer
/**
 * Internal wrapping path. The public constructor defaults layers to an empty list, which gives an
 * empty group; the given layers are converted into a core LAYER vector at creation.
 */
internal constructor(
    internal val coreGroupLayer: CoreGroupLayer,
    addToCache: Boolean
) : Layer(coreGroupLayer) {

    // When addToCache is true, this wrapper is registered for coreGroupLayer, so later conversions
    // of that core layer can return it.
    init {
        if (addToCache)
            Factory.cache(coreGroupLayer, this)
    }

    /**
     * Creates a copy of this layer.
     */
    override fun clone(): GroupLayer {
        // The clone has its own core group layer and therefore its own wrapper and layers list;
        // `!!` throws if conversion yields null.
        return Factory.convertToPublic(coreGroupLayer.clone() as CoreGroupLayer)!!
    }

    // Built on the first read of layers and reused afterwards, so every caller receives the same
    // list instance.
    private var _layers: MutableListImpl<Layer>? = null

    /**
     * An observable list of the layers in this group layer.
     */
    public val layers: MutableList<Layer>
        get() = _layers ?: coreGroupLayer.layers.convertToPublic<Layer>().also { _layers = it }

    /**
     * Indicates whether the group layer's children are added to the legend.
     */
    public var showChildrenInLegend: Boolean
        get() = coreGroupLayer.showChildrenInLegend
        set(value) { coreGroupLayer.showChildrenInLegend = value }

    /**
     * Indicates the ability to toggle visibility of the group layer and all of its children.
     */
    public var visibilityMode: GroupVisibilityMode
        get() = GroupVisibilityMode.Factory.convertToPublic(coreGroupLayer.visibilityMode)
        set(value) { coreGroupLayer.visibilityMode = value.coreGroupVisibilityMode }

    /**
     * Object for internal static methods.
     * @suppress
     */
    @Suppress("unused")
    public object Factory : WrapperCachingFactory<CoreGroupLayer, GroupLayer>(
        ::GroupLayer
    )

    /**
     * Creates and returns a new [GroupLayer] with its layers referencing the provided list of [layers].
     *
     * @param layers the [Layer] to create the layer with.
     */
    public constructor(layers: Iterable<Layer> = mutableListOf()
    ) : this(
        CoreGroupLayer(layers.createCoreVector(CoreElementType.LAYER)),
        true
    )

}
