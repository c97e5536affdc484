/*
 * Maps native codes 0 to 3 to BASELINE, BOTTOM, MIDDLE and TOP in fromValue, which throws
 * UnsupportedOperationException for any other code. getValue returns the code.
 */
package com.sytenix.internal.jni;

public enum CoreVerticalAlignment {
  BASELINE(0), BOTTOM(1), MIDDLE(2), TOP(3);

  private final int mValue;

  CoreVerticalAlignment(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreVerticalAlignment fromValue(int value) {
    switch (value) {
      case 0: return BASELINE;
      case 1: return BOTTOM;
      case 2: return MIDDLE;
      case 3: return TOP;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreVerticalAlignment.values()");
    }
  }
}
