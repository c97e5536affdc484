/*
 * Converts device orientation constants to native codes 0 to 3 and back, in the order they are
 * declared.
 */
package com.sytenix.internal.jni;

public enum CoreDeviceOrientation {
  PORTRAIT(0), LANDSCAPELEFT(1), REVERSEPORTRAIT(2), LANDSCAPERIGHT(3);

  private final int mValue;

  CoreDeviceOrientation(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  /**
   * For example, 2 gives REVERSEPORTRAIT; codes outside 0 to 3 throw.
   */
  public static CoreDeviceOrientation fromValue(int value) {
    switch (value) {
      case 0: return PORTRAIT;
      case 1: return LANDSCAPELEFT;
      case 2: return REVERSEPORTRAIT;
      case 3: return LANDSCAPERIGHT;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreDeviceOrientation.values()");
    }
  }
}
