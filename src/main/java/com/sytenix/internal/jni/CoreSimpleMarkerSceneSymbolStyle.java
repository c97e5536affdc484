/*
 * Codes the 3D marker shapes as integers for native calls and back. The switch in fromValue
 * repeats the constructor codes, so fromValue(4) returns SPHERE and fromValue(6) throws
 * UnsupportedOperationException.
 */
package com.sytenix.internal.jni;

public enum CoreSimpleMarkerSceneSymbolStyle {
  CONE(0), CUBE(1), CYLINDER(2), DIAMOND(3), SPHERE(4), TETRAHEDRON(5);

  private final int mValue;

  CoreSimpleMarkerSceneSymbolStyle(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreSimpleMarkerSceneSymbolStyle fromValue(int value) {
    switch (value) {
      case 0: return CONE;
      case 1: return CUBE;
      case 2: return CYLINDER;
      case 3: return DIAMOND;
      case 4: return SPHERE;
      case 5: return TETRAHEDRON;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreSimpleMarkerSceneSymbolStyle.values()");
    }
  }
}
