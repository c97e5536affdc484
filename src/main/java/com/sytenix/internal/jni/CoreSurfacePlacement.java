/*
 * Maps native integer codes 0 through 4 to surface placement constants and back, for values
 * crossing the native boundary.
 */
package com.sytenix.internal.jni;

public enum CoreSurfacePlacement {
  ABSOLUTE(0), DRAPEDBILLBOARDED(1), DRAPEDFLAT(2), RELATIVE(3), RELATIVETOSCENE(4);

  private final int mValue;

  CoreSurfacePlacement(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreSurfacePlacement fromValue(int value) {
    switch (value) {
      case 0: return ABSOLUTE;
      case 1: return DRAPEDBILLBOARDED;
      case 2: return DRAPEDFLAT;
      case 3: return RELATIVE;
      case 4: return RELATIVETOSCENE;
      // Codes outside 0 to 4, for example 5 or -1, throw rather than returning null.
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreSurfacePlacement.values()");
    }
  }
}
