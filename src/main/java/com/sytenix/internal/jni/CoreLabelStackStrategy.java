/*
 * Pairs AUTOMATIC, ALLOW and NONE with codes 0 to 2; CoreLabelOverrunStrategy uses the same names
 * with the same codes, but the two types stay distinct.
 */
package com.sytenix.internal.jni;

public enum CoreLabelStackStrategy {
  AUTOMATIC(0), ALLOW(1), NONE(2);

  private final int mValue;

  CoreLabelStackStrategy(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreLabelStackStrategy fromValue(int value) {
    switch (value) {
      case 0: return AUTOMATIC;
      case 1: return ALLOW;
      case 2: return NONE;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelStackStrategy.values()");
    }
  }
}
