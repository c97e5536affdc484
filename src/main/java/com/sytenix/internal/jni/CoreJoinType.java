/*
 * Maps the native codes 0 to 2 to join kinds; for example, 1 is LEFTOUTERJOIN, and any other code
 * throws UnsupportedOperationException.
 */
package com.sytenix.internal.jni;

public enum CoreJoinType {
  INNERJOIN(0), LEFTOUTERJOIN(1), UNKNOWN(2);

  private final int mValue;

  CoreJoinType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreJoinType fromValue(int value) {
    switch (value) {
      case 0: return INNERJOIN;
      case 1: return LEFTOUTERJOIN;
      case 2: return UNKNOWN;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreJoinType.values()");
    }
  }
}
