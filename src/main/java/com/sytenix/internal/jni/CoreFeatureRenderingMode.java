/*
 * Maps native ints to rendering modes and back: getValue gives the int sent to native,
 * fromValue(1) returns STATIC, and values outside 0 to 2 throw UnsupportedOperationException.
 */
package com.sytenix.internal.jni;

public enum CoreFeatureRenderingMode {
  AUTOMATIC(0), STATIC(1), DYNAMIC(2);

  private final int mValue;

  CoreFeatureRenderingMode(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreFeatureRenderingMode fromValue(int value) {
    switch (value) {
      case 0: return AUTOMATIC;
      case 1: return STATIC;
      case 2: return DYNAMIC;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreFeatureRenderingMode.values()");
    }
  }
}
