package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreSimpleRenderer
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * Symbolizes all features and graphics with the same [Symbol].
 */
public class SimpleRenderer internal constructor(
    coreSimpleRenderer: CoreSimpleRenderer, addToCache: Boolean
) : Renderer(coreSimpleRenderer) {
    internal val coreSimpleRenderer: CoreSimpleRenderer = coreSimpleRenderer

    internal object Factory : WrapperCachingFactory<CoreSimpleRenderer, SimpleRenderer>(
        ::SimpleRenderer
    )

    init {
        if (addToCache) {
            Factory.cache(coreSimpleRenderer, this)
        }
    }

    /**
     * Constructs a simple renderer with the given [symbol].
     */
    public constructor(symbol: Symbol? = null) : this(CoreSimpleRenderer(symbol?.coreSymbol), true) {
        // Keeps the caller's instance so the getter returns it as given instead of converting from
        // the core; a null symbol leaves the field null.
        _symbol = symbol
    }

    /**
     * Returns a copy of this renderer.
     */
    override fun clone(): SimpleRenderer {
        return Factory.convertToPublic(coreSimpleRenderer.clone() as CoreSimpleRenderer)!!
    }

    /**
     * A description of the symbol.
     */
    public var description: String
        get() = coreSimpleRenderer.description
        set(value) {
            coreSimpleRenderer.description = value
        }

    /**
     * A label for the symbol.
     */
    public var label: String
        get() = coreSimpleRenderer.label
        set(value) {
            coreSimpleRenderer.label = value
        }

    private var _symbol: Symbol? = null

    /**
     * The [Symbol] for all features and graphics.
     */
    public var symbol: Symbol?
        get() {
            // The first non-null conversion is kept, so later reads return the same wrapper; a
            // null core symbol is converted again on each read.
            return _symbol ?: Symbol.Factory.convertToPublic(coreSimpleRenderer.symbol).also { _symbol = it }
        }
        set(value) {
            _symbol = value
            coreSimpleRenderer.symbol = value?.coreSymbol
        }
}
