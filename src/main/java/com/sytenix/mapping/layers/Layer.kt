package com.sytenix.mapping.layers

import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.geometry.Envelope
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.jni.CoreLayer
import com.sytenix.internal.jni.CoreVisibilityChangedCallbackListener
import com.sytenix.internal.kotlinextensions.lte
import com.sytenix.mapping.Item
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * A Layer is a base class for a variety of layers,
 * such as FeatureLayer, ImageLayer and TileLayer.
 */
public sealed class Layer(internal val coreLayer: CoreLayer) :
    LayerContent by LayerContentImpl(coreLayer), Loadable by LoadableImplWithCore(coreLayer) {

    /**
     * Equality follows the core layers, so two wrappers around the same core layer compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null || other !is Layer)
            return false
        return this.coreLayer.equals((other as Layer).coreLayer)
    }

    /**
     * Uses the core hash so that wrappers equal under `equals` also hash alike.
     */
    override fun hashCode(): Int = coreLayer.hash.toInt()

    /**
     * Provides the means for making a deep copy of a layer.
     */
    public abstract fun clone(): Layer

    /**
     * The attribution text associated with the layer.
     */
    public open val attribution: String
        get() = coreLayer.attribution

    /**
     * An identifier for the layer.
     */
    public var id: String
        get() = coreLayer.id
        set(value) { coreLayer.id = value }

    /**
     * The descriptive information about the layer.
     */
    public var description: String
        get() = coreLayer.description
        set(value) { coreLayer.description = value }

    /**
     * The full extent of the layer.
     */
    internal var _fullExtent: Envelope? = null
    public val fullExtent: Envelope?
        get() = _fullExtent ?: run {
            // Only a non-null result is cached; while the core reports no extent, each read
            // queries it again.
            val fullExtent = Envelope.Factory.convertToPublic(coreLayer.fullExtent)
            fullExtent.also { _fullExtent = it }
        }

    /**
     * The item that was used to create the layer (or layer factory).
     */
    internal var _item: Item? = null
    public val item: Item?
        get() = _item ?: run {
            // A null item is not cached, so it is looked up again on every read until one exists.
            val item = Item.Factory.convertToPublic(coreLayer.item)
            item.also { _item = it }
        }

    /**
     * The maximum scale at which the layer definition is visible. If the view scale goes below
     * `maxScale`, the layer definition will not be visible. A value of 0 indicates no maxScale
     * limit. [maxScale] can be used in conjunction with [minScale] to define a range of scales for
     * which the layer definition is visible. Note that when setting this property, a value less than
     * or equal to 0 indicates no limit to the maximum scale. Note that when returning the maximum
     * scale, `null` indicates no limit to the maximum scale.
     */
    public var maxScale: Double?
        get() {
            // The core stores 0 for "no limit"; zero, negative and NaN all read as null. For
            // example, 0.0 gives null and 5000.0 gives 5000.0.
            return if (coreLayer.maxScale.lte(0.0) || coreLayer.maxScale.isNaN()) {
                null
            } else {
                coreLayer.maxScale
            }
        }
        set(value) {
            // Null, NaN and negative values are stored as 0.0, the core's "no limit" value; for
            // example, -10.0 is written as 0.0.
            coreLayer.maxScale = if (value == null || value.isNaN() || value < 0.0) {
                0.0
            } else {
                value
            }
        }

    /**
     * The minimum scale at which the layer definition is visible. If the view scale goes above
     * `minScale`, the layer definition will not be visible. A value of 0 indicates no `minScale`
     * limit. `minScale` can be used in conjunction with `maxScale` to define a range of scales for
     * which the layer definition is visible. Note that when setting this property, a value less than
     * or equal to 0 indicates no limit to the minimum scale. Note that when returning the minimum
     * scale, `null` indicates no limit to the minimum scale.
     */
    public var minScale: Double?
        get() {
            // Same mapping as `maxScale`: zero, negative or NaN read as null.
            return if (coreLayer.minScale.lte(0.0) || coreLayer.minScale.isNaN()) {
                null
            } else {
                coreLayer.minScale
            }
        }
        set(value) {
            // Same normalization as `maxScale`: null, NaN or negative become 0.0.
            coreLayer.minScale = if (value == null || value.isNaN() || value < 0.0) {
                0.0
            } else {
                value
            }
        }

    /**
     * The name of the layer.
     */
    override var name: String
        get() = coreLayer.name
        set(value) { coreLayer.name = value }

    /**
     * The object type of the layer (e.g. FeatureLayer, TiledLayer etc.).
     */
    internal val objectType: LayerType
        get() = LayerType.Factory.convertToPublic(coreLayer.objectType)

    /**
     * The opacity of the layer.
     */
    public var opacity: Float
        get() = coreLayer.opacity
        set(value) { coreLayer.opacity = value }

    /**
     * The spatial reference of the layer.
     */
    public val spatialReference: SpatialReference?
        get() = _spatialReference ?: run {
            // Only a non-null spatial reference is cached; a null result is queried again on the
            // next read.
            val spatialReference = SpatialReference.Factory.convertToPublic(
                coreLayer.spatialReference
            )
            spatialReference.also { _spatialReference = it }
        }
    private var _spatialReference: SpatialReference? = null

    /**
     * Indicates whether identify is allowed for this layer.
     */
    public val isIdentifyEnabled: Boolean
        get() = coreLayer.isIdentifyEnabled

    /**
     * Invoked when the visibility of the layer changes.
     */
    private val _visibilityChanged: MutableSharedFlow<Boolean> = MutableSharedFlow(
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * There is no replay, so collectors only see changes that happen after they subscribe.
     */
    public val visibilityChanged: SharedFlow<Boolean> = _visibilityChanged.asSharedFlow()

    /**
     * With an unbounded extra buffer and DROP_OLDEST, `tryEmit` never suspends and always
     * succeeds, so the core callback never waits on collectors.
     */
    private val visibilityChangedCallbackListener =
        CoreVisibilityChangedCallbackListener { _visibilityChanged.tryEmit(it) }

    init {
        // Must follow the declarations of `_visibilityChanged` and the listener; initializers run
        // in declaration order, so moving this earlier would register an uninitialized listener.
        coreLayer.setVisibilityChangedCallback(visibilityChangedCallbackListener)
    }

    /**
     * The factory object used to initialize an instance of [Layer].
     */
    internal object Factory : LayerFactory()

    /**
     * The invalid layer ID number.
     */
    internal companion object {
        internal fun invalidId(): Int = CoreLayer.invalidId().toInt()
    }
}
