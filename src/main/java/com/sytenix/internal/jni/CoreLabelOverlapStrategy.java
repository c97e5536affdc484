/*
 * Pairs the four overlap strategies with codes 0 to 3; getValue gives the code sent to native, and
 * fromValue turns a returned code back and throws on an unknown one.
 */
package com.sytenix.internal.jni;

public enum CoreLabelOverlapStrategy {
  AUTOMATIC(0), ALLOW(1), AVOID(2), EXCLUDE(3);

  private final int mValue;

  CoreLabelOverlapStrategy(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreLabelOverlapStrategy fromValue(int value) {
    switch (value) {
      case 0: return AUTOMATIC;
      case 1: return ALLOW;
      case 2: return AVOID;
      case 3: return EXCLUDE;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelOverlapStrategy.values()");
    }
  }
}
