/*
 * Maps DEPARTURETIME to 0 and ARRIVALTIME to 1 for native calls. fromValue reverses that mapping
 * and throws for any other code.
 */
package com.sytenix.internal.jni;

public enum CoreStartTimeUsage {
  DEPARTURETIME(0), ARRIVALTIME(1);

  private final int mValue;

  CoreStartTimeUsage(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreStartTimeUsage fromValue(int value) {
    switch (value) {
      case 0: return DEPARTURETIME;
      case 1: return ARRIVALTIME;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreStartTimeUsage.values()");
    }
  }
}
