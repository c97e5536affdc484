package com.sytenix.mapping.layers

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreDynamicEntityLayer
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.PortalItem
import com.sytenix.mapping.labeling.LabelDefinition
import com.sytenix.mapping.popup.PopupSource
import com.sytenix.mapping.popup.PopupSourceImpl
import com.sytenix.mapping.symbology.Renderer
import com.sytenix.mapping.view.LayerSceneProperties
import com.sytenix.realtime.DynamicEntity
import com.sytenix.realtime.DynamicEntityDataSource
import com.sytenix.realtime.DynamicEntityObservation

/**
 * Represents a layer from a [DynamicEntityDataSource], displaying the dynamic
 * entities from the data source.
 */
public class DynamicEntityLayer internal constructor(
    internal val coreDynamicEntityLayer: CoreDynamicEntityLayer,
    addToCache: Boolean
) : Layer(coreDynamicEntityLayer), PopupSource by PopupSourceImpl(coreDynamicEntityLayer) {

    /**
     * Registering this wrapper means later conversions of the same core layer through Factory can
     * return this instance instead of building another. Both public constructors pass true.
     */
    init {
        if (addToCache) {
            Factory.cache(
                coreDynamicEntityLayer,
                this
            )
        }
    }

    /**
     * Clears all currently selected dynamic entities and dynamic entity observations on the layer.
     */
    public fun clearSelection() {
        coreDynamicEntityLayer.clearSelection()
    }

    /**
     * Gets the dynamic entity data source that provides the
     * data for this layer.
     */
    private lateinit var _dataSource: DynamicEntityDataSource
    /**
     * The wrapper is converted on first read and then reused. The data source constructor fills it
     * up front, so on that path the caller's own object is returned.
     */
    public val dataSource: DynamicEntityDataSource
        get() {
            if (!::_dataSource.isInitialized) {
                _dataSource = DynamicEntityDataSource.Factory.convertToPublic(coreDynamicEntityLayer.dataSource)!!
            }
            return _dataSource
        }

    /**
     * Gets the label definitions of the DynamicEntityLayer.
     *
     * @see LabelDefinition
     */
    private lateinit var _labelDefinitions: MutableListImpl<LabelDefinition>
    /**
     * The list is converted once and kept, so every read returns the same list object.
     */
    public val labelDefinitions: List<LabelDefinition>
        get() {
            if (!::_labelDefinitions.isInitialized) {
                _labelDefinitions =
                    coreDynamicEntityLayer.labelDefinitions.convertToPublic<LabelDefinition>()
            }
            return _labelDefinitions
        }

    /**
     * Gets or sets a value indicating whether the labels should be drawn.
     *
     * @see LabelDefinition
     */
    public var labelsEnabled: Boolean
        get() = coreDynamicEntityLayer.labelsEnabled
        set(value) {
            coreDynamicEntityLayer.labelsEnabled = value
        }

    /**
     * This holds the renderer last set or read, so the getter returns the same object. A null
     * value means nothing is cached, so while the core renderer is null each read asks the core
     * again.
     */
    private var _renderer: Renderer? = null

    /**
     * The renderer applied to dynamic entities in the layer.
     *
     * @see [Renderer]
     */
    public var renderer: Renderer?
        get() {
            return _renderer
                ?: Renderer.Factory.convertToPublic(coreDynamicEntityLayer.renderer).also { _renderer = it }
        }
        set(value) {
            // Both the cache and the core are updated. Setting null clears both, and the next read
            // queries the core.
            _renderer = value
            coreDynamicEntityLayer.renderer = value?.coreRenderer
        }

    /**
     * This is filled lazily by the getter or directly by the setter.
     */
    private lateinit var _sceneProperties: LayerSceneProperties

    /**
     * Properties related to how a layer is drawn in a scene view.
     */
    public var sceneProperties: LayerSceneProperties
        get() {
            if (!::_sceneProperties.isInitialized) {
                _sceneProperties =
                    LayerSceneProperties.Factory.convertToPublic(coreDynamicEntityLayer.sceneProperties)!!
            }
            return _sceneProperties
        }
        set(value) {
            // The cached wrapper is replaced together with the core value, so the getter returns
            // exactly the object that was set.
            _sceneProperties = value
            coreDynamicEntityLayer.sceneProperties = _sceneProperties.coreLayerSceneProperties
        }

    /**
     * The dynamic entities selected.
     */
    public val selectedDynamicEntities: List<DynamicEntity>
        get() {
            // Nothing is cached here. A new list is built from the core selection on every read.
            return coreDynamicEntityLayer.selectedDynamicEntities.convertToPublic()
        }

    /**
     * The dynamic entity observations selected.
     */
    public val selectedDynamicEntityObservations: List<DynamicEntityObservation>
        get() {
            return coreDynamicEntityLayer.selectedDynamicEntityObservations.convertToPublic()
        }

    private lateinit var _trackDisplayProperties: TrackDisplayProperties

    /**
     * Track display properties of the DynamicEntityLayer.
     *
     * @see TrackDisplayProperties
     */
    public val trackDisplayProperties: TrackDisplayProperties
        get() {
            // The wrapper is converted once on first read and then reused. No setter exists, so it
            // is never replaced.
            if (!::_trackDisplayProperties.isInitialized) {
                _trackDisplayProperties =
                    TrackDisplayProperties.Factory.convertToPublic(coreDynamicEntityLayer.trackDisplayProperties)!!
            }
            return _trackDisplayProperties
        }

    /**
     * Enables users to select the passed-in [DynamicEntity]s.
     *
     * @param dynamicEntities the DynamicEntities that be selected
     */
    public fun selectDynamicEntities(dynamicEntities: Iterable<DynamicEntity>) {
        // The entities are copied into a core vector typed DYNAMICENTITY before the core call.
        coreDynamicEntityLayer.selectDynamicEntities(
            dynamicEntities.createCoreVector(CoreElementType.DYNAMICENTITY)
        )
    }

    /**
     * Enables users to select the passed-in [DynamicEntity].
     *
     * @param dynamicEntity the Dynamic Entity that be selected
     */
    public fun selectDynamicEntity(dynamicEntity: DynamicEntity) {
        coreDynamicEntityLayer.selectDynamicEntity(dynamicEntity.coreDynamicEntity)
    }

    /**
     * Enables users to select the passed-in [DynamicEntityObservation].
     *
     * @param dynamicEntityObservation The dynamic entity observation that be selected
     */
    public fun selectDynamicEntityObservation(dynamicEntityObservation: DynamicEntityObservation) {
        coreDynamicEntityLayer.selectDynamicEntityObservation(dynamicEntityObservation.coreDynamicEntityObservation)
    }

    /**
     * Enables users to select the passed-in [DynamicEntityObservation]s.
     *
     * @param dynamicEntityObservations The dynamic entity observations that be selected
     */
    public fun selectDynamicEntityObservations(dynamicEntityObservations: Iterable<DynamicEntityObservation>) {
        // The observations are copied into a core vector typed DYNAMICENTITYOBSERVATION before the
        // core call.
        coreDynamicEntityLayer.selectDynamicEntityObservations(
            dynamicEntityObservations.createCoreVector(CoreElementType.DYNAMICENTITYOBSERVATION)
        )
    }

    /**
     * Unselects the [DynamicEntity]s.
     *
     * @param dynamicEntities the DynamicEntities that be unselected
     */
    public fun unselectDynamicEntities(dynamicEntities: Iterable<DynamicEntity>) {
        coreDynamicEntityLayer.unselectDynamicEntities(
            dynamicEntities.createCoreVector(CoreElementType.DYNAMICENTITY)
        )
    }

    /**
     * Unselects the [DynamicEntity].
     *
     * @param dynamicEntity the DynamicEntity that be unselected
     */
    public fun unselectDynamicEntity(dynamicEntity: DynamicEntity) {
        coreDynamicEntityLayer.unselectDynamicEntity(dynamicEntity.coreDynamicEntity)
    }

    /**
     * Unselects the [DynamicEntityObservation].
     *
     * @param dynamicEntityObservation the DynamicEntityObservation that be unselected
     */
    public fun unselectDynamicEntityObservation(dynamicEntityObservation: DynamicEntityObservation) {
        coreDynamicEntityLayer.unselectDynamicEntityObservation(dynamicEntityObservation.coreDynamicEntityObservation)
    }

    /**
     * Unselects the [DynamicEntityObservation]s.
     *
     * @param dynamicEntityObservations the DynamicEntityObservations that be unselected
     */
    public fun unselectDynamicEntityObservations(dynamicEntityObservations: Iterable<DynamicEntityObservation>) {
        coreDynamicEntityLayer.unselectDynamicEntityObservations(
            dynamicEntityObservations.createCoreVector(CoreElementType.DYNAMICENTITYOBSERVATION)
        )
    }

    /**
     * Create the clone of the current [DynamicEntityLayer].
     */
    override fun clone(): DynamicEntityLayer {
        // The core layer is cloned and wrapped through Factory. The cast relies on the core clone
        // being a CoreDynamicEntityLayer.
        return Factory.convertToPublic(coreDynamicEntityLayer.clone() as CoreDynamicEntityLayer)!!
    }

    /**
     * Creates a [DynamicEntityLayer] from a [DynamicEntityDataSource].
     *
     * @param dataSource the dynamic entity data source to create a dynamic entity layer from
     */
    public constructor(dataSource: DynamicEntityDataSource) : this(
        CoreDynamicEntityLayer(dataSource.coreDynamicEntityDataSource),
        true
    ) {
        // This keeps the caller's data source wrapper, so dataSource returns that same object
        // without converting the core one.
        _dataSource = dataSource
    }

    /**
     * Creates a [DynamicEntityLayer] from a [PortalItem].
     *
     * @param portalItem the portal item to create a dynamic entity layer from
     */
    public constructor(portalItem: PortalItem) : this(
        CoreDynamicEntityLayer(portalItem.corePortalItem),
        true
    )

    /**
     * This builds or reuses wrappers for core layers through the internal constructor.
     */
    internal object Factory : WrapperCachingFactory<CoreDynamicEntityLayer, DynamicEntityLayer>(::DynamicEntityLayer)
}
