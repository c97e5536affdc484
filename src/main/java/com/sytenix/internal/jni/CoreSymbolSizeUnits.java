/*
 * Size unit codes for native calls: DIPS is 0 and METERS is 1; fromValue rejects other codes with
 * UnsupportedOperationException.
 */
package com.sytenix.internal.jni;

public enum CoreSymbolSizeUnits {
  DIPS(0), METERS(1);

  private final int mValue;

  CoreSymbolSizeUnits(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreSymbolSizeUnits fromValue(int value) {
    switch (value) {
      case 0: return DIPS;
      case 1: return METERS;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreSymbolSizeUnits.values()");
    }
  }
}
