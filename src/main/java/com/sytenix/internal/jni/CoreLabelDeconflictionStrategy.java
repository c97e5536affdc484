/*
 * Maps the five deconfliction strategies to int codes 0 to 4 for the native layer.
 */
package com.sytenix.internal.jni;

public enum CoreLabelDeconflictionStrategy {
  DYNAMIC(0), STATIC(1), NONE(2), AUTOMATIC(3), DYNAMICNEVERREMOVE(4);

  private final int mValue;

  CoreLabelDeconflictionStrategy(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  /**
   * Matches on the explicit codes, not on ordinal(), so a code of 5 or -1 throws
   * UnsupportedOperationException.
   */
  public static CoreLabelDeconflictionStrategy fromValue(int value) {
    switch (value) {
      case 0: return DYNAMIC;
      case 1: return STATIC;
      case 2: return NONE;
      case 3: return AUTOMATIC;
      case 4: return DYNAMICNEVERREMOVE;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelDeconflictionStrategy.values()");
    }
  }
}
