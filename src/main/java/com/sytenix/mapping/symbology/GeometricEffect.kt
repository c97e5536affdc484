/*
 * Base wrapper around a core geometric effect. Equality, hashing and the reported type all come
 * from the wrapped core object, and subclasses supply clone.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreGeometricEffect

/**
 * The interface of geometric effects.
 */
public sealed class GeometricEffect(
  internal val coreGeometricEffect: CoreGeometricEffect
) {

  /**
   * Two wrappers are equal when their core objects compare equal; hashCode likewise reads the core
   * object.
   */
  override fun equals(other: Any?): Boolean {
    return if (other != null && other is GeometricEffect) {
      coreGeometricEffect == other.coreGeometricEffect
    } else {
      false
    }
  }

  /**
   * Converted from the core type on every access rather than cached.
   */
  internal val objectType: GeometricEffectType
    get() = GeometricEffectType.Factory.convertToPublic(coreGeometricEffect.objectType)

  public abstract fun clone(): GeometricEffect

  override fun hashCode(): Int = coreGeometricEffect.hash.toInt()

  internal object Factory : GeometricEffectFactory()
}

/**
 * Builds a new CoreElement from the core effect on each read.
 */
internal val GeometricEffect.coreElementForGeometricEffect: CoreElement
    get() = CoreElement.fromGeometricEffect(coreGeometricEffect)
