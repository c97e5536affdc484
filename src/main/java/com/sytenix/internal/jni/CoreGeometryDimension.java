/*
 * Maps native dimension codes -1 to 3 to constants; fromValue scans them and throws
 * UnsupportedOperationException for any other code, for example 4.
 */
package com.sytenix.internal.jni;

/**
 * The topological dimension of a geometry.
 */
public enum CoreGeometryDimension {
  UNKNOWN(-1),
  POINT(0),
  CURVE(1),
  AREA(2),
  VOLUME(3);

  private final int mValue;

  CoreGeometryDimension(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreGeometryDimension fromValue(int value) {
    for (CoreGeometryDimension v : values()) {
      if (v.mValue == value) {
        return v;
      }
    }
    throw new UnsupportedOperationException("Value " + value + " not found in CoreGeometryDimension.values()");
  }
}
