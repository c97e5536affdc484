/*
 * Maps the three authentication modes to codes 0, 1 and 2. fromValue inverts getValue, so 2 gives
 * REQUIRED and 3 throws UnsupportedOperationException.
 */
package com.sytenix.internal.jni;

public enum CoreArcGISAuthenticationMode {
  ALLOWED(0), CONDITIONALLYALLOWED(1), REQUIRED(2);

  private final int mValue;

  CoreArcGISAuthenticationMode(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreArcGISAuthenticationMode fromValue(int value) {
    switch (value) {
      case 0: return ALLOWED;
      case 1: return CONDITIONALLYALLOWED;
      case 2: return REQUIRED;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreArcGISAuthenticationMode.values()");
    }
  }
}
