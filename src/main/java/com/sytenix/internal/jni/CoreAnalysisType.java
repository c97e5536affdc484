/*
 * Pairs each analysis type with an integer code. fromValue reverses getValue, so 1 gives
 * LOCATIONLINEOFSIGHT and any unknown code throws.
 */
package com.sytenix.internal.jni;

public enum CoreAnalysisType {
  GEOELEMENTLINEOFSIGHT(0), LOCATIONLINEOFSIGHT(1);

  private final int mValue;

  CoreAnalysisType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreAnalysisType fromValue(int value) {
    switch (value) {
      case 0: return GEOELEMENTLINEOFSIGHT;
      case 1: return LOCATIONLINEOFSIGHT;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreAnalysisType.values()");
    }
  }
}
