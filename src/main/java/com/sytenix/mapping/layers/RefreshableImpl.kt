package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreRefreshable

/**
 * Provides a default implementation of the Refreshable interface.
 *
 * @param coreRefreshable the core refreshable.
 */
internal class RefreshableImpl(internal val coreRefreshable: CoreRefreshable) :
    Refreshable {

    /**
     * The interval (in milli-seconds) at which the resource refreshes. If null,
     * the resource will not refresh automatically. Zero or negative values are
     * stored as no refresh.
     */
    override var refreshInterval: Long?
        get() = coreRefreshable.refreshInterval.let { if (it <= 0) null else it }
        set(value) {
            // Null, zero and negative values are all stored as 0, which the getter reports as
            // null. For example, setting -5 stores 0 and then reads back as null.
            if (value != null && value > 0) coreRefreshable.refreshInterval = value
            else coreRefreshable.refreshInterval = 0
        }
}
