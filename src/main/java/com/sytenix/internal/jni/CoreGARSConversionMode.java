/*
 * Maps each GARS conversion mode to the integer code that crosses to native code, and maps codes
 * back to constants.
 */
package com.sytenix.internal.jni;

/**
 * Which point of a GARS cell a conversion gives.
 */
public enum CoreGARSConversionMode {
  LOWERLEFT(0),
  CENTER(1);

  private final int mValue;

  CoreGARSConversionMode(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  /**
   * Scans every constant in turn: fromValue(1) gives CENTER, while an unknown code such as 7
   * throws UnsupportedOperationException instead of returning null.
   */
  public static CoreGARSConversionMode fromValue(int value) {
    for (CoreGARSConversionMode v : values()) {
      if (v.mValue == value) {
        return v;
      }
    }
    throw new UnsupportedOperationException("Value " + value + " not found in CoreGARSConversionMode.values()");
  }
}
