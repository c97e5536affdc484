/*
 * Maps the native object-type codes 0 and 1 to the two kinds of add-rasters parameters; fromValue
 * inverts getValue and throws UnsupportedOperationException on any other code.
 */
package com.sytenix.internal.jni;

public enum CoreAddRastersParametersType {
  ADDRASTERSPARAMETERS(0), FRAMECAMERAADDRASTERSPARAMETERS(1);

  private final int mValue;

  CoreAddRastersParametersType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreAddRastersParametersType fromValue(int value) {
    switch (value) {
      case 0: return ADDRASTERSPARAMETERS;
      case 1: return FRAMECAMERAADDRASTERSPARAMETERS;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreAddRastersParametersType.values()");
    }
  }
}
