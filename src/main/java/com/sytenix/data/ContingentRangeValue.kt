/*
 * Wraps a core range contingent value, exposing its minimum and maximum as public values that are
 * converted on first read and then kept in private fields; construction can also register the
 * wrapper with its caching factory.
 */
package com.sytenix.data

import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.jni.CoreContingentRangeValue
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * Class representing a range [Contingency]. See [FieldDomainDefinition] for additional details.
 */
public class ContingentRangeValue internal constructor(
    internal val coreContingentRangeValue: CoreContingentRangeValue,
    addToCache: Boolean
) : ContingentValue(coreContingentRangeValue) {

    /**
     * The max value for this [ContingentValue].
     */
    public val maxValue: Any
        get() = _maxValue ?: coreContingentRangeValue.maxValue.convertToPublic<Any>()!!.also {
            _maxValue = it
        }
    /**
     * Null until maxValue is first read; a conversion that yields null throws through the non-null
     * assertion instead of being stored.
     */
    private var _maxValue: Any? = null

    /**
     * The min value for this [ContingentValue].
     */
    public val minValue: Any
        get() = _minValue ?: coreContingentRangeValue.minValue.convertToPublic<Any>()!!.also {
            _minValue = it
        }
    private var _minValue: Any? = null

    init {
        if (addToCache) {
            // Registers this wrapper under its core object, only when the constructor caller asks
            // for it.
            Factory.cache(coreContingentRangeValue, this)
        }
    }

    internal object Factory :
        WrapperCachingFactory<CoreContingentRangeValue, ContingentRangeValue>(::ContingentRangeValue)
}
