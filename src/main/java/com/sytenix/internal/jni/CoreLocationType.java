/*
 * Pairs each location kind with the integer code that crosses the native boundary; getValue gives
 * the code and fromValue maps a code back to its constant.
 */
package com.sytenix.internal.jni;

public enum CoreLocationType {
  LOCATION(0), NMEALOCATION(1), UNKNOWN(2);

  private final int mValue;

  CoreLocationType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreLocationType fromValue(int value) {
    switch (value) {
      case 0: return LOCATION;
      case 1: return NMEALOCATION;
      case 2: return UNKNOWN;
      // Codes outside 0 to 2, such as 3 or -1, raise UnsupportedOperationException rather than
      // returning null.
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreLocationType.values()");
    }
  }
}
