package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreHeatmapRenderer
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * Represents a Heatmap renderer. The Heatmap renderer allows for data to be visualized based on a heatmap
 * algorithm rather than by rendering individual features. Data points of the same color will reinforce
 * each other when the points are proximal to each other, creating areas of higher intensity.
 */
public class HeatmapRenderer(
    internal val coreHeatmapRenderer: CoreHeatmapRenderer,
    addToCache: Boolean
) : Renderer(coreHeatmapRenderer) {

    init {
        // When requested, registers this wrapper against its core renderer. The caching factory
        // can then return this same instance for that core object instead of creating a new
        // wrapper.
        if (addToCache) {
            Factory.cache(coreHeatmapRenderer, this)
        }
    }

    // object to enable wrapping and caching
    internal object Factory :
        WrapperCachingFactory<CoreHeatmapRenderer, HeatmapRenderer>(::HeatmapRenderer)

    override fun clone(): HeatmapRenderer  {
        return  Factory.convertToPublic(coreHeatmapRenderer.clone() as CoreHeatmapRenderer)!!
    }
}
