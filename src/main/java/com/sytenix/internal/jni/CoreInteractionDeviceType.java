/*
 * Device kinds with fixed int codes for the native boundary. fromValue reverses getValue, so
 * fromValue(2) gives MOUSE, and any other code, such as 3, throws UnsupportedOperationException.
 */
package com.sytenix.internal.jni;

public enum CoreInteractionDeviceType {
  TOUCH(0), STYLUS(1), MOUSE(2);

  private final int mValue;

  CoreInteractionDeviceType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreInteractionDeviceType fromValue(int value) {
    switch (value) {
      case 0: return TOUCH;
      case 1: return STYLUS;
      case 2: return MOUSE;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreInteractionDeviceType.values()");
    }
  }
}
