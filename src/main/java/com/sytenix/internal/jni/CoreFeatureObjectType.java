/*
 * Maps native int codes to its single constant: fromValue(0) returns that constant, any other
 * value throws UnsupportedOperationException, and getValue returns 0.
 */
package com.sytenix.internal.jni;

public enum CoreFeatureObjectType {
  ARCGISFEATURE(0);

  private final int mValue;

  CoreFeatureObjectType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreFeatureObjectType fromValue(int value) {
    switch (value) {
      case 0: return ARCGISFEATURE;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreFeatureObjectType.values()");
    }
  }
}
