/*
 * Maps the two polling delay modes to codes 0 and 1; fromValue reverses getValue.
 */
package com.sytenix.internal.jni;

public enum CoreServicePollingDelay {
  INCREASINGDELAY(0), NODELAY(1);

  private final int mValue;

  CoreServicePollingDelay(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreServicePollingDelay fromValue(int value) {
    switch (value) {
      case 0: return INCREASINGDELAY;
      case 1: return NODELAY;
      // Any other code throws UnsupportedOperationException rather than returning null.
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreServicePollingDelay.values()");
    }
  }
}
