/*
 * Maps STARS to 0 and TRANSPARENT to 1 for native calls. fromValue reverses the mapping and throws
 * on every other code.
 */
package com.sytenix.internal.jni;

public enum CoreSpaceEffect {
  STARS(0), TRANSPARENT(1);

  private final int mValue;

  CoreSpaceEffect(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreSpaceEffect fromValue(int value) {
    switch (value) {
      case 0: return STARS;
      case 1: return TRANSPARENT;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreSpaceEffect.values()");
    }
  }
}
