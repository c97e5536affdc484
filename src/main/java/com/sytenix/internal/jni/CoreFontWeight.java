/*
 * Converts font weight to and from native codes: getValue on BOLD gives 1 and fromValue(1) gives
 * BOLD back, while any code other than 0 and 1 throws.
 */
package com.sytenix.internal.jni;

public enum CoreFontWeight {
  NORMAL(0), BOLD(1);

  private final int mValue;

  CoreFontWeight(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreFontWeight fromValue(int value) {
    switch (value) {
      case 0: return NORMAL;
      case 1: return BOLD;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreFontWeight.values()");
    }
  }
}
