/*
 * Maps the two pulse-thread choices to native integers 0 and 1; fromValue throws
 * UnsupportedOperationException for any other value.
 */
package com.sytenix.internal.jni;

public enum CorePulseThread {
  USEGEOVIEW(0), USERDEFINED(1);

  private final int mValue;

  CorePulseThread(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CorePulseThread fromValue(int value) {
    switch (value) {
      case 0: return USEGEOVIEW;
      case 1: return USERDEFINED;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CorePulseThread.values()");
    }
  }
}
