/*
 * Maps integer codes to U-turn policies and back, so native code and Java agree.
 */
package com.sytenix.internal.jni;

public enum CoreUTurnPolicy {
  ALLOWEDATDEADENDS(0), ALLOWEDATDEADENDSANDINTERSECTIONS(1), ALLOWEDATINTERSECTIONS(2), NOTALLOWED(3);

  private final int mValue;

  CoreUTurnPolicy(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  /**
   * For example, 2 maps to ALLOWEDATINTERSECTIONS, while 4 or -1 throws
   * UnsupportedOperationException.
   */
  public static CoreUTurnPolicy fromValue(int value) {
    switch (value) {
      case 0: return ALLOWEDATDEADENDS;
      case 1: return ALLOWEDATDEADENDSANDINTERSECTIONS;
      case 2: return ALLOWEDATINTERSECTIONS;
      case 3: return NOTALLOWED;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreUTurnPolicy.values()");
    }
  }
}
