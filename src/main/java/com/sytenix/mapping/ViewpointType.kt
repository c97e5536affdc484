package com.sytenix.mapping

import com.sytenix.internal.jni.CoreViewpointType

/**
 * The context or encoded type of a viewpoint.
 */
public sealed class ViewpointType(internal val coreViewpointType: CoreViewpointType) {
  /**
   * A viewpoint type that defines a center and scale.
   */
  public object CenterAndScale : ViewpointType(CoreViewpointType.CENTERANDSCALE)

  /**
   * A viewpoint type that defines a bounding geometry.
   */
  public object BoundingGeometry : ViewpointType(CoreViewpointType.BOUNDINGGEOMETRY)

  public object Factory {
    /**
     * Converts from internal ViewpointType to public ViewpointType value.
     */
    public fun convertToPublic(coreViewpointType: CoreViewpointType): ViewpointType =
      when (coreViewpointType) {
        CoreViewpointType.CENTERANDSCALE -> CenterAndScale
        CoreViewpointType.BOUNDINGGEOMETRY -> BoundingGeometry
        // UNKNOWN and any unlisted core value both throw IllegalArgumentException. Reading
        // Viewpoint.viewpointType therefore throws for such a core viewpoint instead of returning
        // a value.
        CoreViewpointType.UNKNOWN -> throw IllegalArgumentException("Could not convert internal ViewpointType " +
                "value to public type.")
        else -> throw IllegalArgumentException("Could not convert internal CoreViewpointType " +
                "enum value to public type.")
      }
  }
}
