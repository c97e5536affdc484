/*
 * Maps between native integer codes and a curve type, where getValue gives the code and fromValue
 * goes back from it.
 */
package com.sytenix.internal.jni;

/**
 * The geodetic curve types that the SDK code names.
 */
public enum CoreGeodeticCurveType {
  GEODESIC(0);

  private final int mValue;

  CoreGeodeticCurveType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreGeodeticCurveType fromValue(int value) {
    // Only 0 is known and maps to GEODESIC; any other code, for example 1, throws
    // UnsupportedOperationException with the value in its message.
    switch (value) {
      case 0: return GEODESIC;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreGeodeticCurveType.values()");
    }
  }
}
