package com.sytenix.mapping.symbology

import com.sytenix.Color
import com.sytenix.internal.jni.CoreSimpleMarkerSymbol
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A simple marker symbol.
 */
public class SimpleMarkerSymbol internal constructor(
    internal val coreSimpleMarkerSymbol: CoreSimpleMarkerSymbol,
    addToCache: Boolean
) : MarkerSymbol(coreSimpleMarkerSymbol) {
    /**
     * Factory is built from the internal constructor, so it can wrap an existing core symbol; the
     * init block below decides whether the new wrapper is also registered with it.
     */
    internal object Factory : WrapperCachingFactory<CoreSimpleMarkerSymbol, SimpleMarkerSymbol>(::SimpleMarkerSymbol)

    /**
     * The public constructor passes true, so a symbol made by callers is registered with Factory
     * against its core object.
     */
    init {
        if (addToCache) {
            Factory.cache(coreSimpleMarkerSymbol, this)
        }
    }

    /**
     * Constructs a simple marker symbol.
     */
    public constructor(
        style: SimpleMarkerSymbolStyle = SimpleMarkerSymbolStyle.Circle,
        color: Color = Color.white,
        size: Float = 8f
    ) : this(CoreSimpleMarkerSymbol(style.coreSimpleMarkerSymbolStyle, color.coreColor, size), true)

    /**
     * Returns a copy of this symbol.
     */
    override fun clone(): SimpleMarkerSymbol {
        return Factory.convertToPublic(coreSimpleMarkerSymbol.clone() as CoreSimpleMarkerSymbol)!!
    }

    /**
     * Returns true if and only if the specified [other] is equal to this SimpleMarkerSymbol.
     */
    override fun equals(other: Any?): Boolean =
        if (other !== null && other is SimpleMarkerSymbol) {
            // Equality follows the core objects, not wrapper identity, so two distinct wrappers
            // can compare equal.
            coreSimpleMarkerSymbol.equals(other.coreSimpleMarkerSymbol)
        } else false

    /**
     * The color of the symbol.
     */
    public var color: Color
        get() {
            return Color.Factory.convertToPublic(coreSimpleMarkerSymbol.color)!!
        }
        set(value) {
            coreSimpleMarkerSymbol.color = value.coreColor
        }

    private var _outline: SimpleLineSymbol? = null

    /**
     * The outline of the symbol.
     */
    public var outline: SimpleLineSymbol?
        get() {
            // The wrapper is kept in _outline so repeated reads return the same instance; a null
            // core outline is not kept, so each read converts again until one is set.
            return _outline ?: SimpleLineSymbol.Factory.convertToPublic(coreSimpleMarkerSymbol.outline).also { _outline = it }
        }
        set(value) {
            // Field and core are set together so the getter returns the instance just assigned
            // rather than a fresh conversion.
            _outline = value
            coreSimpleMarkerSymbol.outline = value?.coreSimpleLineSymbol
        }

    /**
     * The size of the symbol.
     */
    public var size: Float
        get() {
            return coreSimpleMarkerSymbol.size
        }
        set(value) {
            coreSimpleMarkerSymbol.size = value
        }

    /**
     * The style of the symbol.
     */
    public var style: SimpleMarkerSymbolStyle
        get() {
            return SimpleMarkerSymbolStyle.Factory.convertToPublic(coreSimpleMarkerSymbol.style)
        }
        set(value) {
            coreSimpleMarkerSymbol.style = value.coreSimpleMarkerSymbolStyle
        }

    /**
     * Converts this symbol to a multilayer point symbol.
     *
     * @return this symbol represented as a multilayer symbol.
     */
    public fun toMultilayerSymbol(): MultilayerPointSymbol {
        return MultilayerPointSymbol.Factory.convertToPublic(coreSimpleMarkerSymbol.toMultilayerSymbol())!!
    }
}
