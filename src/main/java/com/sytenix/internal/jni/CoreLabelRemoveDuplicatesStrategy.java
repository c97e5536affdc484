/*
 * Gives the five duplicate-removal strategies codes 0 to 4, with NONE last at 4.
 */
package com.sytenix.internal.jni;

public enum CoreLabelRemoveDuplicatesStrategy {
  AUTOMATIC(0), FEATURETYPE(1), LABELCLASS(2), ALL(3), NONE(4);

  private final int mValue;

  CoreLabelRemoveDuplicatesStrategy(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  /**
   * Switches on the code itself, so fromValue(4) returns NONE and fromValue(5) throws
   * UnsupportedOperationException.
   */
  public static CoreLabelRemoveDuplicatesStrategy fromValue(int value) {
    switch (value) {
      case 0: return AUTOMATIC;
      case 1: return FEATURETYPE;
      case 2: return LABELCLASS;
      case 3: return ALL;
      case 4: return NONE;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelRemoveDuplicatesStrategy.values()");
    }
  }
}
