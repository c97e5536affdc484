/*
 * Maps the native codes 0 to 3 to view refresh modes, and getValue gives each mode's code back.
 */
package com.sytenix.internal.jni;

public enum CoreKMLViewRefreshMode {
  NEVER(0), ONSTOP(1), ONREQUEST(2), ONREGION(3);

  private final int mValue;

  CoreKMLViewRefreshMode(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreKMLViewRefreshMode fromValue(int value) {
    // For example, fromValue(2) returns ONREQUEST, and 4 throws UnsupportedOperationException.
    switch (value) {
      case 0: return NEVER;
      case 1: return ONSTOP;
      case 2: return ONREQUEST;
      case 3: return ONREGION;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreKMLViewRefreshMode.values()");
    }
  }
}
