/*
 * Maps the three feature-field loading choices to native integers 0 to 2; fromValue reverses
 * getValue and throws UnsupportedOperationException otherwise, e.g. for -1.
 */
package com.sytenix.internal.jni;

public enum CoreQueryFeatureFields {
  IDSONLY(0), LOADALL(1), MINIMUM(2);

  private final int mValue;

  CoreQueryFeatureFields(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreQueryFeatureFields fromValue(int value) {
    switch (value) {
      case 0: return IDSONLY;
      case 1: return LOADALL;
      case 2: return MINIMUM;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreQueryFeatureFields.values()");
    }
  }
}
