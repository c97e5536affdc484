package com.sytenix.internal.wrapping

import com.sytenix.internal.jni.CoreInstanceId
import java.lang.ref.WeakReference
import java.util.HashMap

/**
 * Thread-safe cache of wrapper objects. Cached wrapper objects are only kept in memory as long
 * as they are used by some other object.
 *
 * @property callback lambda taking a CoreInstanceId and a boolean flag and returning the
 *           'corresponding' wrapper object.
 */
internal class WeakRefWrapperCache<C: CoreInstanceId, W>(private val callback: (C, Boolean) -> W){

    /**
     * WeakHashMap is not thread-safe so we'd need to track the weak references manually and
     * ensure that synchronized(cache) is used everywhere.
     */
    private val cache = HashMap<Long, WeakReference<W>>()

    /**
     * Adds a wrapper object to the cache.
     */
    fun addWrapper(wrapper: W, coreObject: C) {
        synchronized(cache) {
            // Replaces any wrapper already cached under this id; the weak reference means the
            // cache alone never keeps it alive.
            cache[coreObject.instanceId] = WeakReference(wrapper)
        }
    }

    val size: Int
        get() {
            synchronized(cache) {
                // Counts entries even when their wrapper has already been collected.
                return cache.size
            }
        }

    /**
     * Get or create the wrapper for a given instance. If not present in the cache, the
     * creator function is used immediately (i.e. synchronously if used on main thread).
     */
    fun getWrapper(coreObject: C): W {
        synchronized(cache) {
            val coreInstance = coreObject.instanceId
            // A reference whose wrapper was collected counts as a miss, and a new wrapper is
            // created.
            val existing: W? = cache[coreInstance]?.get()
            if (existing != null) {
                return existing
            }

            // The creator runs while the lock is held, so two threads never build separate
            // wrappers for the same instance id.
            val impl = callback(coreObject, false)
            cache[coreInstance] = WeakReference(impl)
            return impl
        }
    }
}
