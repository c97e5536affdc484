/*
 * Enum keyed by native integer codes; getValue returns the stored code, and fromValue throws
 * UnsupportedOperationException for any value without a switch case.
 */
package com.sytenix.internal.jni;

public enum CoreMosaicMethod {
  ;

  private final int mValue;

  CoreMosaicMethod(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreMosaicMethod fromValue(int value) {
    switch (value) {
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreMosaicMethod.values()");
    }
  }
}
