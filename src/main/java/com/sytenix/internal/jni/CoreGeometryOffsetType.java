/*
 * Maps each corner-join style to the integer code exchanged with native code, and back again.
 */
package com.sytenix.internal.jni;

/**
 * How the corners of an offset geometry are joined.
 */
public enum CoreGeometryOffsetType {
  MITERED(0),
  BEVELLED(1),
  ROUNDED(2),
  SQUARED(3);

  private final int mValue;

  CoreGeometryOffsetType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreGeometryOffsetType fromValue(int value) {
    // fromValue scans values() linearly, so an unknown code such as 4 throws
    // UnsupportedOperationException instead of returning null.
    for (CoreGeometryOffsetType v : values()) {
      if (v.mValue == value) {
        return v;
      }
    }
    throw new UnsupportedOperationException("Value " + value + " not found in CoreGeometryOffsetType.values()");
  }
}
