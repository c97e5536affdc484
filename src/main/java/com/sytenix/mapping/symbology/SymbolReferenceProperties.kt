package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreSymbolReferenceProperties
import com.sytenix.internal.kotlinextensions.lte
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Symbol reference properties.
 */
public class SymbolReferenceProperties(
    internal val coreSymbolReferenceProperties: CoreSymbolReferenceProperties
) {

    /**
     * Both bounds default to null, so a no-argument call stores 0.0 for each and both getters then
     * return null.
     */
    public constructor(
        minScale: Double? = null,
        maxScale: Double? = null
    ) : this(
        CoreSymbolReferenceProperties(
            if (minScale != null && minScale.isNaN() == false && minScale >= 0) minScale else 0.0,
            if (maxScale != null && maxScale.isNaN() == false && maxScale >= 0) maxScale else 0.0
        )
    )

    internal object Factory : WrappingFactory<
        CoreSymbolReferenceProperties,
        SymbolReferenceProperties
    >(::SymbolReferenceProperties)

    /**
     * The maximum scale of the symbol, or null when none is set.
     * Null, negative and NaN values are stored as 0.
     */
    public var maxScale: Double?
        get() = if (coreSymbolReferenceProperties.maxScale.lte(0.0) ||
            coreSymbolReferenceProperties.maxScale.isNaN()
        ) {
            // Zero is the stored value for "no scale", so the getter turns what the setter writes
            // for null, NaN or negative input back into null. For example, setting -5.0 reads back
            // as null.
            null
        } else {
            coreSymbolReferenceProperties.maxScale
        }
        set(value) {
            coreSymbolReferenceProperties.maxScale = if (value != null && value.isNaN() == false && value >= 0) value else 0.0
        }

    /**
     * The minimum scale of the symbol, or null when none is set.
     * Null, negative and NaN values are stored as 0.
     */
    public var minScale: Double?
        get() = if (coreSymbolReferenceProperties.minScale.lte(0.0) ||
            coreSymbolReferenceProperties.minScale.isNaN()
        ) {
            null
        } else {
            coreSymbolReferenceProperties.minScale
        }
        set(value) {
            coreSymbolReferenceProperties.minScale = if (value != null && value.isNaN() == false && value >= 0) value else 0.0
        }
}
