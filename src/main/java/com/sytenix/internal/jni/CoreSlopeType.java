/*
 * Holds a single constant, NONE with code 0, so fromValue accepts only 0 and throws for every
 * other code.
 */
package com.sytenix.internal.jni;

public enum CoreSlopeType {
  NONE(0);

  private final int mValue;

  CoreSlopeType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreSlopeType fromValue(int value) {
    switch (value) {
      case 0: return NONE;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreSlopeType.values()");
    }
  }
}
