/*
 * Maps the native codes 0 to 4 to KML geometry object kinds, and getValue gives each kind's code
 * back.
 */
package com.sytenix.internal.jni;

public enum CoreKMLGeometryObjectType {
  KMLGEOMETRY(0), KMLMODEL(1), KMLMULTIGEOMETRY(2), KMLMULTITRACK(3), KMLTRACK(4);

  private final int mValue;

  CoreKMLGeometryObjectType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreKMLGeometryObjectType fromValue(int value) {
    // For example, fromValue(3) returns KMLMULTITRACK, and 5 throws UnsupportedOperationException.
    switch (value) {
      case 0: return KMLGEOMETRY;
      case 1: return KMLMODEL;
      case 2: return KMLMULTIGEOMETRY;
      case 3: return KMLMULTITRACK;
      case 4: return KMLTRACK;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreKMLGeometryObjectType.values()");
    }
  }
}
