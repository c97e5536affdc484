package com.sytenix.data

import com.sytenix.internal.jni.CoreRangeDomain
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A domain that limits a field to a range of values.
 */
public class RangeDomain internal constructor(
    internal val coreRangeDomain: CoreRangeDomain
) : Domain(coreRangeDomain) {

    internal object Factory : WrappingFactory<CoreRangeDomain, RangeDomain>(::RangeDomain)
}
