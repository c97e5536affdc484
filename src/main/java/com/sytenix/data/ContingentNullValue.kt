package com.sytenix.data

import com.sytenix.internal.jni.CoreContingentNullValue
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * Class representing a [ContingentValue] that sets the field domain to null.
 * See [FieldDomainDefinition] for additional details.
 */
public class ContingentNullValue internal constructor(
    internal val coreContingentNullValue: CoreContingentNullValue,
    addToCache: Boolean
) : ContingentValue(coreContingentNullValue) {

    /**
     * Adds this wrapper to the factory cache only when addToCache is true. This type adds no
     * members of its own.
     */
    init {
        if (addToCache) {
            Factory.cache(coreContingentNullValue, this)
        }
    }

    internal object Factory :
        WrapperCachingFactory<CoreContingentNullValue, ContingentNullValue>(::ContingentNullValue)
}
