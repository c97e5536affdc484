package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreTimeReference
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Time reference for a time value.
 */
public class TimeReference internal constructor(
    internal val coreTimeReference: CoreTimeReference
) {
    /**
     * Wraps an existing core time reference. timeZone and respectsDaylightSavings are read from
     * the core object on every access, not stored here.
     */
    internal object Factory : WrappingFactory<CoreTimeReference, TimeReference>(
        // factory method
        ::TimeReference
    )
    
    /**
     * The time zone identifier for a time reference as a string.
     * Example: 'UTC+12', 'Africa/Cairo'
     */
    public val timeZone: String get() = coreTimeReference.timeZone
    
    /**
     * Daylight savings considered for a time reference.
     */
    public val respectsDaylightSavings: Boolean get() = coreTimeReference.respectsDaylightSavings
}
