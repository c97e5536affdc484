package com.sytenix.data

import com.sytenix.internal.jni.CoreContingentCodedValue
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * Class representing a coded value [Contingency]. See [FieldDomainDefinition] for additional details.
 */
public class ContingentCodedValue internal constructor(
    internal val coreContingentCodedValue: CoreContingentCodedValue,
    addToCache: Boolean
) : ContingentValue(coreContingentCodedValue) {

    /**
     * The coded value belonging to this contingent value.
     */
    public val codedValue: CodedValue
        get() = _codedValue ?: CodedValue.Factory.convertToPublic(coreContingentCodedValue.codedValue)!!.also {
            // The !! throws NullPointerException if the core coded value converts to null.
            _codedValue = it
        }
    /**
     * Holds the coded value after its first read.
     */
    private var _codedValue: CodedValue? = null

    /**
     * Adds this wrapper to the factory cache, keyed by its core object, only when the caller asks
     * for it.
     */
    init {
        if (addToCache) {
            Factory.cache(coreContingentCodedValue, this)
        }
    }

    internal object Factory :
        WrapperCachingFactory<CoreContingentCodedValue, ContingentCodedValue>(::ContingentCodedValue)
}
