package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreSurfacePlacement

/**
 * Represents how a [GraphicsOverlay] should be placed with respect to the surface:
 * absolute, relative, draped on the surface, and so on.
 */
public sealed class SurfacePlacement(
    internal val coreSurfacePlacement: CoreSurfacePlacement
) {

  /**
   * Indicates the [graphic][Graphic] will be absolute to the given spatial reference.
   */
  public object Absolute : SurfacePlacement(CoreSurfacePlacement.ABSOLUTE)

  /**
   * Indicates the [graphic][Graphic] itself will be draped on the surface and
   * billboarded.
   */
  public object DrapedBillboarded : SurfacePlacement(CoreSurfacePlacement.DRAPEDBILLBOARDED)

  /**
   * Indicates the [graphic][Graphic] itself will be draped flat on the surface.
   */
  public object DrapedFlat : SurfacePlacement(CoreSurfacePlacement.DRAPEDFLAT)

  public object Factory {
    public fun convertToPublic(coreSurfacePlacement: CoreSurfacePlacement): SurfacePlacement {
      // Each core value maps back to the single object built with it, so coreSurfacePlacement
      // round-trips unchanged.
      return when(coreSurfacePlacement) {
        CoreSurfacePlacement.DRAPEDBILLBOARDED -> DrapedBillboarded
        CoreSurfacePlacement.ABSOLUTE -> Absolute
        // Relative and RelativeToScene are declared below. As objects they are initialized on
        // first use, so the declaration order does not matter.
        CoreSurfacePlacement.RELATIVE -> Relative
        CoreSurfacePlacement.RELATIVETOSCENE -> RelativeToScene
        CoreSurfacePlacement.DRAPEDFLAT -> DrapedFlat
        else -> {
          // Reached by a core value with no case above, so a new placement object needs a case
          // here too.
          throw IllegalArgumentException("Could not convert internal CoreSurfacePlacement enum value to public type.")
        }
      }
    }
  }

  /**
   * Indicates the [graphic][Graphic] will be relative to the surface.
   */
  public object Relative : SurfacePlacement(CoreSurfacePlacement.RELATIVE)

  /**
   * Indicates the [graphic][Graphic] will be relative to the scene.
   */
  public object RelativeToScene : SurfacePlacement(CoreSurfacePlacement.RELATIVETOSCENE)
}
