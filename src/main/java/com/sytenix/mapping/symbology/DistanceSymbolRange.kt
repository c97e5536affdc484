package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreDistanceSymbolRange
import com.sytenix.internal.kotlinextensions.lte
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Defines a symbol range for a range of distances and the [Symbol] drawn within in the range.
 *
 * @property minDistance The minimum distance for this range (inclusive)
 * @property maxDistance The maximum distance for this range (exclusive)
 */
public class DistanceSymbolRange internal constructor(
    internal val coreDistanceSymbolRange: CoreDistanceSymbolRange
){
    /**
     * Holds the Symbol that was assigned or passed in, or the one first read from the core. The
     * getter then returns that same instance instead of converting again.
     */
    private var _symbol: Symbol? = null

    /**
     * Gets the maximum distance for this range (exclusive).
     * Null if the distance is not positive.
     */
    public var maxDistance: Double?
        get() = if (!coreDistanceSymbolRange.maxDistance.lte(0.0) && !coreDistanceSymbolRange.maxDistance.isNaN())
            /**
             * The core keeps 0.0 as its "no value" marker. The setter writes 0.0 for null, NaN or
             * negative input, and the getter reads null for NaN or when lte(0.0) holds. So setting
             * -5.0 stores 0.0. The explicit isNaN checks are needed because NaN < 0 is false in
             * Kotlin, so NaN would otherwise slip past the negative test.
             */
            coreDistanceSymbolRange.maxDistance else null
        set(value) {
            // ignore any negative values
            coreDistanceSymbolRange.maxDistance = if (value == null || value.isNaN() || value < 0) 0.0 else value
        }

    /**
     * Gets the minimum distance for this range (inclusive). This is determined by
     * [maxDistance] of the previous range. Null if the distance is not positive.
     */
    public var minDistance: Double?
        get() = if (!coreDistanceSymbolRange.minDistance.lte(0.0) && !coreDistanceSymbolRange.minDistance.isNaN())
            /**
             * Uses the same mapping as maxDistance. For example, minDistance = null or -3.0 stores
             * 0.0, which then reads as null whenever lte(0.0) holds for it.
             */
            coreDistanceSymbolRange.minDistance else null
        set(value) {
            // ignore any negative values
            coreDistanceSymbolRange.minDistance = if (value == null || value.isNaN() || value < 0) 0.0 else value
        }

    /**
     * Gets or sets the symbol that is drawn when the camera is within this range.
     * Symbol can be any symbol type that is valid in the context of the [DistanceCompositeSceneSymbol].
     * That is, it must be valid within a Scene (typically a 3D [Symbol]), so that it is drawn
     * relative to the surface.
     */
    public var symbol: Symbol?
        get() = _symbol ?: Symbol.Factory.convertToPublic(coreDistanceSymbolRange.symbol).also { _symbol = it }
        set(value) {
            // Cache first, then core. Assigning null clears the core symbol as well as the cached
            // one.
            _symbol = value
            coreDistanceSymbolRange.symbol = value?.coreSymbol
        }

    /**
     * Creates a distance symbol range with [minDistance] and [maxDistance] of 0 and
     * a null [symbol].
     */
    public constructor() : this(CoreDistanceSymbolRange())

    /**
     * Creates a distance symbol range with the given parameters.
     *
     * @param symbol a scene symbol that is drawn when the camera is within this range.
     * Symbol can be any symbol type that is valid in the context of the [DistanceCompositeSceneSymbol].
     * That is, it must be valid within a Scene (typically a 3D [Symbol]),
     * so that it is drawn relative to the surface.
     * @param minDistance the minimum distance for this range (inclusive).
     * In units measured as defined by [DistanceCompositeSceneSymbol].
     * @param maxDistance the maximum distance for this range (exclusive).
     * In units measured as defined by [DistanceCompositeSceneSymbol].
     */
    public constructor(
        symbol: Symbol,
        minDistance: Double? = null,
        maxDistance: Double? = null
    ) : this(
        CoreDistanceSymbolRange(
            symbol.coreSymbol,
            if (minDistance == null || minDistance.isNaN() || minDistance < 0) 0.0 else minDistance,
            if (maxDistance == null || maxDistance.isNaN() || maxDistance < 0) 0.0 else maxDistance
        )
    ) {
        // Seeds the cache so the first read of symbol returns the caller's own object. The
        // distances above are coerced by the same null, NaN and negative rule as the setters.
        _symbol = symbol
    }

    /**
     * Wraps core ranges through the internal constructor. Wrappers made this way start with an
     * empty symbol cache and fill it on first read.
     */
    internal object Factory : WrappingFactory<CoreDistanceSymbolRange, DistanceSymbolRange>(::DistanceSymbolRange)
}
