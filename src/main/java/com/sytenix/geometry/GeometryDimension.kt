package com.sytenix.geometry

import com.sytenix.internal.jni.CoreGeometryDimension

/**
 * An enumeration of various geometric dimensions that may describe a [Geometry].
 */
public sealed class GeometryDimension private constructor(
  internal val coreGeometryDimension: CoreGeometryDimension
) {

  /** A 0-dimensional geometry. */
  public object Point : GeometryDimension(CoreGeometryDimension.POINT)

  /** A 1-dimensional geometry. */
  public object Curve : GeometryDimension(CoreGeometryDimension.CURVE)

  /** A 2-dimensional geometry. */
  public object Area : GeometryDimension(CoreGeometryDimension.AREA)

  /** A 3-dimensional geometry. */
  public object Volume : GeometryDimension(CoreGeometryDimension.VOLUME)

  /** Dimension is unknown. */
  public object Unknown : GeometryDimension(CoreGeometryDimension.UNKNOWN)

  internal object Factory {
    fun convertToPublic(coreGeometryDimension: CoreGeometryDimension): GeometryDimension {
      // Each core dimension maps to its singleton, and UNKNOWN maps to Unknown. Any other core
      // value throws IllegalArgumentException instead of returning null, so a new core dimension
      // needs a branch here.
      return when (coreGeometryDimension) {
        CoreGeometryDimension.POINT -> Point
        CoreGeometryDimension.CURVE -> Curve
        CoreGeometryDimension.AREA -> Area
        CoreGeometryDimension.VOLUME -> Volume
        CoreGeometryDimension.UNKNOWN -> Unknown
        else -> throw IllegalArgumentException("Could not convert internal CoreGeometryDimension enum value to public type.")
      }
    }
  }

}
