/*
 * Pairs each geometry type with its native integer code: UNKNOWN is -1 and the others run from 0
 * to 4.
 */
package com.sytenix.internal.jni;

/**
 * The types of geometry.
 */
public enum CoreGeometryType {
  UNKNOWN(-1),
  POINT(0),
  ENVELOPE(1),
  POLYLINE(2),
  POLYGON(3),
  MULTIPOINT(4);

  private final int mValue;

  CoreGeometryType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreGeometryType fromValue(int value) {
    // Linear search over values(). A code such as 5 or -2 has no match and throws.
    for (CoreGeometryType v : values()) {
      if (v.mValue == value) {
        return v;
      }
    }
    throw new UnsupportedOperationException("Value " + value + " not found in CoreGeometryType.values()");
  }
}
