package com.sytenix.mapping.symbology

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreDashGeometricEffect
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrappingFactory

/**
 *  A Geometric effect that alternates line paint with gaps.
 */
public class DashGeometricEffect internal constructor(
  coreDashGeometricEffect: CoreDashGeometricEffect,
) : GeometricEffect(coreGeometricEffect = coreDashGeometricEffect) {

  /**
   * Creates a dash geometric effect from the given dash template.
   */
  public constructor(
    dashTemplate: Iterable<Double?> = emptyList(),
  ) : this(CoreDashGeometricEffect(dashTemplate.createCoreVector(CoreElementType.FLOAT64)))

  /**
   * Builds DashGeometricEffect wrappers for core effects; clone relies on it to wrap the copied
   * core object.
   */
  internal object Factory : WrappingFactory<CoreDashGeometricEffect, DashGeometricEffect>(::DashGeometricEffect)

  internal val coreDashGeometricEffect: CoreDashGeometricEffect = coreDashGeometricEffect

  /**
   * Stays null until dashTemplate is first read. The converted list is then reused for every later
   * read.
   */
  private var _dashTemplate: MutableListImpl<Double>? = null

  /**
   * The dash template (for example, [5], [5, 3], [10, 3, 5, 3]).
   */
  public val dashTemplate: List<Double?>
    get() = _dashTemplate ?: coreDashGeometricEffect.dashTemplate.convertToPublic<Double>().also { _dashTemplate = it }

  /**
   * Creates a deep copy of this DashGeometricEffect.
   *
   * @return a deep copy of this DashGeometricEffect
   */
  override fun clone(): DashGeometricEffect =
    Factory.convertToPublic(coreDashGeometricEffect.clone() as CoreDashGeometricEffect)!!

}
