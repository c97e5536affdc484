package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreExtrusionMode

/**
 * The extrusion modes supported for extruded renderers and symbols.
 */
public sealed class ExtrusionMode private constructor(
  internal val coreExtrusionMode: CoreExtrusionMode
) {

  /**
   * Extrusion mode that does not apply any extrusion.
   */
  public object None : ExtrusionMode(CoreExtrusionMode.NONE)

  /**
   * Extrudes the geometry to the minimum Z value.
   */
  public object Minimum : ExtrusionMode(CoreExtrusionMode.MINIMUM)

  /**
   * Extrudes the geometry to the maximum Z value.
   */
  public object Maximum : ExtrusionMode(CoreExtrusionMode.MAXIMUM)

  /**
   * Extrudes the geometry to the extrusion value.
   */
  public object AbsoluteHeight : ExtrusionMode(CoreExtrusionMode.ABSOLUTEHEIGHT)

  /**
   * Extrudes the geometry relative to the base height.
   */
  public object BaseHeight : ExtrusionMode(CoreExtrusionMode.BASEHEIGHT)

  /**
   * Maps each core value to its singleton object, so callers can compare modes by identity. Any
   * core value not listed here throws IllegalArgumentException, so a new core mode needs both an
   * object and a branch.
   */
  internal object Factory {
    fun convertToPublic(coreExtrusionMode: CoreExtrusionMode): ExtrusionMode {
      return when (coreExtrusionMode) {
        CoreExtrusionMode.NONE -> None
        CoreExtrusionMode.MINIMUM -> Minimum
        CoreExtrusionMode.MAXIMUM -> Maximum
        CoreExtrusionMode.ABSOLUTEHEIGHT -> AbsoluteHeight
        CoreExtrusionMode.BASEHEIGHT -> BaseHeight
        else ->
          throw IllegalArgumentException("Could not convert internal CoreExtrusionMode enum value to public type.")
      }
    }
  }
}
