/*
 * Maps native auto-pan codes 0 to 3 to constants. CoreLocationDisplay sends getValue to native
 * code and reads modes back through fromValue.
 */
package com.sytenix.internal.jni;

public enum CoreLocationDisplayAutoPanMode {
  OFF(0), RECENTER(1), NAVIGATION(2), COMPASSNAVIGATION(3);

  private final int mValue;

  CoreLocationDisplayAutoPanMode(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  /**
   * fromValue(1) gives RECENTER; codes outside 0 to 3 throw.
   */
  public static CoreLocationDisplayAutoPanMode fromValue(int value) {
    switch (value) {
      case 0: return OFF;
      case 1: return RECENTER;
      case 2: return NAVIGATION;
      case 3: return COMPASSNAVIGATION;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreLocationDisplayAutoPanMode.values()");
    }
  }
}
