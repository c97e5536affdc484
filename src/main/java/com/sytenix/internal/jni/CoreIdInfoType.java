/*
 * Identifies which id-info kind a native object is, coded 0 to 2.
 */
package com.sytenix.internal.jni;

public enum CoreIdInfoType {
  IDINFO(0), FEATURESERVICELAYERIDINFO(1), MAPSERVICELAYERIDINFO(2);

  private final int mValue;

  CoreIdInfoType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreIdInfoType fromValue(int value) {
    // Switch decode: 1 yields FEATURESERVICELAYERIDINFO, and 3 throws
    // UnsupportedOperationException.
    switch (value) {
      case 0: return IDINFO;
      case 1: return FEATURESERVICELAYERIDINFO;
      case 2: return MAPSERVICELAYERIDINFO;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreIdInfoType.values()");
    }
  }
}
