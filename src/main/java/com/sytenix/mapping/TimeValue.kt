package com.sytenix.mapping

import com.sytenix.internal.jni.CoreTimeValue
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * An amount of time: a duration in a time unit.
 */
public class TimeValue internal constructor(internal val coreTimeValue: CoreTimeValue) {

    internal object Factory : WrappingFactory<CoreTimeValue, TimeValue>(::TimeValue)
}
