/*
 * Two native codes: SAVE is 0 and RECYCLE is 1. fromValue switches on the integer and throws
 * UnsupportedOperationException for anything else.
 */
package com.sytenix.internal.jni;

public enum CoreGraphicsHardwareResources {
  SAVE(0), RECYCLE(1);

  private final int mValue;

  CoreGraphicsHardwareResources(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreGraphicsHardwareResources fromValue(int value) {
    switch (value) {
      case 0: return SAVE;
      case 1: return RECYCLE;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreGraphicsHardwareResources.values()");
    }
  }
}
