package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreScaleRangeDisplayFilter
import com.sytenix.internal.kotlinextensions.lte
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A display filter that dynamically filters out the features to be displayed based on
 * an assigned minimum and maximum scale.
 */
public class ScaleRangeDisplayFilter internal constructor(internal val coreScaleRangeDisplayFilter: CoreScaleRangeDisplayFilter, addToCache: Boolean) : DisplayFilter(
    coreScaleRangeDisplayFilter,
    false
) {

    /**
     * The superclass is always given false, so caching happens only here, keyed to this subclass.
     * Only the public constructor passes true.
     */
    init {
        if (addToCache) {
            // Registers this wrapper against its core object in Factory.
            Factory.cache(coreScaleRangeDisplayFilter, this)
        }
    }
    /**
     * Creates a ScaleRangeDisplayFilter object with the given parameters.
     *
     * @param name The name for the display filter.
     * @param whereClause The where clause used to filter features.
     * @param minScale The minimum scale value for displaying the features. Exclusive;
     * if specified, shows features that are at least 1 scale denominator unit less than the
     * given value. Default value is 0.
     * @param maxScale The maximum scale value for displaying the features. Inclusive; if specified,
     * hides features that are more than 1 scale denominator unit greater than the given value.
     * Default value is 0.
     */
    public constructor(name: String, whereClause: String, minScale: Double? = null, maxScale: Double? = null) : this(
        CoreScaleRangeDisplayFilter(
            name,
            whereClause,
            if (minScale != null && !minScale.isNaN() && !(minScale < 0.0)) minScale else 0.0,
            if (maxScale != null && !maxScale.isNaN() && !(maxScale < 0.0)) maxScale else 0.0
        ),
        true
    )

    /**
     * The maximum scale value for displaying the features. Inclusive; if specified, hides features that
     * are more than 1 scale denominator unit greater than the given value. Values less than zero or NaN
     * result in a scale of zero.
     */
    public var maxScale: Double?
        get() {
            // A stored value of zero or less, or NaN, reads back as null. So setting null, NaN or
            // a negative value and reading it back gives null.
            if (!coreScaleRangeDisplayFilter.getMaxScale().lte(0.0) && !coreScaleRangeDisplayFilter.getMaxScale().isNaN()) {
                return coreScaleRangeDisplayFilter.getMaxScale()
            }
            else {
                return null;
            }
        }
        set(value) {
            // null, NaN and negative values are stored as 0.0, meaning "unset". For example, -5.0
            // stores 0.0 and the getter then returns null, while 50000.0 is stored unchanged.
            coreScaleRangeDisplayFilter.setMaxScale(if (value != null && !value.isNaN() && !(value < 0.0)) value else 0.0)
        }

    /**
     * The minimum scale value for displaying the features. Exclusive; if specified, shows features that
     * are at least 1 scale denominator unit less than the given value. Values less than zero or NaN
     * result in a scale of zero.
     */
    public var minScale: Double?
        get() {
            // Same rule as maxScale: a stored value of zero or less, or NaN, reads back as null.
            if (!coreScaleRangeDisplayFilter.getMinScale().lte(0.0) && !coreScaleRangeDisplayFilter.getMinScale().isNaN()) {
                return coreScaleRangeDisplayFilter.getMinScale()
            }
            else {
                return null;
            }
        }
        set(value) {
            // Uses the same clamp as the constructor and maxScale, so 0.0 is the only stored form
            // of "no minimum".
            coreScaleRangeDisplayFilter.setMinScale(if (value != null && !value.isNaN() && !(value < 0.0)) value else 0.0)
        }

    /**
     * The constructor reference takes (core, addToCache), so Factory builds wrappers through the
     * internal constructor.
     */
    public object Factory : WrapperCachingFactory<CoreScaleRangeDisplayFilter, ScaleRangeDisplayFilter>(::ScaleRangeDisplayFilter)
}
