/*
 * Codes DIRECTION as 0 and SCREEN as 1, the reverse of CoreLabelTextOrientation, so a code must
 * not be read with the other enum; fromValue throws on codes outside 0 to 2.
 */
package com.sytenix.internal.jni;

public enum CoreLabelLineOrientation {
  DIRECTION(0), SCREEN(1), UNCONSTRAINED(2);

  private final int mValue;

  CoreLabelLineOrientation(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreLabelLineOrientation fromValue(int value) {
    switch (value) {
      case 0: return DIRECTION;
      case 1: return SCREEN;
      case 2: return UNCONSTRAINED;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelLineOrientation.values()");
    }
  }
}
