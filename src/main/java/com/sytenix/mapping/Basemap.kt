package com.sytenix.mapping

import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreBasemap
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.layers.Layer

/**
 * The layers under a map's operational layers ([baseLayers]) and over them ([referenceLayers]).
 */
public class Basemap internal constructor(
    internal val coreBasemap: CoreBasemap,
    addToCache: Boolean
) : Loadable by LoadableImplWithCore(coreBasemap) {

    init {
        if (addToCache) Factory.cache(coreBasemap, this)
    }

    /**
     * Creates a basemap from a portal item of a web map.
     */
    public constructor(item: Item) : this(CoreBasemap(item.coreItem), true)

    private var _baseLayers: MutableListImpl<Layer>? = null

    /**
     * The layers drawn under the operational layers.
     */
    public val baseLayers: MutableList<Layer>
        get() = _baseLayers ?: coreBasemap.baseLayers.convertToPublic<Layer>().also { _baseLayers = it }

    private var _referenceLayers: MutableListImpl<Layer>? = null

    /**
     * The layers drawn over the operational layers.
     */
    public val referenceLayers: MutableList<Layer>
        get() = _referenceLayers ?: coreBasemap.referenceLayers.convertToPublic<Layer>().also { _referenceLayers = it }

    public object Factory : WrapperCachingFactory<CoreBasemap, Basemap>(::Basemap)
}
