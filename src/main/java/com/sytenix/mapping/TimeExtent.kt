package com.sytenix.mapping

import com.sytenix.internal.jni.CoreTimeExtent
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A period of time, or a single instant, that time-aware data and views are filtered by.
 */
public class TimeExtent internal constructor(internal val coreTimeExtent: CoreTimeExtent) {

    internal object Factory : WrappingFactory<CoreTimeExtent, TimeExtent>(::TimeExtent)
}
