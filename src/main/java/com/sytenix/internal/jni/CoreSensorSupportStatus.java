/*
 * Maps sensor support results to codes 0 and 1; fromValue reverses getValue.
 */
package com.sytenix.internal.jni;

public enum CoreSensorSupportStatus {
  SUPPORTED(0), UNSUPPORTED(1);

  private final int mValue;

  CoreSensorSupportStatus(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreSensorSupportStatus fromValue(int value) {
    switch (value) {
      case 0: return SUPPORTED;
      case 1: return UNSUPPORTED;
      // Any code other than 0 or 1 throws UnsupportedOperationException.
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreSensorSupportStatus.values()");
    }
  }
}
