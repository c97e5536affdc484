package com.sytenix.geometry

import com.sytenix.internal.jni.CoreDistance
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A distance with its unit of measure.
 */
public class Distance internal constructor(internal val coreDistance: CoreDistance) {

    internal object Factory : WrappingFactory<CoreDistance, Distance>(::Distance)
}
