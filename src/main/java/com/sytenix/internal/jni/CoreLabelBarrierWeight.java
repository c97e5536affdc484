/*
 * Gives the four barrier weights fixed int codes 0 to 3 for native calls, and fromValue throws
 * UnsupportedOperationException instead of returning null for any code outside that range.
 */
package com.sytenix.internal.jni;

public enum CoreLabelBarrierWeight {
  NONE(0), LOW(1), MEDIUM(2), HIGH(3);

  private final int mValue;

  CoreLabelBarrierWeight(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreLabelBarrierWeight fromValue(int value) {
    switch (value) {
      case 0: return NONE;
      case 1: return LOW;
      case 2: return MEDIUM;
      case 3: return HIGH;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelBarrierWeight.values()");
    }
  }
}
