/*
 * Maps integer codes to constants: getValue returns a constant's code, and fromValue throws
 * UnsupportedOperationException for any code without a case.
 */
package com.sytenix.internal.jni;

public enum CoreUnitSystem {
  ;

  private final int mValue;

  CoreUnitSystem(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreUnitSystem fromValue(int value) {
    switch (value) {
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreUnitSystem.values()");
    }
  }
}
