/*
 * Enum with no constants, so fromValue throws UnsupportedOperationException for every int it is
 * given.
 */
package com.sytenix.internal.jni;

public enum CoreKMLAltitudeMode {
  ;

  private final int mValue;

  CoreKMLAltitudeMode(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreKMLAltitudeMode fromValue(int value) {
    switch (value) {
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreKMLAltitudeMode.values()");
    }
  }
}
