/*
 * Maps the five text layouts to codes 0 to 4 for native calls.
 */
package com.sytenix.internal.jni;

public enum CoreLabelTextLayout {
  AUTOMATIC(0), HORIZONTAL(1), PERPENDICULAR(2), STRAIGHT(3), FOLLOWFEATURE(4);

  private final int mValue;

  CoreLabelTextLayout(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  /**
   * Decodes by explicit code: FOLLOWFEATURE is 4, and 5 or any negative code throws
   * UnsupportedOperationException.
   */
  public static CoreLabelTextLayout fromValue(int value) {
    switch (value) {
      case 0: return AUTOMATIC;
      case 1: return HORIZONTAL;
      case 2: return PERPENDICULAR;
      case 3: return STRAIGHT;
      case 4: return FOLLOWFEATURE;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelTextLayout.values()");
    }
  }
}
