package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

/**
 * Extension property for the public [LocalFeatureEdit] class. It creates a [CoreElement]
 * around the given [LocalFeatureEdit].
 */
internal val LocalFeatureEdit.coreElementForLocalFeatureEdit: CoreElement
  get() = CoreElement.fromLocalFeatureEdit(coreLocalFeatureEdit)
