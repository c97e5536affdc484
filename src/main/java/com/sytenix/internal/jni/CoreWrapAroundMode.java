/*
 * Maps the two wrap-around modes to int codes 0 and 1 and back. fromValue throws
 * UnsupportedOperationException for any other int, such as 2.
 */
package com.sytenix.internal.jni;

public enum CoreWrapAroundMode {
  ENABLEDWHENSUPPORTED(0), DISABLED(1);

  private final int mValue;

  CoreWrapAroundMode(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreWrapAroundMode fromValue(int value) {
    switch (value) {
      case 0: return ENABLEDWHENSUPPORTED;
      case 1: return DISABLED;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreWrapAroundMode.values()");
    }
  }
}
