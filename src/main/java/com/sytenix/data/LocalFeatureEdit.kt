package com.sytenix.data

import com.sytenix.internal.jni.CoreLocalFeatureEdit
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A feature edit made locally and not yet synced.
 */
public class LocalFeatureEdit internal constructor(internal val coreLocalFeatureEdit: CoreLocalFeatureEdit) {

    internal object Factory : WrappingFactory<CoreLocalFeatureEdit, LocalFeatureEdit>(::LocalFeatureEdit)
}
