/*
 * Maps result-kind codes 0 to 2 to constants for CoreEditResult.getObjectType; fromValue(1) gives
 * FEATUREEDITRESULT, and any other code outside 0 to 2 throws.
 */
package com.sytenix.internal.jni;

public enum CoreEditResultType {
  EDITRESULT(0), FEATUREEDITRESULT(1), UNKNOWN(2);

  private final int mValue;

  CoreEditResultType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreEditResultType fromValue(int value) {
    switch (value) {
      case 0: return EDITRESULT;
      case 1: return FEATUREEDITRESULT;
      case 2: return UNKNOWN;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreEditResultType.values()");
    }
  }
}
