package com.sytenix.data

import com.sytenix.internal.jni.CoreFeatureSubtype
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A subtype of the features in a feature service table.
 */
public class FeatureSubtype internal constructor(internal val coreFeatureSubtype: CoreFeatureSubtype) {

    internal object Factory : WrappingFactory<CoreFeatureSubtype, FeatureSubtype>(::FeatureSubtype)
}
