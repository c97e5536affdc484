/*
 * Maps the native codes 0 to 2 to KML unit kinds; for example, 1 is PIXELS, and 3 throws
 * UnsupportedOperationException.
 */
package com.sytenix.internal.jni;

public enum CoreKMLUnitsType {
  FRACTION(0), PIXELS(1), INSETPIXELS(2);

  private final int mValue;

  CoreKMLUnitsType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreKMLUnitsType fromValue(int value) {
    switch (value) {
      case 0: return FRACTION;
      case 1: return PIXELS;
      case 2: return INSETPIXELS;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreKMLUnitsType.values()");
    }
  }
}
