package com.sytenix.data

import com.sytenix.internal.jni.CoreContingentAnyValue
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * Class representing a [ContingentValue] that does not apply any operation to the field.
 * Use this if the contingency you are working with is not supported by the SDK. See [FieldDomainDefinition] for additional details.
 */
public class ContingentAnyValue internal constructor(
    internal val coreContingentAnyValue: CoreContingentAnyValue,
    addToCache: Boolean
) : ContingentValue(coreContingentAnyValue) {

    /**
     * Registers this wrapper in the factory cache, keyed by its core object, only when addToCache
     * is true. This runs after the ContingentValue constructor.
     */
    init {
        if (addToCache) {
            Factory.cache(coreContingentAnyValue, this)
        }
    }

    internal object Factory :
        WrapperCachingFactory<CoreContingentAnyValue, ContingentAnyValue>(::ContingentAnyValue)
}
