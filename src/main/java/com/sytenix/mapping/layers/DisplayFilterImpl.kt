package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreDisplayFilter

/**
 * Provides a concrete implementation for the [DisplayFilter] constructor.
 */
internal class DisplayFilterImpl(coreDisplayFilter: CoreDisplayFilter, addToCache: Boolean) :
    DisplayFilter(coreDisplayFilter, addToCache) {
    /**
     * This builds a new core filter, so addToCache is true for it.
     */
    constructor(name: String, whereClause: String) : this(CoreDisplayFilter(name, whereClause), true)
}
