package com.sytenix.mapping.layers

import com.sytenix.data.ArcGISFeatureTable
import com.sytenix.data.Feature
import com.sytenix.data.FeatureQueryResult
import com.sytenix.data.QueryParameters
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.jni.CoreDimensionLayer
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.platformextensions.createCoreArray
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.Item
import com.sytenix.mapping.labeling.LabelBarrierWeight

import java.util.concurrent.CancellationException

/**
 * Every property reads or writes the core layer on each access, except featureTable, which is held
 * once read or once set by a constructor.
 */
public class DimensionLayer internal constructor(
  internal val coreDimensionLayer: CoreDimensionLayer, addToCache: Boolean
) : Layer(coreDimensionLayer) {

  internal object Factory : WrapperCachingFactory<CoreDimensionLayer, DimensionLayer>(::DimensionLayer)

  /**
   * All public constructors pass true, so each layer they create is registered with Factory
   * against its core layer.
   */
  init {
    if (addToCache) Factory.cache(coreDimensionLayer, this)
  }

  /**
   * The label barrier weight of this layer.
   */
  public var barrierWeight: LabelBarrierWeight
    get() = LabelBarrierWeight.Factory.convertToPublic(coreDimensionLayer.barrierWeight)
    set(value) { coreDimensionLayer.barrierWeight = value.coreLabelBarrierWeight }

  /**
   * Gets or sets the definition expression of this dimension layer.
   */
  public var definitionExpression: String
    get() = coreDimensionLayer.definitionExpression
    set(value) { coreDimensionLayer.definitionExpression = value }

  /**
   * Filled by the feature-table constructor, or on first read of featureTable.
   */
  private var _featureTable: ArcGISFeatureTable? = null

  /**
   * Feature table for dimension layer.
   * Read from the core layer on first access and kept afterwards.
   */
  public val featureTable: ArcGISFeatureTable?
    get() = _featureTable ?: kotlin.run {
      // A null result is not stored, so each later access asks the core layer again until it
      // returns a table.
      ArcGISFeatureTable.Factory.convertToPublic(coreDimensionLayer.featureTable).also {
        _featureTable = it
      }
    }

  /**
   * Layer Id for dimension layer.
   */
  public val layerId: Long
    get() = coreDimensionLayer.layerId

  /**
   * Reference scale for the layer.
   */
  public val referenceScale: Double
    get() = coreDimensionLayer.referenceScale

  /**
   * The URI of the network resource which the layer references (e.g., a service URL) or the path to a local resource.
   */
  public val uri: String?
    get() = coreDimensionLayer.uri

  /**
   * Selects a feature in this dimension layer.
   *
   * @param feature the feature to be selected
   */
  public fun selectFeature(feature: Feature): Unit = coreDimensionLayer.selectFeature(feature.coreFeature)

  /**
   * Selects features in this dimension layer.
   *
   * @param features the collection of features to be selected
   */
  public fun selectFeatures(features: Iterable<Feature>): Unit = coreDimensionLayer.selectFeatures(features.createCoreArray(CoreElementType.FEATURE))

  /**
   * Selects features in this dimension layer based on a [QueryParameters].
   *
   * @param parameters [QueryParameters] used to find the features to select
   * @param mode [SelectionMode] used to specify how to add features returned from this query to the existing selection
   * @return [Result] which yields [FeatureQueryResult]
   */
  public suspend fun selectFeatures(parameters: QueryParameters, mode: SelectionMode): Result<FeatureQueryResult> {
    // Errors from the core task, including a failed non-null assertion below, come back as a
    // failed Result instead of being thrown.
    return runCatching {
      CoreTaskWrapper.Factory.convertToPublic(coreDimensionLayer.selectFeaturesAsync(
        parameters.coreQueryParameters, mode.coreSelectionMode))!!.await { element ->
        FeatureQueryResult.Factory.convertToPublic(element.valueAsFeatureQueryResult)!!
      }
    }.also { result ->
      // cancellation is rethrown instead of being returned as a failed result
      val exception = result.exceptionOrNull()
      // runCatching also catches CancellationException; rethrowing it lets coroutine cancellation
      // reach the caller.
      if (exception is CancellationException) throw exception
    }
  }

  /**
   * Clears all existing selections made on this dimension layer.
   */
  public fun clearSelection(): Unit = coreDimensionLayer.clearSelection()

  /**
   * Returns a clone of this DimensionLayer.
   */
  override fun clone(): DimensionLayer = coreDimensionLayer.clone().let { DimensionLayer.Factory.convertToPublic(it as CoreDimensionLayer)!! }

  /**
   * Returns the features selected on this dimension layer.
   *
   * @return a [Result] that holds the [FeatureQueryResult] containing the selected features on success.
   */
  public suspend fun getSelectedFeatures(): Result<FeatureQueryResult> {
    return runCatching {
      CoreTaskWrapper.Factory.convertToPublic(coreDimensionLayer.selectedFeaturesAsync)!!.await { element ->
        FeatureQueryResult.Factory.convertToPublic(element.valueAsFeatureQueryResult)!!
      }
    }.also { result ->
      // cancellation is rethrown instead of being returned as a failed result
      val exception = result.exceptionOrNull()
      if (exception is CancellationException) throw exception
    }
  }

  /**
   * Reset all features to visible, undoing the [setFeatureVisible] and
   * [setFeaturesVisible] functions.
   */
  public fun resetFeaturesVisible(): Unit = coreDimensionLayer.resetFeaturesVisible()

  /**
   * Changes the visibility of the specified feature.
   *
   * @param feature a feature of this layer's feature table
   * @param visible true if this feature should be visible, false if not
   */
  public fun setFeatureVisible(feature: Feature, visible: Boolean): Unit = coreDimensionLayer.setFeatureVisible(
    feature.coreFeature, visible
  )

  /**
   * Changes the visibility of specified features.
   *
   * @param features a collection of features in the layer's feature table
   * @param visible true if these features should be visible, false if not
   */
  public fun setFeaturesVisible(features: Iterable<Feature>, visible: Boolean): Unit = coreDimensionLayer.setFeaturesVisible(
    features.createCoreArray(CoreElementType.FEATURE), visible
  )

  /**
   * Unselects a feature in this dimension layer.
   *
   * @param feature the feature to be unselected
   */
  public fun unselectFeature(feature: Feature): Unit = coreDimensionLayer.unselectFeature(feature.coreFeature)

  /**
   * Unselects features in this dimension layer.
   *
   * @param features the collection of features to be unselected
   */
  public fun unselectFeatures(features: Iterable<Feature>): Unit = coreDimensionLayer.unselectFeatures(features.createCoreArray(CoreElementType.FEATURE))

  /**
   * Creates a dimension layer from the given URI.
   *
   * @param uri the URI of the dimension layer
   */
  public constructor(uri: String): this(CoreDimensionLayer(uri), true)

  /**
   * Creates a dimension layer from an [Item]; the layer's item is set to [item].
   *
   * @param item the item the layer is created from
   * @param layerId the service layer id of the table underlying this dimension layer
   */
  public constructor(item: Item, layerId: Long): this(CoreDimensionLayer(item.coreItem, layerId), true) {
    // Stores the caller's Item on the layer, as the constructor's doc states, instead of
    // converting it from the core layer.
    _item = item
  }

  /**
   * Creates a dimension layer with an [ArcGISFeatureTable].
   *
   * @param featureTable the data that is displayed by this dimension layer
   */
  public constructor(featureTable: ArcGISFeatureTable): this(
    CoreDimensionLayer(featureTable.coreArcGISFeatureTable), true
  ) {
    // Prefilled so featureTable returns this same object without converting the core layer's
    // table.
    _featureTable = featureTable
  }
}
