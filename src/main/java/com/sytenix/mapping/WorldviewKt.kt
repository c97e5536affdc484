@file:JvmName("WorldviewKt")

package com.sytenix.mapping

import com.sytenix.internal.jni.CoreElement

/**
 * @suppress
 */
internal val Worldview.coreElementForWorldview: CoreElement
  get() = CoreElement.fromWorldview(coreWorldview)
