package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

/**
 * Extension property for the public [OrderBy] class. It creates a [CoreElement]
 * around the given [OrderBy].
 */
internal val OrderBy.coreElementForOrderBy: CoreElement
  get() = CoreElement.fromOrderBy(coreOrderBy)
