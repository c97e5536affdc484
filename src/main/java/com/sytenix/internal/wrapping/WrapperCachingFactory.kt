package com.sytenix.internal.wrapping

import com.sytenix.internal.jni.CoreInstanceId

/**
 * A generic base class for factories of interfaces and their implementations.
 *
 * Created wrappers are kept in a [WeakRefWrapperCache], so the same core instance yields the
 * same wrapper as long as that wrapper is still referenced.
 */
public open class WrapperCachingFactory<E: CoreInstanceId,T>(
    creator: (E, Boolean) -> T
): ArcGISFactory<E, T>() {
    private val wrapperCache = WeakRefWrapperCache(creator)

    override fun convertToPublic(coreObject: E?): T? {
        if (coreObject == null) {
            return null
        }

        // Lookup the object in the cache. If present, then return.
        // Otherwise, construct the object, cache, and return.
        val wrapperImpl = wrapperCache.getWrapper(coreObject)
        return wrapperImpl
    }

    /**
     * Registers a wrapper built elsewhere so later convertToPublic calls for this core object
     * return it rather than creating another.
     */
    internal fun cache(coreObject: E, thisRef: T) {
        wrapperCache.addWrapper(thisRef, coreObject)
    }
}
