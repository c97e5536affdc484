/*
 * Maps native ints 0, 1 and 2 to the three tiling modes and back for CoreFeatureLayer's tiling
 * getter and setter; fromValue throws UnsupportedOperationException for anything else, such as 3.
 */
package com.sytenix.internal.jni;

public enum CoreFeatureTilingMode {
  ENABLEDWHENSUPPORTED(0), ENABLEDWITHFULLRESOLUTIONWHENSUPPORTED(1), DISABLED(2);

  private final int mValue;

  CoreFeatureTilingMode(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreFeatureTilingMode fromValue(int value) {
    switch (value) {
      case 0: return ENABLEDWHENSUPPORTED;
      case 1: return ENABLEDWITHFULLRESOLUTIONWHENSUPPORTED;
      case 2: return DISABLED;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreFeatureTilingMode.values()");
    }
  }
}
