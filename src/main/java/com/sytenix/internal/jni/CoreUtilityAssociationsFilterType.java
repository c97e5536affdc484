/*
 * Maps filter types to integer codes: getValue gives a constant's code, and fromValue throws
 * UnsupportedOperationException for any code lacking a case.
 */
package com.sytenix.internal.jni;

public enum CoreUtilityAssociationsFilterType {
  ;

  private final int mValue;

  CoreUtilityAssociationsFilterType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreUtilityAssociationsFilterType fromValue(int value) {
    switch (value) {
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityAssociationsFilterType.values()");
    }
  }
}
