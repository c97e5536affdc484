/*
 * Wraps a core dynamic entity query result so that callers can iterate it as public DynamicEntity
 * values. Iteration is delegated to the core result's own iterator.
 */
package com.sytenix.realtime

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreDynamicEntityQueryResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Provides access to the results of a dynamic entity query.
 */
public class DynamicEntityQueryResult internal constructor(
    internal val coreDynamicEntityQueryResult: CoreDynamicEntityQueryResult
) : Iterable<DynamicEntity> {

    /**
     * Builds wrappers from core results by way of the internal constructor reference.
     */
    public object Factory :
        WrappingFactory<CoreDynamicEntityQueryResult, DynamicEntityQueryResult>(::DynamicEntityQueryResult)

    override fun iterator(): Iterator<DynamicEntity> {
        /**
         * Each call gets an iterator from the core result and converts it into one that yields
         * public DynamicEntity values.
         */
        return coreDynamicEntityQueryResult.iterator().convertToPublic()
    }
}
