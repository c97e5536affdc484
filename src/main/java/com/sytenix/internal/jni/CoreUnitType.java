/*
 * Converts between unit kinds and integer codes; fromValue scans values() for a matching mValue,
 * so fromValue(1) gives ANGULARUNIT and fromValue(3) throws UnsupportedOperationException.
 */
package com.sytenix.internal.jni;

/**
 * The kinds of unit of measurement.
 */
public enum CoreUnitType {
  LINEARUNIT(0),
  ANGULARUNIT(1),
  AREAUNIT(2);

  private final int mValue;

  CoreUnitType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreUnitType fromValue(int value) {
    for (CoreUnitType v : values()) {
      if (v.mValue == value) {
        return v;
      }
    }
    throw new UnsupportedOperationException("Value " + value + " not found in CoreUnitType.values()");
  }
}
