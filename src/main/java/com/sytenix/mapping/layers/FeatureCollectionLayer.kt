package com.sytenix.mapping.layers

import com.sytenix.data.FeatureCollection
import com.sytenix.internal.collections.ObservableListFlow
import com.sytenix.internal.jni.CoreFeatureCollectionLayer
import com.sytenix.internal.wrapping.WrapperCachingFactory
import kotlinx.coroutines.flow.StateFlow

/**
 * A layer that displays a feature collection.
 *
 * Use the [FeatureCollectionLayer.layers] property or the [FeatureCollectionLayer.featureCollection]
 * property to access the FeatureLayers associated with each subcomponent of this [FeatureCollectionLayer].
 */
public class FeatureCollectionLayer
/**
 * Both backing fields below start null and are set on first read, so each getter returns one
 * shared instance per layer rather than re-wrapping core data on every call.
 */
public constructor(
    internal val coreFeatureCollectionLayer: CoreFeatureCollectionLayer,
    addToCache: Boolean
) : Layer(coreFeatureCollectionLayer) {

    // When addToCache is true, the factory maps this core layer to this wrapper, so converting the
    // same core layer later can return this instance.
    init {
        if (addToCache)
            Factory.cache(coreFeatureCollectionLayer, this)
    }

    /**
     * Creates a copy of this layer.
     */
    override fun clone(): FeatureCollectionLayer {
        // The clone has its own core layer, so it gets a separate wrapper and separate cached
        // featureCollection and layers; `!!` throws if conversion yields null.
        return Factory.convertToPublic(coreFeatureCollectionLayer.clone() as CoreFeatureCollectionLayer)!!
    }

    // Backing property for featureCollection
    private var _featureCollection: FeatureCollection? = null

    /**
     * The feature collection for the layer.
     */
    public val featureCollection: FeatureCollection
        get() = _featureCollection ?: FeatureCollection.Factory.convertToPublic(
            coreFeatureCollectionLayer.featureCollection
        )!!.also { _featureCollection = it }

    // Backing property for layers
    private var _layers: StateFlow<List<FeatureLayer>>? = null

    /**
     * An observable list of the feature collection layer's sublayers.
     */
    public val layers: StateFlow<List<FeatureLayer>>
        get() = _layers ?: ObservableListFlow<FeatureLayer>(
            coreFeatureCollectionLayer.layers
        ).also { _layers = it }

    /**
     * @suppress
     */
    @Suppress("unused")
    public object
        Factory : WrapperCachingFactory<CoreFeatureCollectionLayer, FeatureCollectionLayer>(
        ::FeatureCollectionLayer
    )

    /**
     * Creates and returns a new [FeatureCollectionLayer] with its layer referencing the [FeatureCollection].
     *
     * @param featureCollection the [FeatureCollection] to create the layer with.
     */
    public constructor(featureCollection: FeatureCollection) : this(
        CoreFeatureCollectionLayer(featureCollection.coreFeatureCollection),
        true
    ) {
        // Seeded so that featureCollection returns the exact instance passed in, not a new wrapper
        // of the core collection.
        _featureCollection = featureCollection
    }
}
