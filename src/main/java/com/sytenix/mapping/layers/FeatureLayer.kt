package com.sytenix.mapping.layers

import com.sytenix.arcgisservices.TimeAware
import com.sytenix.arcgisservices.TimeAwareImpl
import com.sytenix.data.Feature
import com.sytenix.data.FeatureQueryResult
import com.sytenix.data.FeatureTable
import com.sytenix.data.QueryParameters
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.JsonNullElementConverter
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreFeatureLayer
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.mapping.Item
import com.sytenix.mapping.featureforms.FeatureFormSource
import com.sytenix.mapping.featureforms.FeatureFormSourceImpl
import com.sytenix.mapping.floor.FloorAware
import com.sytenix.mapping.floor.FloorAwareImpl
import com.sytenix.mapping.labeling.LabelDefinition
import com.sytenix.mapping.popup.PopupSource
import com.sytenix.mapping.popup.PopupSourceImpl
import com.sytenix.mapping.reduction.FeatureReduction
import com.sytenix.mapping.symbology.Renderer
import com.sytenix.mapping.view.LayerSceneProperties
import com.sytenix.mapping.view.geometryeditor.SnapSource
import com.sytenix.mapping.view.geometryeditor.SnapSourceImpl
import java.util.concurrent.CancellationException

/**
 * A layer referencing features in a feature table.
 *
 * A feature layer can be created from a [FeatureTable] via [createWithFeatureTable], or from an
 * [Item] via [createWithItem] and [createWithItemAndLayerId].
 */
public sealed class FeatureLayer protected constructor(
    internal val coreFeatureLayer: CoreFeatureLayer,
    addToCache: Boolean
) : Layer(coreFeatureLayer),
    FeatureFormSource by FeatureFormSourceImpl(coreFeatureLayer),
    FloorAware by FloorAwareImpl(coreFeatureLayer),
    PopupSource by PopupSourceImpl(coreFeatureLayer),
    Refreshable by RefreshableImpl(coreFeatureLayer),
    SnapSource by SnapSourceImpl(coreFeatureLayer),
    TimeAware by TimeAwareImpl(coreFeatureLayer) {

    /**
     * Only when addToCache is true is this wrapper registered with Factory against its core layer;
     * otherwise construction leaves the factory cache untouched.
     */
    init {
        if (addToCache) {
            Factory.cache(coreFeatureLayer, this)
        }
    }

    /**
     * Cached wrapper of the core layer's feature table.
     */
    public var _featureTable: FeatureTable? = null

    /**
     * Cached display filter definition.
     */
    private var _displayFilterDefinition: DisplayFilterDefinition? = null

    /**
     * The feature table that the feature layer is created from.
     */
    public val featureTable: FeatureTable?
        get() = _featureTable ?: FeatureTable.Factory.convertToPublic(coreFeatureLayer.featureTable).also {
            // Only a non-null conversion is remembered, so while the core layer has no table each
            // read asks the core again.
            _featureTable = it
        }

    /**
     * The filter used to determine which features in the layer are displayed.
     */
    public var displayFilterDefinition: DisplayFilterDefinition?
        get() {
            // A null from the core is not cached, so later reads keep re-converting until a filter
            // exists.
            return _displayFilterDefinition ?: DisplayFilterDefinition.Factory.convertToPublic(
                coreFeatureLayer.displayFilterDefinition
            ).also {
                _displayFilterDefinition = it
            }
        }
        set(value) {
            // The cache is updated before the core, so a read after setting returns this same
            // instance. Setting null clears the cache, and the next read converts from the core
            // again.
            _displayFilterDefinition = value
            coreFeatureLayer.displayFilterDefinition = value?.coreDisplayFilterDefinition
        }

    /**
     * The SQL statement used to filter the features.
     */
    public var definitionExpression: String
        get() = coreFeatureLayer.definitionExpression
        set(value) {
            // This is not cached, so every read reflects the core's current value.
            coreFeatureLayer.definitionExpression = value
        }


    /**
     * The feature reduction for this feature layer.
     */
    private var _featureReduction: FeatureReduction? = null
    public var featureReduction: FeatureReduction?
        get() {
            // The same caching rule as displayFilterDefinition applies: non-null results are kept,
            // and null ones are re-read.
            return _featureReduction ?: FeatureReduction.Factory.convertToPublic(
                coreFeatureLayer.featureReduction
            ).also {
                _featureReduction = it
            }
        }
        set(value) {
            // Setting null clears both the cached wrapper and the core's reduction.
            _featureReduction = value
            coreFeatureLayer.featureReduction = value?.coreFeatureReduction
        }


    /**
     * The label definitions of this feature layer.
     */
    private lateinit var _labelDefinitions: MutableListImpl<LabelDefinition>
    public val labelDefinitions: List<LabelDefinition>
        get() {
            // The list is converted once, on first access. After that the same instance is
            // returned for the life of the layer.
            if (!::_labelDefinitions.isInitialized) {
                _labelDefinitions = coreFeatureLayer.labelDefinitions.convertToPublic<LabelDefinition>()
            }
            return _labelDefinitions
        }

    /**
     * Gets or sets whether labels are enabled for this feature layer.
     */
    public var labelsEnabled: Boolean
        get() = coreFeatureLayer.labelsEnabled
        set(value) {
            coreFeatureLayer.labelsEnabled = value
        }

    /**
     * The renderer to visualize the features.
     */
    private var _renderer: Renderer? = null
    public var renderer: Renderer?
        get() {
            return _renderer ?: Renderer.Factory.convertToPublic(coreFeatureLayer.renderer).also {
                // A null renderer is not cached, so each read converts from the core again.
                _renderer = it
            }
        }
        set(value) {
            // The cached wrapper is kept alongside the core renderer, so reads return the instance
            // that was set.
            _renderer = value
            coreFeatureLayer.renderer = value?.coreRenderer
        }

    /**
     * The rendering mode of this feature layer.
     */
    public var renderingMode: FeatureRenderingMode
        get() = FeatureRenderingMode.Factory.convertToPublic(coreFeatureLayer.renderingMode)
        set(value) {
            coreFeatureLayer.renderingMode = value.coreFeatureRenderingMode
        }

    /**
     * Whether the symbols of this feature layer are scaled.
     */
    public var scaleSymbols: Boolean
        get() = coreFeatureLayer.scaleSymbols
        set(value) {
            coreFeatureLayer.scaleSymbols = value
        }


    /**
     * Returns the selected features in the layer.
     */
    public suspend fun getSelectedFeatures(): Result<FeatureQueryResult> {
        return runCatching {
            // Inside runCatching, a null task from `!!` becomes a failed Result rather than an
            // exception.
            val taskWrapper = CoreTaskWrapper.Factory.convertToPublic(coreFeatureLayer.selectedFeatures)!!
            // A CancellationException here is rethrown by onFailure so coroutine cancellation is
            // not turned into an ordinary failure. Any other error becomes a failed Result.
            taskWrapper.await { coreElement ->
                FeatureQueryResult.Factory.convertToPublic(coreElement.valueAsFeatureQueryResult)!!
            }
        }.onFailure {
            // cancellation is propagated instead of being returned as a failure
            if (it is CancellationException) throw it
        }
    }

    /**
     * Gets or sets the tiling mode used to request data.
     */
    public var tilingMode: FeatureTilingMode
        get() = FeatureTilingMode.Factory.convertToPublic(coreFeatureLayer.tilingMode)
        set(value) {
            coreFeatureLayer.tilingMode = value.coreFeatureTilingMode
        }

    private lateinit var _unknownJson: MutableDictionaryImpl<String, Any?>
    public val unknownJson: Map<String, Any?>
        get() {
            if (!::_unknownJson.isInitialized) {
                // JsonNullElementConverter handles JSON null entries in the converted map. The map
                // is converted once, and later reads return the same instance.
                _unknownJson = coreFeatureLayer.unknownJSON.convertToPublic(JsonNullElementConverter())
            }
            return _unknownJson
        }

    private lateinit var _unsupportedJson: MutableDictionaryImpl<String, Any?>
    public val unsupportedJson: Map<String, Any?>
        get() {
            if (!::_unsupportedJson.isInitialized) {
                // The map is converted once with JsonNullElementConverter and returned as the same
                // instance thereafter.
                _unsupportedJson = coreFeatureLayer.unsupportedJSON.convertToPublic(JsonNullElementConverter())
            }
            return _unsupportedJson
        }

    /**
     * Scene properties for this layer.
     */
    private lateinit var _sceneProperties: LayerSceneProperties
    public var sceneProperties: LayerSceneProperties
        get() {
            if (!::_sceneProperties.isInitialized) {
                // A null from the conversion throws NullPointerException on this first read; the
                // failure is not wrapped in a Result.
                _sceneProperties = LayerSceneProperties.Factory.convertToPublic(
                    coreFeatureLayer.sceneProperties
                )!!
            }
            return _sceneProperties
        }
        set(value) {
            // This replaces the lazily converted value, so a later read never converts from the
            // core.
            _sceneProperties = value
            coreFeatureLayer.sceneProperties = value.coreLayerSceneProperties
        }

    /**
     * Clears the selection on the layer.
     */
    public fun clearSelection() {
        coreFeatureLayer.clearSelection()
    }

    /**
     * Creates a copy of the FeatureLayer.
     *
     * @return a cloned FeatureLayer.
     */
    public override fun clone(): FeatureLayer {
        // The core clone is cast to CoreFeatureLayer; a clone of any other type throws
        // ClassCastException. A null conversion throws NullPointerException.
        return Factory.convertToPublic(coreFeatureLayer.clone() as CoreFeatureLayer)!!
    }

    /**
     * Resets the visibility of the features in this layer.
     */
    public fun resetFeaturesVisible() {
        coreFeatureLayer.resetFeaturesVisible()
    }

    /**
     * Resets the renderer of this layer.
     */
    public fun resetRenderer() {
        coreFeatureLayer.resetRenderer()
    }

    /**
     * Selects the given feature.
     */
    public fun selectFeature(feature: Feature) {
        coreFeatureLayer.selectFeature(feature.coreFeature)
    }

    /**
     * Selects an iterable of features.
     */
    public fun selectFeatures(features: Iterable<Feature>) {
        // The features are copied into a core vector of FEATURE elements before being passed to
        // the core.
        coreFeatureLayer.selectFeatures(features.createCoreVector(CoreElementType.FEATURE))
    }

    /**
     * Selects features using the specified query parameters. See [SelectionMode] for further
     * documentation.
     */
    public suspend fun selectFeatures(
        parameters: QueryParameters,
        mode: SelectionMode
    ): Result<FeatureQueryResult> {
        // This behaves like getSelectedFeatures: failures are returned as a Result, while
        // cancellation propagates.
        return runCatching {
            val taskWrapper = CoreTaskWrapper.Factory.convertToPublic(
                coreFeatureLayer.selectFeaturesWithQuery(parameters.coreQueryParameters, mode.coreSelectionMode)
            )!!
            // The conversion of the query result must be non-null; if it is null, the result is a
            // failed Result.
            taskWrapper.await { coreElement ->
                FeatureQueryResult.Factory.convertToPublic(coreElement.valueAsFeatureQueryResult)!!
            }
        }.onFailure {
            // cancellation is propagated instead of being returned as a failure
            if (it is CancellationException) throw it
        }
    }

    /**
     * Displays or hides the given feature. When [visible] is `true`, the feature is displayed.
     * When [visible] is `false`, the feature is hidden.
     */
    public fun setFeatureVisible(feature: Feature, visible: Boolean) {
        coreFeatureLayer.setFeatureVisible(feature.coreFeature, visible)
    }

    /**
     * Displays or hides the given features. When [visible] is `true`, the features are displayed.
     * When [visible] is `false`, the features are hidden.
     */
    public fun setFeaturesVisible(features: Iterable<Feature>, visible: Boolean) {
        coreFeatureLayer.setFeaturesVisible(
            features.createCoreVector(CoreElementType.FEATURE),
            visible
        )
    }

    /**
     * Unselects the given feature.
     *
     */
    public fun unselectFeature(feature: Feature) {
        coreFeatureLayer.unselectFeature(feature.coreFeature)
    }

    /**
     * Unselects features from the layer.
     */
    public fun unselectFeatures(features: Iterable<Feature>) {
        coreFeatureLayer.unselectFeatures(features.createCoreVector(CoreElementType.FEATURE))
    }

    public companion object {

        /**
         * Creates a [FeatureLayer] from a [featureTable]
         */
        public fun createWithFeatureTable(featureTable: FeatureTable): FeatureLayer {
            // Each call builds a new layer and does not reuse an existing one.
            return FeatureLayerImpl(featureTable)
        }

        /**
         * Creates a [FeatureLayer] from an [item].
         */
        public fun createWithItem(item: Item): FeatureLayer {
            return FeatureLayerImpl(item)
        }

        /**
         * Creates a [FeatureLayer] from an [item] with the given [layerId].
         */
        public fun createWithItemAndLayerId(item: Item, layerId: Long): FeatureLayer {
            return FeatureLayerImpl(item, layerId)
        }
    }

    /**
     * This is the internal conversion point between core layers and wrappers, and it also holds
     * the cache used by init.
     */
    internal object Factory : FeatureLayerFactory()
}
