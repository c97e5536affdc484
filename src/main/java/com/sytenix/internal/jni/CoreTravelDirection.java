/*
 * Maps integer codes to the two travel directions and back.
 */
package com.sytenix.internal.jni;

public enum CoreTravelDirection {
  FROMFACILITY(0), TOFACILITY(1);

  private final int mValue;

  CoreTravelDirection(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreTravelDirection fromValue(int value) {
    // For example, 1 maps to TOFACILITY, and any code other than 0 or 1 throws
    // UnsupportedOperationException.
    switch (value) {
      case 0: return FROMFACILITY;
      case 1: return TOFACILITY;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreTravelDirection.values()");
    }
  }
}
