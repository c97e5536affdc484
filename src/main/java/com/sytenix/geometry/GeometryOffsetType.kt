/*
 * Gives each core offset type one public singleton object that keeps its core value in an internal
 * field, while Factory maps core values back to these same singletons.
 */
package com.sytenix.geometry

import com.sytenix.internal.jni.CoreGeometryOffsetType

/**
 * An enumeration of geometry offset types.
 */
public sealed class GeometryOffsetType private constructor(
  internal val coreGeometryOffsetType: CoreGeometryOffsetType
) {

  /** Mitered geometry offset type. */
  public object Mitered : GeometryOffsetType(CoreGeometryOffsetType.MITERED)

  /** Bevelled geometry offset type. */
  public object Bevelled : GeometryOffsetType(CoreGeometryOffsetType.BEVELLED)

  /** Rounded geometry offset type. */
  public object Rounded : GeometryOffsetType(CoreGeometryOffsetType.ROUNDED)

  /** Squared geometry offset type. */
  public object Squared : GeometryOffsetType(CoreGeometryOffsetType.SQUARED)

  internal object Factory {

    /**
     * Because each result is a singleton, converting the same core value twice returns the same
     * instance; any core value other than these four throws IllegalArgumentException rather than
     * returning null.
     */
    fun convertToPublic(coreGeometryOffsetType: CoreGeometryOffsetType): GeometryOffsetType {
      return when (coreGeometryOffsetType) {
        CoreGeometryOffsetType.MITERED -> Mitered
        CoreGeometryOffsetType.BEVELLED -> Bevelled
        CoreGeometryOffsetType.ROUNDED -> Rounded
        CoreGeometryOffsetType.SQUARED -> Squared
        else -> throw IllegalArgumentException("Could not convert internal CoreGeometryOffsetType enum value to public type.")
      }
    }
  }

}
