/*
 * Codes AUTOMATIC, AFTER and BEFORE as 0, 1 and 2; CoreLabelStackSeparator takes the separate type
 * CoreLabelStackSeparatorBreakPosition with the same codes, so in Java one cannot stand in for the
 * other.
 */
package com.sytenix.internal.jni;

public enum CoreLabelStackBreakPosition {
  AUTOMATIC(0), AFTER(1), BEFORE(2);

  private final int mValue;

  CoreLabelStackBreakPosition(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreLabelStackBreakPosition fromValue(int value) {
    switch (value) {
      case 0: return AUTOMATIC;
      case 1: return AFTER;
      case 2: return BEFORE;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelStackBreakPosition.values()");
    }
  }
}
