package com.sytenix.mapping.layers

import com.sytenix.arcgisservices.TimeAware
import com.sytenix.arcgisservices.TimeAwareImpl
import com.sytenix.internal.jni.CoreKMLLayer
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.Item
import com.sytenix.mapping.kml.KmlDataset

/**
 * The [KmlLayer] class for displaying KML data.
 *
 * @see Layer
 */
@Suppress("UNUSED_PARAMETER")
public class KmlLayer internal constructor(
    internal val coreKmlLayer: CoreKMLLayer,
    addToCache: Boolean
) : Layer(coreKmlLayer), TimeAware by TimeAwareImpl(coreKmlLayer) {

    init {
        // Caching lets later conversions of this core layer return this wrapper instead of
        // creating another.
        if (addToCache) Factory.cache(coreKmlLayer, this)
    }

    /**
     * The core clone is a new core object, so a new wrapper is created and cached; `!!` throws if
     * the conversion yields null.
     */
    override fun clone(): KmlLayer =
        Factory.convertToPublic(coreKmlLayer.clone() as CoreKMLLayer)!!

    @Suppress("PrivatePropertyName")
    private var _dataset: KmlDataset? = null

    /**
     * The KML dataset that defines the layer content.
     *
     */
    public val dataset: KmlDataset
        get() = _dataset ?: run {
            // Converted once and kept in `_dataset`, so every read returns the same KmlDataset
            // instance; `!!` throws if the conversion yields null.
            val kmlDataset = KmlDataset.Factory.convertToPublic(coreKmlLayer.dataset)!!
            kmlDataset.also { _dataset = it }
        }


    /**
     * Creates a KML layer with the given [item].
     *
     * @param item the KML item.
     */
    public constructor(item: Item) : this(CoreKMLLayer(item.coreItem), true) {
        // Keeps the given item so `item` returns it directly rather than converting the core item.
        _item = item
    }

    /**
     * Creates a KML layer with the given [kmlDataset].
     *
     * @param kmlDataset the KML dataset.
     */
    public constructor(kmlDataset: KmlDataset) : this(
        CoreKMLLayer(kmlDataset.coreKmlDataset),
        true
    )

    internal object Factory :
        WrapperCachingFactory<CoreKMLLayer, KmlLayer>(::KmlLayer)

}
