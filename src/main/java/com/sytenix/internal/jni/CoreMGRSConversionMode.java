/*
 * Maps conversion modes to native integer codes; fromValue finds the constant by scanning values()
 * and comparing stored codes rather than ordinals.
 */
package com.sytenix.internal.jni;

/**
 * How MGRS notation is read and written near the 180th meridian.
 */
public enum CoreMGRSConversionMode {
  AUTOMATIC(0),
  NEW180INZONE01(1),
  NEW180INZONE60(2),
  OLD180INZONE01(3),
  OLD180INZONE60(4);

  private final int mValue;

  CoreMGRSConversionMode(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreMGRSConversionMode fromValue(int value) {
    // For example 3 returns OLD180INZONE01, while a code with no match, such as 5, falls through
    // to the exception below.
    for (CoreMGRSConversionMode v : values()) {
      if (v.mValue == value) {
        return v;
      }
    }
    throw new UnsupportedOperationException("Value " + value + " not found in CoreMGRSConversionMode.values()");
  }
}
