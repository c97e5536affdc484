package com.sytenix.mapping.layers

import kotlinx.coroutines.flow.StateFlow

/**
 * An interface that acts as a wrapper for commonly used
 * properties for all content that can be added and displayed on a map or scene.
 * Inheriting from it allows to create classes that can act as a content
 * of the layer, in the same way tables and layers can. This includes
 * a name, visibility, ability to fetch [LegendInfo] and more.
 *
 * If the implementation of this interface has any properties that can
 * change (e.g. visibility), then every implementation change must be reported via their native StateFlow's.
 */
public interface LayerContent {
    /**
     * The name of the layer. This property is suitable for displaying in the user interface.
     */
    public val name: String
    /**
     * Tells if the layer can be toggled on or off.
     */
    public val canChangeVisibility: Boolean
    /**
     * `true` if the layer is currently set to be visible in the scene; otherwise,
     * `false`.
     */
    public var isVisible: Boolean
    /**
     * Determines whether the layer will be listed in the legend.
     */
    public var showInLegend: Boolean
    /**
     * For the layer or layer content, fetch a list of [LegendInfo] objects.
     */
    public suspend fun fetchLegendInfos(): Result<List<LegendInfo>>
    /**
     * Checks if the layer will be visible at a given scale factor.
     */
    public fun isVisibleAtScale(scale: Double): Boolean
    /**
     * A list of sub layer contents
     */
    public val subLayerContents: StateFlow<List<LayerContent>>
}
