package com.sytenix.mapping.layers

import com.sytenix.data.FeatureTable
import com.sytenix.internal.jni.CoreFeatureLayer
import com.sytenix.mapping.Item

/**
 * A FeatureLayer is a type of layer that displays features from a [FeatureTable]
 */
internal class FeatureLayerImpl : FeatureLayer {
    /**
     * Matches the constructor reference ::FeatureLayerImpl that FeatureLayerFactory uses to wrap
     * existing core feature layers.
     */
    internal constructor(coreFeatureLayer: CoreFeatureLayer, addToCache: Boolean) : super(
        coreFeatureLayer,
        addToCache
    )

    /**
     * Create a FeatureLayer instance from a [FeatureTable]
     *
     * @param featureTable  a feature table to be presented in this layer
     */
    public constructor(featureTable: FeatureTable) : this(CoreFeatureLayer(featureTable.coreFeatureTable), true) {
        // Seeded so the layer hands back the caller's FeatureTable instead of wrapping the core
        // table again.
        _featureTable = featureTable
    }

    /**
     * Create a FeatureLayer instance from a [Item] (e.g., a Portal Item)
     *
     * @param item  a Portal Item to be presented in this layer
     */
    public constructor(item: Item) : this(CoreFeatureLayer(item.coreItem), true) {
        // Seeded so the layer returns the caller's Item instance.
        _item = item
    }

    /**
     * Create a FeatureLayer instance from a [Item] (e.g., a Portal Item)
     *
     * To retrieve the particular feature layer, you can supply the layerId id
     *
     * @param item  a Portal Item to be presented in this layer
     * @param layerId     a numeric layer id
     */
    public constructor(item: Item, layerId: Long) : this(CoreFeatureLayer(item.coreItem, layerId), true) {
        // layerId is passed to the core layer to choose one layer within the item. The item is
        // kept as given.
        _item = item
    }
}
