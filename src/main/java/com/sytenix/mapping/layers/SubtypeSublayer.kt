package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreSubtypeSublayer
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The sublayer of a subtype feature layer that shows the features of one subtype.
 */
public class SubtypeSublayer internal constructor(internal val coreSubtypeSublayer: CoreSubtypeSublayer) {

    internal object Factory : WrappingFactory<CoreSubtypeSublayer, SubtypeSublayer>(::SubtypeSublayer)
}
