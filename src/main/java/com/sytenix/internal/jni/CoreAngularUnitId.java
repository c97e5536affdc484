/*
 * Lists the predefined angular unit ids with the integer codes passed to native unit creation.
 * fromValue(0) gives DEGREES and every other code throws.
 */
package com.sytenix.internal.jni;

/**
 * The predefined angular units that the SDK code names.
 */
public enum CoreAngularUnitId {
  DEGREES(0);

  private final int mValue;

  CoreAngularUnitId(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreAngularUnitId fromValue(int value) {
    switch (value) {
      case 0: return DEGREES;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreAngularUnitId.values()");
    }
  }
}
