/*
 * Pairs AUTOMATIC, REPEAT and NONE with codes 0, 1 and 2 for native calls; fromValue reverses that
 * and throws UnsupportedOperationException for any other code.
 */
package com.sytenix.internal.jni;

public enum CoreLabelRepeatStrategy {
  AUTOMATIC(0), REPEAT(1), NONE(2);

  private final int mValue;

  CoreLabelRepeatStrategy(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreLabelRepeatStrategy fromValue(int value) {
    switch (value) {
      case 0: return AUTOMATIC;
      case 1: return REPEAT;
      case 2: return NONE;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelRepeatStrategy.values()");
    }
  }
}
