package com.sytenix.geometry

import com.sytenix.internal.jni.CoreGeometryBuilderType

/**
 * An object of GeometryBuilderType is an enumerated type that describes the type of geometry a particular GeometryBuilder is building.
 */
public sealed class GeometryBuilderType private constructor(
  internal val coreGeometryBuilderType: CoreGeometryBuilderType
) {
  /** Builds an EnvelopeBuilder geometry. */
  public object EnvelopeBuilder : GeometryBuilderType(CoreGeometryBuilderType.ENVELOPEBUILDER)

  /** Builds a PolygonBuilder geometry. */
  public object PolygonBuilder : GeometryBuilderType(CoreGeometryBuilderType.POLYGONBUILDER)

  /** Builds a PolylineBuilder geometry. */
  public object PolylineBuilder : GeometryBuilderType(CoreGeometryBuilderType.POLYLINEBUILDER)

  /** Builds a MultipointBuilder geometry. */
  public object MultipointBuilder : GeometryBuilderType(CoreGeometryBuilderType.MULTIPOINTBUILDER)

  /** Builds a PointBuilder geometry. */
  public object PointBuilder : GeometryBuilderType(CoreGeometryBuilderType.POINTBUILDER)

  /** Unknown type. */
  public object Unknown : GeometryBuilderType(CoreGeometryBuilderType.UNKNOWN)

  /**
   * Maps a core value back to the shared singleton objects, so results can be compared by
   * identity.
   */
  internal object Factory {
    fun convertToPublic(coreGeometryBuilderType: CoreGeometryBuilderType): GeometryBuilderType {
      // UNKNOWN maps to Unknown instead of failing. Only a core value with no branch here throws
      // IllegalArgumentException, so a new core builder type needs both a public object and a
      // branch.
      return when (coreGeometryBuilderType) {
        CoreGeometryBuilderType.ENVELOPEBUILDER -> EnvelopeBuilder
        CoreGeometryBuilderType.POLYGONBUILDER -> PolygonBuilder
        CoreGeometryBuilderType.POLYLINEBUILDER -> PolylineBuilder
        CoreGeometryBuilderType.MULTIPOINTBUILDER -> MultipointBuilder
        CoreGeometryBuilderType.POINTBUILDER -> PointBuilder
        CoreGeometryBuilderType.UNKNOWN -> Unknown
        else -> throw IllegalArgumentException("Could not convert internal CoreGeometryBuilderType enum value to public type.")
      }
    }
  }

}
