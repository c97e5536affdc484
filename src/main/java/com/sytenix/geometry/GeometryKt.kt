@file:JvmName("GeometryKt")

package com.sytenix.geometry

import com.sytenix.internal.jni.CoreElement

/**
 * Get the core element for geometry.
 */
internal val Geometry.coreElementForGeometry: CoreElement
  get() = CoreElement.fromGeometry(this.coreGeometry)
