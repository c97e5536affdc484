/*
 * Codes SCREEN as 0, DIRECTION as 1 and AUTOMATIC as 2, an order unlike
 * CoreLabelLineOrientation's, so a code has meaning only with this enum's fromValue.
 */
package com.sytenix.internal.jni;

public enum CoreLabelTextOrientation {
  SCREEN(0), DIRECTION(1), AUTOMATIC(2);

  private final int mValue;

  CoreLabelTextOrientation(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreLabelTextOrientation fromValue(int value) {
    switch (value) {
      case 0: return SCREEN;
      case 1: return DIRECTION;
      case 2: return AUTOMATIC;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelTextOrientation.values()");
    }
  }
}
