/*
 * Codes the three overrun strategies as 0 to 2 for native calls, with fromValue throwing
 * UnsupportedOperationException rather than returning null on an unknown code.
 */
package com.sytenix.internal.jni;

public enum CoreLabelOverrunStrategy {
  AUTOMATIC(0), ALLOW(1), NONE(2);

  private final int mValue;

  CoreLabelOverrunStrategy(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreLabelOverrunStrategy fromValue(int value) {
    switch (value) {
      case 0: return AUTOMATIC;
      case 1: return ALLOW;
      case 2: return NONE;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelOverrunStrategy.values()");
    }
  }
}
