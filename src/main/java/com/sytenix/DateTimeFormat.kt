package com.sytenix

import com.sytenix.internal.jni.CoreDateTimeFormat

/**
 * The DateTimeFormat values that the SDK code names; each wraps its core value.
 */
public sealed class DateTimeFormat(internal val coreDateTimeFormat: CoreDateTimeFormat) {

    internal object Factory {
        fun convertToPublic(coreDateTimeFormat: CoreDateTimeFormat): DateTimeFormat = when (coreDateTimeFormat) {
            else -> throw IllegalArgumentException("Could not convert internal CoreDateTimeFormat enum value to public type.")
        }
    }
}
