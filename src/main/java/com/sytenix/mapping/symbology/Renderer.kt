package com.sytenix.mapping.symbology

import com.sytenix.data.Feature
import com.sytenix.internal.collections.JsonNullElementConverter
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreRenderer
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl
import com.sytenix.mapping.view.Graphic
import com.sytenix.realtime.DynamicEntity
import com.sytenix.realtime.DynamicEntityObservation

/**
 * A [Renderer] contains the logic that determines how to symbolize a resource. The [Renderer]
 * graphically represents a collection of similar items: all points, line segments or
 * polygons; those representing soils vs. boundaries; those meeting or not meeting certain
 * criteria such as size and age.
 */
public sealed class Renderer(internal val coreRenderer: CoreRenderer) : JsonSerializable {
    /**
     * JSON output is delegated to the core renderer, so toJson reflects the core state at the time
     * of the call.
     */
    private val jsonSerializable = JsonSerializableImpl(coreRenderer)

    /**
     * Equality method for [Renderer].
     */
    override fun equals(other: Any?): Boolean {
        // Equality compares the wrapped core renderers, so two wrapper instances over equal cores
        // are equal.
        if (other !is Renderer) return false
        return coreRenderer == other.coreRenderer
    }

    private var _sceneProperties: RendererSceneProperties? = null

    /**
     * The scene properties of this renderer, see [RendererSceneProperties].
     */
    public var sceneProperties: RendererSceneProperties
        get() {
            // The first read wraps the core scene properties and caches them. Later reads return
            // that same wrapper without asking the core again.
            return _sceneProperties
                ?: RendererSceneProperties.Factory.convertToPublic(coreRenderer.getSceneProperties())!!
                    .also { _sceneProperties = it }
        }
        set(value) {
            // Caching the value that was set makes the getter return the caller's object instead
            // of a fresh wrapper.
            _sceneProperties = value
            coreRenderer.setSceneProperties(value.coreRendererSceneProperties)
        }

    /**
     * Type of the renderer.
     */
    internal val objectType: RendererType
        get() = RendererType.Factory.convertToPublic(coreRenderer.getObjectType())

    /**
     * Returns the symbol this renderer uses for a given feature.
     *
     * @param feature the feature to get the symbol for
     * @param applyAttributeOverrides whether attribute overrides are applied when determining the symbol
     */
    public fun getSymbol(feature: Feature, applyAttributeOverrides: Boolean = false): Symbol? {
        // Returns null when the converted core symbol is null. With the default false, attribute
        // overrides are not applied.
        return Symbol.Factory.convertToPublic(coreRenderer.getSymbolForFeatureWithAttributeOverrides(feature.coreFeature, applyAttributeOverrides))
    }

    /**
     * Returns the symbol this renderer uses for a given graphic.
     *
     * @param graphic the graphic to get the symbol for
     * @param applyAttributeOverrides whether attribute overrides are applied when determining the symbol
     */
    public fun getSymbol(graphic: Graphic, applyAttributeOverrides: Boolean = false): Symbol? {
        return Symbol.Factory.convertToPublic(coreRenderer.getSymbolForGraphicWithAttributeOverrides(graphic.coreGraphic, applyAttributeOverrides))
    }

    private var _unsupportedJson: MutableDictionaryImpl<String, Any>? = null

    /**
     * The properties of the renderer's JSON that are not supported.
     */
    internal val unsupportedJson: Map<String, Any>
        get() {
            // The map is converted once with JsonNullElementConverter and then reused. Later reads
            // do not query the core again.
            return _unsupportedJson ?: coreRenderer.getUnsupportedJSON().convertToPublic<String, Any>(
                JsonNullElementConverter()).also {
                _unsupportedJson = it
            }
        }

    /**
     * Retrieves the hash code of the renderer.
     */
    public override fun hashCode(): Int {
        // The hash comes from the core renderer, narrowed to Int with toInt.
        return coreRenderer.getHash().toInt()
    }

    /**
     * The expression used to rotate the symbol.
     */
    public var rotationExpression: String
        get() = coreRenderer.getRotationExpression()
        set(value) {
            coreRenderer.setRotationExpression(value)
        }

    /**
     * The type of rotation angle defined by the rotation expression.
     */
    public var rotationType: RotationType
        get() = RotationType.Factory.convertToPublic(coreRenderer.getRotationType())
        set(value) {
            coreRenderer.setRotationType(value.coreRotationType)
        }

    /**
     * Returns the symbol this renderer uses for a given dynamic entity.
     *
     * @param dynamicEntity the dynamic entity to get the symbol for
     * @param applyAttributeOverrides whether attribute overrides are applied when determining the symbol
     */
    public fun getSymbol(
        dynamicEntity: DynamicEntity,
        applyAttributeOverrides: Boolean = false
    ): Symbol? {
        return Symbol.Factory.convertToPublic(
            coreRenderer.getSymbolForDynamicEntityWithAttributeOverrides(
                dynamicEntity.coreDynamicEntity,
                applyAttributeOverrides
            )
        )
    }

    /**
     * Returns the symbol this renderer uses for a given dynamic entity observation.
     *
     * @param dynamicEntityObservation the observation to get the symbol for
     * @param applyAttributeOverrides whether attribute overrides are applied when determining the symbol
     */
    public fun getSymbol(
        dynamicEntityObservation: DynamicEntityObservation,
        applyAttributeOverrides: Boolean = false
    ): Symbol? {
        return Symbol.Factory.convertToPublic(
            coreRenderer.getSymbolForDynamicEntityObservationWithAttributeOverrides(
                dynamicEntityObservation.coreDynamicEntityObservation,
                applyAttributeOverrides
            )
        )
    }

    /**
     * The properties of the renderer's JSON that are not known.
     */
    internal val unknownJson: Map<String, Any>
        get() {
            // Same pattern as unsupportedJson: the map is converted on first read and reused
            // afterwards.
            return _unknownJson ?: coreRenderer.getUnknownJSON().convertToPublic<String, Any>(
                JsonNullElementConverter()).also {
                _unknownJson = it
            }
        }

    /**
     * Creates a clone of the renderer.
     */
    public abstract fun clone(): Renderer

    /**
     * Declared after its getter, but only read after construction, so it stays null until the
     * first unknownJson read.
     */
    private var _unknownJson: MutableDictionaryImpl<String, Any>? = null

    override fun toJson(): String {
        return jsonSerializable.toJson()
    }

    public companion object {
        /**
         * Creates a renderer defined by [json], or returns null instead of throwing if [json]
         * does not represent a [Renderer].
         *
         * @param json A json string.
         */
        public fun fromJsonOrNull(json: String): Renderer? {
            return try {
                Factory.convertToPublic(CoreRenderer.fromJSON(json))
            } catch (e: Throwable) {
                null
            }
        }
    }

    /**
     * Factory used internally to wrap new Renderers.
     *
     * @suppress
     */
    public object Factory : RendererFactory()
}
